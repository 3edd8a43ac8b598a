/*
 * Injects the lifecycle provider, Context and information service into an
 * InformationFragmentArticlePresenter that already exists. injectMembers resolves the three stored
 * providers in order, routing the first two through BasePresenter_MembersInjector and the third
 * through the static setter. InformationFragmentArticlePresenter_Factory also calls that setter
 * when it builds a presenter itself.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationFragmentArticlePresenter_MembersInjector
    implements MembersInjector<InformationFragmentArticlePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  public InformationFragmentArticlePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
  }

  /**
   * Fields set before a throwing provider call remain set; nothing is rolled back.
   */
  @Override
  public void injectMembers(InformationFragmentArticlePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectInformationServiceImpl(instance, informationServiceImplProvider.get());
  }

  /**
   * Returns a new injector typed as the MembersInjector interface.
   */
  public static MembersInjector<InformationFragmentArticlePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new InformationFragmentArticlePresenter_MembersInjector(
        lifecycleProvider, contextProvider, informationServiceImplProvider);
  }

  /**
   * Stores the service reference as given, null included; the presenter field must be accessible
   * from this package.
   */
  public static void injectInformationServiceImpl(
      InformationFragmentArticlePresenter instance,
      InformationServiceImpl informationServiceImpl) {
    instance.informationServiceImpl = informationServiceImpl;
  }
}
