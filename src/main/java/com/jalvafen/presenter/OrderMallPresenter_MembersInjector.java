/*
 * Sets the dependencies of an OrderMallPresenter that someone else constructed: injectMembers
 * reads each of the three providers once per call and assigns the results, base-presenter values
 * before the order service. injectOrderServiceImpl is static, and OrderMallPresenter_Factory calls
 * it without an injector instance.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderMallPresenter_MembersInjector implements MembersInjector<OrderMallPresenter> {
  /**
   * Held for the injector's lifetime; a null one fails only when injectMembers calls get() on it.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderMallPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<OrderMallPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderMallPresenter_MembersInjector(
        lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  @Override
  public void injectMembers(OrderMallPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Runs after the base values, so a throwing service provider leaves the base fields already
    // set.
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  public static void injectOrderServiceImpl(
      OrderMallPresenter instance, OrderServiceImpl orderServiceImpl) {
    // Overwrites any earlier value, including one set by the factory.
    instance.orderServiceImpl = orderServiceImpl;
  }
}
