/*
 * Injects an existing DoctorPresenter with a lifecycle provider, a context and a doctor service,
 * each taken from a provider supplied at construction. injectDoctorServiceImpl is static and is
 * also called by DoctorPresenter_Factory. That means presenters built by the factory and
 * presenters injected here get the field set by the same code.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorPresenter_MembersInjector implements MembersInjector<DoctorPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public DoctorPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  public static MembersInjector<DoctorPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new DoctorPresenter_MembersInjector(lifecycleProvider, contextProvider, doctorServiceImplProvider);
  }

  @Override
  public void injectMembers(DoctorPresenter instance) {
    // The base presenter's members are set first, then the subclass field, and each provider is
    // asked once per call.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
  }

  /**
   * Writes the package-visible field directly and stores the argument as given, without checking
   * it.
   */
  public static void injectDoctorServiceImpl(DoctorPresenter instance, DoctorServiceImpl doctorServiceImpl) {
    instance.doctorServiceImpl = doctorServiceImpl;
  }
}
