/*
 * Builds ready-to-use HotActionPresenter objects. Each get() constructs a presenter, then assigns
 * four values taken from its providers. The lifecycle provider and context go through the base
 * presenter's injector, and the information and doctor services go through the static setters in
 * HotActionPresenter_MembersInjector. create is a static shortcut for the constructor with
 * identical parameters.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotActionPresenter_Factory implements Factory<HotActionPresenter> {
  /**
   * Held as providers so each get() call can receive fresh or shared objects, depending on how
   * each provider was bound.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public HotActionPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  @Override
  public HotActionPresenter get() {
    // Construction comes before any injection, so the presenter's constructor runs before this
    // factory has set any of its fields.
    HotActionPresenter instance = new HotActionPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    HotActionPresenter_MembersInjector.injectInformationServiceImpl(instance, informationServiceImplProvider.get());
    HotActionPresenter_MembersInjector.injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    return instance;
  }

  public static HotActionPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new HotActionPresenter_Factory(lifecycleProvider, contextProvider, informationServiceImplProvider, doctorServiceImplProvider);
  }

  /**
   * Bypasses the providers entirely; the presenter comes back with none of the four fields set by
   * this code.
   */
  public static HotActionPresenter newHotActionPresenter() {
    return new HotActionPresenter();
  }
}
