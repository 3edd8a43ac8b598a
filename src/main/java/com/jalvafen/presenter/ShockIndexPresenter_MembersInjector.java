/*
 * Fills the five injectable fields of a ShockIndexPresenter that already exists. The constructor
 * stores one provider per field. injectMembers reads them in a fixed order: the base lifecycle
 * provider and context go through BasePresenter_MembersInjector, then the lucky-draw, doctor and
 * user services go through this class's own static setters, keeping the supertype-first order of
 * javax.inject. ShockIndexPresenter_Factory.get() calls those same three static setters, so both
 * the factory and the injector write the fields in one place.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.LuckDrawServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShockIndexPresenter_MembersInjector implements MembersInjector<ShockIndexPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ShockIndexPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.luckDrawServiceImplProvider = luckDrawServiceImplProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Does the same as the constructor, returned as the MembersInjector interface; no provider is
   * called.
   */
  public static MembersInjector<ShockIndexPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ShockIndexPresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        luckDrawServiceImplProvider,
        doctorServiceImplProvider,
        userServiceImplProvider);
  }

  /**
   * Asks all five providers again on every call, so a second injection replaces every field. A
   * null returned by any provider is written as it is.
   */
  @Override
  public void injectMembers(ShockIndexPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
            instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
            instance, contextProvider.get());
    injectLuckDrawServiceImpl(instance, luckDrawServiceImplProvider.get());
    injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Direct field write that replaces any earlier value. The field has to stay visible to this
   * package for the assignment to compile.
   */
  public static void injectLuckDrawServiceImpl(
          ShockIndexPresenter instance, LuckDrawServiceImpl luckDrawServiceImpl) {
    instance.luckDrawServiceImpl = luckDrawServiceImpl;
  }

  /**
   * Same single unchecked assignment, here for the doctor service.
   */
  public static void injectDoctorServiceImpl(
          ShockIndexPresenter instance, DoctorServiceImpl doctorServiceImpl) {
    instance.doctorServiceImpl = doctorServiceImpl;
  }

  /**
   * Same single unchecked assignment, here for the user service.
   */
  public static void injectUserServiceImpl(
          ShockIndexPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
