/*
 * Creates injected OrderMallPresenter objects: each get() builds a presenter, then passes it the
 * lifecycle provider, Context and order service taken from the three stored providers. The steps
 * match OrderMallPresenter_MembersInjector.injectMembers, with the service assigned through that
 * class's static setter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderMallPresenter_Factory implements Factory<OrderMallPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Read once per get(); whether presenters share one order service depends on how this provider
   * is bound.
   */
  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderMallPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public OrderMallPresenter get() {
    OrderMallPresenter instance = new OrderMallPresenter();
    // If any provider throws, the exception escapes get() and the half-built presenter is dropped.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    OrderMallPresenter_MembersInjector.injectOrderServiceImpl(
        instance, orderServiceImplProvider.get());
    return instance;
  }

  public static OrderMallPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderMallPresenter_Factory(
        lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * Returns an uninjected presenter; no provider is touched.
   */
  public static OrderMallPresenter newOrderMallPresenter() {
    return new OrderMallPresenter();
  }
}
