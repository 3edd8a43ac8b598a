/*
 * Produces wired BaoxiPresenter instances. get() calls the no-argument constructor, sets the
 * lifecycle and context fields that live on the base presenter, then sets the happy, user and
 * doctor service fields in that order through the static setters of
 * BaoxiPresenter_MembersInjector. All five providers are captured once by the constructor or
 * create() and asked for a value on every get(), so each call yields a separate presenter, while
 * the services it receives are whatever those providers hand out.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaoxiPresenter_Factory implements Factory<BaoxiPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public BaoxiPresenter_Factory(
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

  @Override
  public BaoxiPresenter get() {
    // Injection happens after construction, so the presenter's constructor cannot rely on any of
    // the five fields, because they are assigned only after it returns.
    BaoxiPresenter instance = new BaoxiPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BaoxiPresenter_MembersInjector.injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    BaoxiPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    BaoxiPresenter_MembersInjector.injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    return instance;
  }

  public static BaoxiPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new BaoxiPresenter_Factory(lifecycleProvider, contextProvider, happyServiceImplProvider, userServiceImplProvider, doctorServiceImplProvider);
  }

  /**
   * Skips all injection, leaving the five dependency fields unassigned on the returned object.
   */
  public static BaoxiPresenter newBaoxiPresenter() {
    return new BaoxiPresenter();
  }
}
