/*
 * Produces a ready OrderXiDeDetailPresenter for Dagger. get first builds the presenter with its
 * no-argument constructor. It then sets the lifecycle provider and context through the base
 * presenter's injector, and the order service through this presenter's own injector. The three
 * providers are stored at construction and read only inside get, once per call, so whether
 * presenters share services depends entirely on what those providers return.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderXiDeDetailPresenter_Factory implements Factory<OrderXiDeDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a broken binding surfaces on the first
   * get call instead.
   */
  public OrderXiDeDetailPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  /**
   * Every field is assigned before the instance escapes, so callers never see a half-wired
   * presenter unless a provider throws midway.
   */
  @Override
  public OrderXiDeDetailPresenter get() {
    OrderXiDeDetailPresenter instance = new OrderXiDeDetailPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    OrderXiDeDetailPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor and equally lazy; no provider is touched until get runs.
   */
  public static OrderXiDeDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderXiDeDetailPresenter_Factory(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * Hands back a presenter whose lifecycle provider, context and order service are still unset.
   */
  public static OrderXiDeDetailPresenter newOrderXiDeDetailPresenter() {
    return new OrderXiDeDetailPresenter();
  }
}
