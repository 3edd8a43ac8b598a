/*
 * Fills the dependencies of an OrderDoctorPresenter that already exists: injectMembers pulls one
 * value from each of four stored providers and sets them on the given instance, base-presenter
 * values first. Its two static setters are also called by OrderDoctorPresenter_Factory.get(), so
 * both injection paths assign the doctor and order service fields the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDoctorPresenter_MembersInjector implements MembersInjector<OrderDoctorPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderDoctorPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  /**
   * Only stores the providers; nothing is read until injectMembers runs, and each run calls every
   * provider's get() again.
   */
  public static MembersInjector<OrderDoctorPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderDoctorPresenter_MembersInjector(
        lifecycleProvider, contextProvider, doctorServiceImplProvider, orderServiceImplProvider);
  }

  @Override
  public void injectMembers(OrderDoctorPresenter instance) {
    // Calling this twice on one instance overwrites every field with whatever the providers return
    // at that time.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  public static void injectDoctorServiceImpl(
      OrderDoctorPresenter instance, DoctorServiceImpl doctorServiceImpl) {
    // Direct field write: the field must stay accessible from this package, so making it private
    // breaks this line.
    instance.doctorServiceImpl = doctorServiceImpl;
  }

  public static void injectOrderServiceImpl(
      OrderDoctorPresenter instance, OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }
}
