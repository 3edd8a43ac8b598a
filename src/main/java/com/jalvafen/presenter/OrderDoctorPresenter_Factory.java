/*
 * Builds fully injected OrderDoctorPresenter objects: each get() call constructs a presenter with
 * its no-argument constructor, pulls one value from each of four providers and passes them to the
 * injection helpers. The base-presenter values (lifecycle provider, then Context) go in before the
 * doctor and order services, the same order OrderDoctorPresenter_MembersInjector.injectMembers
 * uses, so both classes need the same edit when a dependency changes.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDoctorPresenter_Factory implements Factory<OrderDoctorPresenter> {
  /**
   * Providers are only stored here; a null one fails with a NullPointerException at get(), not at
   * construction.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderDoctorPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public OrderDoctorPresenter get() {
    // Injection follows construction, so the constructor itself never sees injected values.
    OrderDoctorPresenter instance = new OrderDoctorPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    OrderDoctorPresenter_MembersInjector.injectDoctorServiceImpl(
        instance, doctorServiceImplProvider.get());
    OrderDoctorPresenter_MembersInjector.injectOrderServiceImpl(
        instance, orderServiceImplProvider.get());
    return instance;
  }

  public static OrderDoctorPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderDoctorPresenter_Factory(
        lifecycleProvider, contextProvider, doctorServiceImplProvider, orderServiceImplProvider);
  }

  /**
   * Skips every provider and inject call; the caller must inject members itself.
   */
  public static OrderDoctorPresenter newOrderDoctorPresenter() {
    return new OrderDoctorPresenter();
  }
}
