/*
 * Supplies ChargeOffPresenter objects for dependency injection. get() instantiates the presenter
 * with no arguments and fills in its lifecycle provider, context and order service in that
 * sequence. The values come from providers that the constructor or create stored, and the setters
 * are those of BasePresenter_MembersInjector and ChargeOffPresenter_MembersInjector. Repeated
 * get() calls never share an instance.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeOffPresenter_Factory implements Factory<ChargeOffPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public ChargeOffPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public ChargeOffPresenter get() {
    // A new presenter is created for every request. Scoping, if any, has to come from the caller
    // holding this factory.
    ChargeOffPresenter instance = new ChargeOffPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChargeOffPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  public static ChargeOffPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new ChargeOffPresenter_Factory(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * The result has no dependencies assigned here. Only get() or a members injector sets them.
   */
  public static ChargeOffPresenter newChargeOffPresenter() {
    return new ChargeOffPresenter();
  }
}
