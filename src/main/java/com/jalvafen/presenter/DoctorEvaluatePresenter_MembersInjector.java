/*
 * Sets the dependencies of a DoctorEvaluatePresenter that already exists, taking each value from a
 * Dagger provider held since construction. injectMembers asks each provider for a value on every
 * call. Whether two presenters end up sharing one service therefore depends on how those providers
 * are bound.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorEvaluatePresenter_MembersInjector implements MembersInjector<DoctorEvaluatePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public DoctorEvaluatePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  public static MembersInjector<DoctorEvaluatePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new DoctorEvaluatePresenter_MembersInjector(lifecycleProvider, contextProvider, doctorServiceImplProvider);
  }

  @Override
  public void injectMembers(DoctorEvaluatePresenter instance) {
    // The inherited lifecycle provider and context are injected before the presenter's own service
    // field, keeping the base-class-first order.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible inside this package. Whatever value
   * is passed, null included, is stored unchanged.
   */
  public static void injectDoctorServiceImpl(DoctorEvaluatePresenter instance, DoctorServiceImpl doctorServiceImpl) {
    instance.doctorServiceImpl = doctorServiceImpl;
  }
}
