/*
 * Produces OrderDoctorEvaluatePresenter objects for Dagger. Inside get(), a presenter from the
 * no-argument constructor receives the resolved lifecycle provider and context via
 * BasePresenter_MembersInjector. Afterwards it receives orderServiceImpl via
 * OrderDoctorEvaluatePresenter_MembersInjector.injectOrderServiceImpl. Every get() call builds a
 * separate instance and queries each of the three providers once. The providers themselves decide
 * whether the context or service handed out is shared between presenters.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDoctorEvaluatePresenter_Factory implements Factory<OrderDoctorEvaluatePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderDoctorEvaluatePresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public OrderDoctorEvaluatePresenter get() {
    // newOrderDoctorEvaluatePresenter only runs the constructor, so the result carries none of the
    // three dependencies until the injection calls below.
    OrderDoctorEvaluatePresenter instance = newOrderDoctorEvaluatePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    OrderDoctorEvaluatePresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  public static OrderDoctorEvaluatePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderDoctorEvaluatePresenter_Factory(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  public static OrderDoctorEvaluatePresenter newOrderDoctorEvaluatePresenter() {
    return new OrderDoctorEvaluatePresenter();
  }
}
