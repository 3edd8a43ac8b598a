/*
 * Sets the dependencies on a MyAppointmentPresenter that already exists, in the factory's order:
 * base lifecycle provider, base context, then OrderServiceImpl. The static injectOrderServiceImpl
 * is also what the factory calls, so both ways of getting a wired presenter write the same field.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAppointmentPresenter_MembersInjector implements MembersInjector<MyAppointmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public MyAppointmentPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<MyAppointmentPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new MyAppointmentPresenter_MembersInjector(
        lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * Asks each provider again on every call, so a second call overwrites the earlier values instead
   * of keeping them.
   */
  @Override
  public void injectMembers(MyAppointmentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  /**
   * Writes the field from outside the presenter, so that field has to stay non-private. A null
   * instance throws NullPointerException, and a null service is stored without checking.
   */
  public static void injectOrderServiceImpl(
      MyAppointmentPresenter instance, OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }
}
