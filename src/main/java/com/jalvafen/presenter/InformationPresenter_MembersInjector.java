/*
 * Supplies the three dependencies of an InformationPresenter the caller already built.
 * injectMembers resolves each stored Provider in turn, handing the lifecycle provider and Context
 * to BasePresenter_MembersInjector and the information service to the static setter below.
 * InformationPresenter_Factory calls that same setter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationPresenter_MembersInjector
    implements MembersInjector<InformationPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  /**
   * Stores the providers unresolved and unchecked until injectMembers uses them.
   */
  public InformationPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
  }

  /**
   * If the service provider throws, the two base-class fields are already set and the service
   * field keeps its previous value.
   */
  @Override
  public void injectMembers(InformationPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectInformationServiceImpl(instance, informationServiceImplProvider.get());
  }

  public static MembersInjector<InformationPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new InformationPresenter_MembersInjector(
        lifecycleProvider, contextProvider, informationServiceImplProvider);
  }

  /**
   * Assigns the field with no validation; a null instance throws NullPointerException.
   */
  public static void injectInformationServiceImpl(
      InformationPresenter instance,
      InformationServiceImpl informationServiceImpl) {
    instance.informationServiceImpl = informationServiceImpl;
  }
}
