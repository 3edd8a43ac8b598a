/*
 * Sets the injectable fields of a VaccineListPresenter that has already been built. It holds
 * providers, not values, so each injectMembers call asks every provider for its object at that
 * moment. The two fields from the base presenter go through BasePresenter_MembersInjector, and the
 * VaccineServiceImpl field goes through this class's own helper.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.VaccineServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VaccineListPresenter_MembersInjector implements MembersInjector<VaccineListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VaccineServiceImpl> vaccineServiceImplProvider;

  public VaccineListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VaccineServiceImpl> vaccineServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.vaccineServiceImplProvider = vaccineServiceImplProvider;
  }

  public static MembersInjector<VaccineListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VaccineServiceImpl> vaccineServiceImplProvider) {
    return new VaccineListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, vaccineServiceImplProvider);
  }

  @Override
  public void injectMembers(VaccineListPresenter instance) {
    // The base-class fields are written before the subclass field, so the lifecycle provider and
    // context are in place before the service reference is set.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectVaccineServiceImpl(instance, vaccineServiceImplProvider.get());
  }

  /**
   * This is static so callers such as a factory can set the field without an injector. It assigns
   * the field directly, which needs the field to be visible in this package, and it stores
   * whatever it is given with no null check.
   */
  public static void injectVaccineServiceImpl(
      VaccineListPresenter instance, VaccineServiceImpl vaccineServiceImpl) {
    instance.vaccineServiceImpl = vaccineServiceImpl;
  }
}
