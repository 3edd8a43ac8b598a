/*
 * Produces DoctorEvaluatePresenter instances. get constructs a new presenter with
 * newDoctorEvaluatePresenter, sets the base lifecycle provider and context through the base
 * injector, and then sets the doctor service through the DoctorEvaluate injector's static helper.
 * The constructor and create only keep the three providers, and each get call asks each of them
 * for one value. Any sharing of the doctor service between presenters therefore depends on how its
 * provider is bound.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoctorEvaluatePresenter_Factory implements Factory<DoctorEvaluatePresenter> {

  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * The only provider for a field that DoctorEvaluatePresenter declares itself; the other two feed
   * base-presenter fields.
   */
  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public DoctorEvaluatePresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  /**
   * Construction comes first because the field writes need an existing object; the base fields are
   * set before the doctor service.
   */
  @Override
  public DoctorEvaluatePresenter get() {
    DoctorEvaluatePresenter instance = newDoctorEvaluatePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DoctorEvaluatePresenter_MembersInjector.injectDoctorServiceImpl(
        instance, doctorServiceImplProvider.get());
    return instance;
  }

  /**
   * Builds the factory from the same three providers the constructor takes, with no other setup.
   */
  public static DoctorEvaluatePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new DoctorEvaluatePresenter_Factory(
        lifecycleProvider, contextProvider, doctorServiceImplProvider);
  }

  /**
   * Creates the presenter with no dependencies set; the caller must inject it before use.
   */
  public static DoctorEvaluatePresenter newDoctorEvaluatePresenter() {
    return new DoctorEvaluatePresenter();
  }
}
