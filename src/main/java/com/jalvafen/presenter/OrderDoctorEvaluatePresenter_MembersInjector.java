/*
 * Fills dependencies on an OrderDoctorEvaluatePresenter that already exists. The constructor keeps
 * three providers without calling them, and injectMembers resolves each once per call. It gives
 * the lifecycle provider and context to BasePresenter_MembersInjector and then assigns
 * orderServiceImpl. injectOrderServiceImpl sets only that field and is shared with
 * OrderDoctorEvaluatePresenter_Factory, so both paths store the service the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDoctorEvaluatePresenter_MembersInjector implements MembersInjector<OrderDoctorEvaluatePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderDoctorEvaluatePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<OrderDoctorEvaluatePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderDoctorEvaluatePresenter_MembersInjector(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  @Override
  public void injectMembers(OrderDoctorEvaluatePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Writing the field directly requires orderServiceImpl to be non-private and in the same
    // package as this injector.
    instance.orderServiceImpl = orderServiceImplProvider.get();
  }

  public static void injectOrderServiceImpl(
      OrderDoctorEvaluatePresenter instance, OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }

}
