/*
 * Fills the four injected fields of an existing DoctorDetailPresenter. injectMembers sets the base
 * lifecycle provider and context through the base injector, then writes the doctor service and the
 * user service through the static helpers in this class. Each call draws one value from each
 * provider. DoctorDetailPresenter_Factory calls the same static helpers, so both paths write the
 * two service fields in one place.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorDetailPresenter_MembersInjector implements MembersInjector<DoctorDetailPresenter> {

  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * Queried once per injectMembers call for the doctor service.
   */
  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;
  /**
   * Queried once per injectMembers call, after the doctor service, for the user service.
   */
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public DoctorDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<DoctorDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new DoctorDetailPresenter_MembersInjector(
        lifecycleProvider, contextProvider, doctorServiceImplProvider, userServiceImplProvider);
  }

  /**
   * An exception from any provider stops the sequence, so the fields after it keep their earlier
   * values.
   */
  @Override
  public void injectMembers(DoctorDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Writes the doctorServiceImpl field directly and does not check for null.
   */
  public static void injectDoctorServiceImpl(
      DoctorDetailPresenter instance, DoctorServiceImpl doctorServiceImpl) {
    instance.doctorServiceImpl = doctorServiceImpl;
  }

  /**
   * Writes the userServiceImpl field directly; the doctor service field is left untouched.
   */
  public static void injectUserServiceImpl(
      DoctorDetailPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
