/*
 * Sets the dependencies of an existing ChargeOffIntegralPresenter from providers captured at
 * construction. injectMembers routes the lifecycle provider and context through the base
 * presenter's injector, then assigns the order service through the static setter below. That
 * setter is also called by ChargeOffIntegralPresenter_Factory, which keeps factory-built and
 * injector-filled presenters consistent.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeOffIntegralPresenter_MembersInjector implements MembersInjector<ChargeOffIntegralPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public ChargeOffIntegralPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<ChargeOffIntegralPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new ChargeOffIntegralPresenter_MembersInjector(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  @Override
  public void injectMembers(ChargeOffIntegralPresenter instance) {
    // Provider values are fetched lazily here rather than in the constructor, so injecting twice
    // calls each provider twice.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  /**
   * Plain field write with no null check. The field must be reachable from this package for the
   * assignment to compile.
   */
  public static void injectOrderServiceImpl(ChargeOffIntegralPresenter instance, OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }
}
