/*
 * Fills the dependencies of a BaoxiPresenter that was created elsewhere. The constructor or
 * create() stores five providers, and injectMembers requests one value from each and assigns it:
 * the two base-presenter fields through BasePresenter_MembersInjector, then the three service
 * fields through this class's static setters. BaoxiPresenter_Factory calls those same static
 * setters after constructing its own instance, so a change to how a field is assigned here affects
 * both paths.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaoxiPresenter_MembersInjector implements MembersInjector<BaoxiPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public BaoxiPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  public static MembersInjector<BaoxiPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new BaoxiPresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        happyServiceImplProvider,
        userServiceImplProvider,
        doctorServiceImplProvider);
  }

  @Override
  public void injectMembers(BaoxiPresenter instance) {
    // Base-class fields go in before the subclass services, matching the order used by
    // BaoxiPresenter_Factory.get().
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Each provider is read again on every injectMembers call, so repeated injection replaces
    // earlier values rather than keeping them.
    injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
    injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
  }

  public static void injectHappyServiceImpl(BaoxiPresenter instance,
      HappyServiceImpl happyServiceImpl) {
    // This is a plain assignment with no check, so a null from the provider is stored as is.
    instance.happyServiceImpl = happyServiceImpl;
  }

  public static void injectUserServiceImpl(BaoxiPresenter instance, UserServiceImpl userServiceImpl) {
    // Like the other setters, this one touches exactly one field, so the three service setters do
    // not depend on each other's order.
    instance.userServiceImpl = userServiceImpl;
  }

  public static void injectDoctorServiceImpl(BaoxiPresenter instance,
      DoctorServiceImpl doctorServiceImpl) {
    instance.doctorServiceImpl = doctorServiceImpl;
  }
}
