/*
 * Produces DoctorTimetablePresenter objects. The no-argument constructor creates the object, which
 * is then filled from three providers. The order matches DoctorTimetablePresenter_MembersInjector:
 * the inherited lifecycle provider and context are set through the base injector, then the doctor
 * service is set through this presenter's injector. create only wraps the providers, and nothing
 * is built until get runs.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoctorTimetablePresenter_Factory implements Factory<DoctorTimetablePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public DoctorTimetablePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  @Override
  public DoctorTimetablePresenter get() {
    // Every get returns a new object; this factory does no caching itself.
    DoctorTimetablePresenter instance = new DoctorTimetablePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Delegates to the members injector's static method rather than assigning the field here, so
    // both injection paths stay identical.
    DoctorTimetablePresenter_MembersInjector.injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    return instance;
  }

  public static DoctorTimetablePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new DoctorTimetablePresenter_Factory(lifecycleProvider, contextProvider, doctorServiceImplProvider);
  }

  /**
   * Gives back a bare presenter whose dependency fields are left unset.
   */
  public static DoctorTimetablePresenter newDoctorTimetablePresenter() {
    return new DoctorTimetablePresenter();
  }
}
