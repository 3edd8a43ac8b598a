/*
 * Supplies OrderDoctorDetailPresenter objects to Dagger. get() creates a presenter with no
 * arguments and passes the resolved lifecycle provider and context to
 * BasePresenter_MembersInjector. It then sets orderServiceImpl through
 * OrderDoctorDetailPresenter_MembersInjector.injectOrderServiceImpl. Each call returns a new
 * presenter and asks each stored provider exactly once, in the order lifecycle, context, order
 * service.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDoctorDetailPresenter_Factory implements Factory<OrderDoctorDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderDoctorDetailPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public OrderDoctorDetailPresenter get() {
    // The new presenter has no lifecycle provider, context or order service until the three calls
    // below run. newOrderDoctorDetailPresenter used alone leaves them unset.
    OrderDoctorDetailPresenter instance = newOrderDoctorDetailPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    OrderDoctorDetailPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  public static OrderDoctorDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderDoctorDetailPresenter_Factory(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  public static OrderDoctorDetailPresenter newOrderDoctorDetailPresenter() {
    return new OrderDoctorDetailPresenter();
  }
}
