/*
 * Injects dependencies into an OrderDoctorDetailPresenter that was created elsewhere. The
 * constructor and create() store the providers, and they are resolved only inside injectMembers,
 * once each per call. The lifecycle provider and context go to BasePresenter_MembersInjector, then
 * orderServiceImpl is assigned. injectOrderServiceImpl writes that one field and is the setter
 * OrderDoctorDetailPresenter_Factory uses.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDoctorDetailPresenter_MembersInjector implements MembersInjector<OrderDoctorDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderDoctorDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<OrderDoctorDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderDoctorDetailPresenter_MembersInjector(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  @Override
  public void injectMembers(OrderDoctorDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // This direct assignment relies on orderServiceImpl being visible to this package. A repeated
    // injectMembers call overwrites it with the provider's current result.
    instance.orderServiceImpl = orderServiceImplProvider.get();
  }

  public static void injectOrderServiceImpl(
      OrderDoctorDetailPresenter instance, OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }

}
