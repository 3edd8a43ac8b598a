/*
 * Makes InformationPresenter objects with their lifecycle provider, Context and information
 * service filled in. get constructs the presenter, sets the two base-class fields through
 * BasePresenter_MembersInjector, and sets the service through
 * InformationPresenter_MembersInjector's static setter before returning it.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  public InformationPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
  }

  /**
   * A new presenter per call, with one get on each provider in base-first order; an exception from
   * any provider propagates and the partly set presenter is discarded.
   */
  @Override
  public InformationPresenter get() {
    InformationPresenter instance = new InformationPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    InformationPresenter_MembersInjector.injectInformationServiceImpl(
        instance, informationServiceImplProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; no provider is resolved here.
   */
  public static InformationPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new InformationPresenter_Factory(
        lifecycleProvider, contextProvider, informationServiceImplProvider);
  }

  /**
   * Returns an unpopulated presenter; none of the three fields are set by this method.
   */
  public static InformationPresenter newInformationPresenter() {
    return new InformationPresenter();
  }
}
