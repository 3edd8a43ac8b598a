/*
 * Fills a DoctorTimetablePresenter that has already been constructed. The three providers are
 * stored at construction and read again on each injectMembers call. The shared static setter lets
 * DoctorTimetablePresenter_Factory assign the doctor service the same way when it builds new
 * instances.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorTimetablePresenter_MembersInjector implements MembersInjector<DoctorTimetablePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public DoctorTimetablePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  public static MembersInjector<DoctorTimetablePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new DoctorTimetablePresenter_MembersInjector(lifecycleProvider, contextProvider, doctorServiceImplProvider);
  }

  @Override
  public void injectMembers(DoctorTimetablePresenter instance) {
    // Base-class fields come before the subclass field, and each provider's get runs exactly once
    // here.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
  }

  /**
   * Direct field write, so the field needs package visibility, and a null argument is stored as
   * is.
   */
  public static void injectDoctorServiceImpl(DoctorTimetablePresenter instance, DoctorServiceImpl doctorServiceImpl) {
    instance.doctorServiceImpl = doctorServiceImpl;
  }
}
