/*
 * Fills the four injectable fields of a LuckDrawPresenter built elsewhere. injectMembers reads
 * each stored provider once and writes in a fixed order: lifecycle provider, context,
 * LuckDrawServiceImpl, then DoctorServiceImpl. The two service setters are static so
 * LuckDrawPresenter_Factory can call them directly and write the fields the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.LuckDrawServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LuckDrawPresenter_MembersInjector
    implements MembersInjector<LuckDrawPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public LuckDrawPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.luckDrawServiceImplProvider = luckDrawServiceImplProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  /**
   * Wraps the four providers in a new injector and exposes it only as the MembersInjector
   * interface.
   */
  public static MembersInjector<LuckDrawPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new LuckDrawPresenter_MembersInjector(lifecycleProvider, contextProvider, luckDrawServiceImplProvider, doctorServiceImplProvider);
  }

  @Override
  public void injectMembers(LuckDrawPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The doctor service is set after the LuckDrawServiceImpl, so if obtaining the latter throws,
    // doctorServiceImpl is left as it was.
    injectLuckDrawServiceImpl(instance, luckDrawServiceImplProvider.get());
    injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
  }

  public static void injectLuckDrawServiceImpl(LuckDrawPresenter instance,
      LuckDrawServiceImpl luckDrawServiceImpl) {
    instance.luckDrawServiceImpl = luckDrawServiceImpl;
  }

  /**
   * Same pattern as the setter above: a direct assignment that accepts null and requires
   * doctorServiceImpl to be visible in this package.
   */
  public static void injectDoctorServiceImpl(LuckDrawPresenter instance,
      DoctorServiceImpl doctorServiceImpl) {
    instance.doctorServiceImpl = doctorServiceImpl;
  }
}
