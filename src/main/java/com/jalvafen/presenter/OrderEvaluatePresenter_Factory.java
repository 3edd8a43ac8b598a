/*
 * Builds injected OrderEvaluatePresenter objects: get() constructs one, then hands it the
 * lifecycle provider and Context through the base-presenter helpers and the order service through
 * OrderEvaluatePresenter_MembersInjector. Only three providers are needed here, and they are read
 * in the same order injectMembers uses.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderEvaluatePresenter_Factory implements Factory<OrderEvaluatePresenter> {
  /**
   * Stored without checks; a null provider surfaces as a NullPointerException on the first get().
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderEvaluatePresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public OrderEvaluatePresenter get() {
    // Fields are set after the constructor returns, so constructor code cannot use them.
    OrderEvaluatePresenter instance = new OrderEvaluatePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    OrderEvaluatePresenter_MembersInjector.injectOrderServiceImpl(
        instance, orderServiceImplProvider.get());
    return instance;
  }

  public static OrderEvaluatePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderEvaluatePresenter_Factory(
        lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * No provider is read and no field injected here.
   */
  public static OrderEvaluatePresenter newOrderEvaluatePresenter() {
    return new OrderEvaluatePresenter();
  }
}
