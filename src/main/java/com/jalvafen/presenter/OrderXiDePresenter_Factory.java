/*
 * Supplies OrderXiDePresenter instances to Dagger. get creates the presenter with its empty
 * constructor. It sets the shared base fields, lifecycle provider and context, through the base
 * presenter's injector, then the order service through OrderXiDePresenter_MembersInjector. The
 * three providers are fixed when the factory is built and each is asked once per get call.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderXiDePresenter_Factory implements Factory<OrderXiDePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  /**
   * Holds the providers without calling them, so construction cannot fail on a missing dependency.
   */
  public OrderXiDePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  /**
   * Base fields are set before the order service, in the same order the members injector uses, so
   * both creation paths end in the same state.
   */
  @Override
  public OrderXiDePresenter get() {
    OrderXiDePresenter instance = new OrderXiDePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    OrderXiDePresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  /**
   * Same effect as the constructor; exists so callers can obtain the factory without new.
   */
  public static OrderXiDePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderXiDePresenter_Factory(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * Returns an unwired presenter: lifecycle provider, context and order service remain unset.
   */
  public static OrderXiDePresenter newOrderXiDePresenter() {
    return new OrderXiDePresenter();
  }
}
