/*
 * Creates DoctorPresenter objects for Dagger. Each get call builds a fresh presenter with the
 * no-argument constructor. It then fills the presenter in the same order as
 * DoctorPresenter_MembersInjector: base-class lifecycle provider and context first, then the
 * doctor service.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoctorPresenter_Factory implements Factory<DoctorPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public DoctorPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  @Override
  public DoctorPresenter get() {
    // A new presenter is made on every call, so two get calls return two distinct objects, and
    // each queries all three providers once.
    DoctorPresenter instance = new DoctorPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Uses the members injector's static setter, so the rule for assigning this field is kept in a
    // single place.
    DoctorPresenter_MembersInjector.injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    return instance;
  }

  public static DoctorPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new DoctorPresenter_Factory(lifecycleProvider, contextProvider, doctorServiceImplProvider);
  }

  /**
   * Nothing is injected here, so the returned presenter's fields keep their default values until
   * something else fills them.
   */
  public static DoctorPresenter newDoctorPresenter() {
    return new DoctorPresenter();
  }
}
