/*
 * Produces a new MyAppointmentPresenter on each get(), setting the base lifecycle provider and
 * context before the OrderServiceImpl field. The providers are stored once in the constructor and
 * read once per get(), so whether presenters share one order service is decided by the provider,
 * not here.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAppointmentPresenter_Factory implements Factory<MyAppointmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * This is the only dependency beyond the base two. It is written through the members injector's
   * static setter, not passed to the presenter's constructor.
   */
  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public MyAppointmentPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public MyAppointmentPresenter get() {
    // Nothing is set at construction; the base fields are written before the order service.
    MyAppointmentPresenter instance = newMyAppointmentPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Shares the setter with the members injector, so changing how the field is set in one place
    // covers both paths.
    MyAppointmentPresenter_MembersInjector.injectOrderServiceImpl(
        instance, orderServiceImplProvider.get());
    return instance;
  }

  public static MyAppointmentPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new MyAppointmentPresenter_Factory(
        lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * No-argument construction only; all wiring happens afterwards in get().
   */
  public static MyAppointmentPresenter newMyAppointmentPresenter() {
    return new MyAppointmentPresenter();
  }
}
