/*
 * Builds ready-to-use VaccineSubscribePresenter objects through Dagger's Factory contract. Each
 * get call constructs a fresh presenter with its no-argument constructor. It then fills the
 * lifecycle provider and context through BasePresenter_MembersInjector, and the VaccineServiceImpl
 * through the static helper in VaccineSubscribePresenter_MembersInjector, so the field-writing
 * code lives in one place.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.VaccineServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VaccineSubscribePresenter_Factory implements Factory<VaccineSubscribePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VaccineServiceImpl> vaccineServiceImplProvider;

  public VaccineSubscribePresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VaccineServiceImpl> vaccineServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.vaccineServiceImplProvider = vaccineServiceImplProvider;
  }

  @Override
  public VaccineSubscribePresenter get() {
    // Every call creates a new object; whether the injected dependencies are shared across
    // presenters depends only on what the providers return.
    VaccineSubscribePresenter instance = newVaccineSubscribePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The service field is written last, after both base-class fields.
    VaccineSubscribePresenter_MembersInjector.injectVaccineServiceImpl(instance, vaccineServiceImplProvider.get());
    return instance;
  }

  public static VaccineSubscribePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VaccineServiceImpl> vaccineServiceImplProvider) {
    return new VaccineSubscribePresenter_Factory(
        lifecycleProvider, contextProvider, vaccineServiceImplProvider);
  }

  /**
   * Returns a presenter with no fields injected, so its lifecycle provider, context and service
   * stay unset until something injects them.
   */
  public static VaccineSubscribePresenter newVaccineSubscribePresenter() {
    return new VaccineSubscribePresenter();
  }
}
