/*
 * Makes ChargeOffWinGoodPresenter instances ready to use. The factory stores three providers. Each
 * get() constructs a presenter, sets the lifecycle provider and context through
 * BasePresenter_MembersInjector, and then sets the order service through
 * ChargeOffWinGoodPresenter_MembersInjector. Because the setters are shared, a presenter built
 * here matches one filled by the members injector.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeOffWinGoodPresenter_Factory implements Factory<ChargeOffWinGoodPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public ChargeOffWinGoodPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public ChargeOffWinGoodPresenter get() {
    // The constructor takes nothing, so all dependencies are applied afterwards as field writes on
    // this fresh instance.
    ChargeOffWinGoodPresenter instance = new ChargeOffWinGoodPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChargeOffWinGoodPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  public static ChargeOffWinGoodPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new ChargeOffWinGoodPresenter_Factory(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * This returns a presenter untouched by any provider. Its injected fields stay at the
   * constructor's defaults until something sets them.
   */
  public static ChargeOffWinGoodPresenter newChargeOffWinGoodPresenter() {
    return new ChargeOffWinGoodPresenter();
  }
}
