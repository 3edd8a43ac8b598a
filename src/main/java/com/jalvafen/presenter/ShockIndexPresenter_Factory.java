/*
 * Builds ShockIndexPresenter objects. get() calls the no-argument constructor, sets the base
 * lifecycle provider and context through BasePresenter_MembersInjector, then sets the lucky-draw,
 * doctor and user services through the static setters of ShockIndexPresenter_MembersInjector. Both
 * superclass fields are written before the three subclass fields, and the providers are read in
 * the order the setters run. This class holds no field writes of its own; it depends on those two
 * setter classes.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.LuckDrawServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShockIndexPresenter_Factory implements Factory<ShockIndexPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ShockIndexPresenter_Factory(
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
   * Each call creates a separate presenter and makes a new get() on all five providers. Whether
   * the service objects are shared between presenters depends on how those providers are bound. No
   * returned value is checked for null.
   */
  @Override
  public ShockIndexPresenter get() {
    ShockIndexPresenter instance = new ShockIndexPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    // The three service setters run one after another, so any side effect of the providers also
    // happens in the order lucky draw, doctor, user.
    ShockIndexPresenter_MembersInjector.injectLuckDrawServiceImpl(
        instance, luckDrawServiceImplProvider.get());
    ShockIndexPresenter_MembersInjector.injectDoctorServiceImpl(
        instance, doctorServiceImplProvider.get());
    ShockIndexPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Only stores the five providers; the parameter order is the same as the constructor's.
   */
  public static ShockIndexPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ShockIndexPresenter_Factory(
        lifecycleProvider,
        contextProvider,
        luckDrawServiceImplProvider,
        doctorServiceImplProvider,
        userServiceImplProvider);
  }

  /**
   * Returns a presenter with all five injectable fields left unset; nothing from the providers is
   * applied.
   */
  public static ShockIndexPresenter newShockIndexPresenter() {
    return new ShockIndexPresenter();
  }
}
