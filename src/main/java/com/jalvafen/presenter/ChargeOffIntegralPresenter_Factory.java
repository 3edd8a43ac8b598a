/*
 * Builds wired ChargeOffIntegralPresenter objects on request. get() calls the no-argument
 * constructor and then sets the base presenter's lifecycle provider and context, and finally the
 * order service. It uses the same static setters the members injectors expose, so both routes
 * assign fields identically. Each call to get() produces a new presenter and asks all three
 * providers for values again.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeOffIntegralPresenter_Factory implements Factory<ChargeOffIntegralPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public ChargeOffIntegralPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public ChargeOffIntegralPresenter get() {
    // The presenter takes no constructor arguments, so every dependency arrives through field
    // assignment after construction, in base-first order.
    ChargeOffIntegralPresenter instance = new ChargeOffIntegralPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChargeOffIntegralPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  public static ChargeOffIntegralPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new ChargeOffIntegralPresenter_Factory(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * This skips every injection step, so the lifecycle, context and order service fields keep
   * whatever the constructor leaves in them.
   */
  public static ChargeOffIntegralPresenter newChargeOffIntegralPresenter() {
    return new ChargeOffIntegralPresenter();
  }
}
