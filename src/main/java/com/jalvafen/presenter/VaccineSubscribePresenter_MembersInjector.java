/*
 * Sets the fields of an existing VaccineSubscribePresenter from three stored providers. Each
 * provider is read afresh on every injectMembers call. The lifecycle provider and context fields
 * belong to the base presenter and are set through BasePresenter_MembersInjector, and the service
 * field is set through the static helper here, which VaccineSubscribePresenter_Factory also calls.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.VaccineServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VaccineSubscribePresenter_MembersInjector implements MembersInjector<VaccineSubscribePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VaccineServiceImpl> vaccineServiceImplProvider;

  public VaccineSubscribePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VaccineServiceImpl> vaccineServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.vaccineServiceImplProvider = vaccineServiceImplProvider;
  }

  public static MembersInjector<VaccineSubscribePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<VaccineServiceImpl> vaccineServiceImplProvider) {
    return new VaccineSubscribePresenter_MembersInjector(
        lifecycleProvider, contextProvider, vaccineServiceImplProvider);
  }

  @Override
  public void injectMembers(VaccineSubscribePresenter instance) {
    // The base presenter's fields are filled first, then the subclass's VaccineServiceImpl field.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectVaccineServiceImpl(instance, vaccineServiceImplProvider.get());
  }

  /**
   * This is static so VaccineSubscribePresenter_Factory can share it. It writes the
   * package-visible field directly and accepts null without complaint.
   */
  public static void injectVaccineServiceImpl(
      VaccineSubscribePresenter instance, VaccineServiceImpl vaccineServiceImpl) {
    instance.vaccineServiceImpl = vaccineServiceImpl;
  }
}
