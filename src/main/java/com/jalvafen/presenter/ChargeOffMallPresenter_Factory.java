/*
 * Creates ChargeOffMallPresenter objects with their dependencies already set. The three providers
 * are held until get() runs. get() constructs the presenter, fills in the base presenter's
 * lifecycle provider and context, and then assigns the order service through
 * ChargeOffMallPresenter_MembersInjector's static setter. Nothing is cached, so every call returns
 * a distinct presenter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeOffMallPresenter_Factory implements Factory<ChargeOffMallPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public ChargeOffMallPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public ChargeOffMallPresenter get() {
    // Construction comes first because the setters below write into this instance. The order
    // service is assigned only after both base presenter members.
    ChargeOffMallPresenter instance = new ChargeOffMallPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChargeOffMallPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  public static ChargeOffMallPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new ChargeOffMallPresenter_Factory(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * The returned presenter has had no field injection. A caller using it still has to run a
   * members injector or set the fields some other way.
   */
  public static ChargeOffMallPresenter newChargeOffMallPresenter() {
    return new ChargeOffMallPresenter();
  }
}
