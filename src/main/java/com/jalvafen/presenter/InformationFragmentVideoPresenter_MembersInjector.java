/*
 * Populates the lifecycle provider, Context and information service of an
 * InformationFragmentVideoPresenter the caller already created. injectMembers fetches each value
 * from its stored Provider, sending the base-class pair through BasePresenter_MembersInjector and
 * the service through the static setter. InformationFragmentVideoPresenter_Factory reuses that
 * setter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationFragmentVideoPresenter_MembersInjector
    implements MembersInjector<InformationFragmentVideoPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  /**
   * Providers are saved unchecked; a null one fails only when injectMembers reaches it.
   */
  public InformationFragmentVideoPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
  }

  /**
   * The order is fixed, base fields then service; calling it twice replaces all three fields with
   * freshly fetched values.
   */
  @Override
  public void injectMembers(InformationFragmentVideoPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectInformationServiceImpl(instance, informationServiceImplProvider.get());
  }

  public static MembersInjector<InformationFragmentVideoPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new InformationFragmentVideoPresenter_MembersInjector(
        lifecycleProvider, contextProvider, informationServiceImplProvider);
  }

  /**
   * A direct write with no check: null is stored as is, and the field cannot be private for this
   * access to compile.
   */
  public static void injectInformationServiceImpl(
      InformationFragmentVideoPresenter instance,
      InformationServiceImpl informationServiceImpl) {
    instance.informationServiceImpl = informationServiceImpl;
  }
}
