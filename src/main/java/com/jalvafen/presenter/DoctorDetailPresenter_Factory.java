/*
 * Creates DoctorDetailPresenter objects that need both a doctor service and a user service. get
 * builds the presenter, gives it a lifecycle provider and a context through the base injector,
 * then sets the doctor service and the user service through the DoctorDetail injector's static
 * helpers. Each get call yields a new presenter and asks each of the four stored providers exactly
 * once. The constructor and create do nothing beyond storing the providers.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoctorDetailPresenter_Factory implements Factory<DoctorDetailPresenter> {

  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * Source of the doctor service; queried before the user service on each get.
   */
  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;
  /**
   * Source of the user service, the last field filled.
   */
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public DoctorDetailPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Uses the same sequence as DoctorDetailPresenter_MembersInjector.injectMembers: base fields
   * first, then doctor service, then user service.
   */
  @Override
  public DoctorDetailPresenter get() {
    DoctorDetailPresenter instance = newDoctorDetailPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DoctorDetailPresenter_MembersInjector.injectDoctorServiceImpl(
        instance, doctorServiceImplProvider.get());
    DoctorDetailPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; the providers are passed through unchanged.
   */
  public static DoctorDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new DoctorDetailPresenter_Factory(
        lifecycleProvider, contextProvider, doctorServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Returns an uninjected presenter; its four fields are set only by get or an injector.
   */
  public static DoctorDetailPresenter newDoctorDetailPresenter() {
    return new DoctorDetailPresenter();
  }
}
