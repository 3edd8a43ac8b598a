/*
 * Creates InformationFragmentArticlePresenter objects with their three dependencies set. get
 * constructs a new presenter and gives the lifecycle provider and Context to
 * BasePresenter_MembersInjector. It then sets the information service through the static setter of
 * InformationFragmentArticlePresenter_MembersInjector.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationFragmentArticlePresenter_Factory
    implements Factory<InformationFragmentArticlePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  public InformationFragmentArticlePresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
  }

  /**
   * Each call yields a distinct presenter and calls get on all three providers once, base fields
   * first; if a provider throws, the half-built presenter is dropped and nothing is returned.
   */
  @Override
  public InformationFragmentArticlePresenter get() {
    InformationFragmentArticlePresenter instance = new InformationFragmentArticlePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    InformationFragmentArticlePresenter_MembersInjector.injectInformationServiceImpl(
        instance, informationServiceImplProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; the providers are stored unresolved.
   */
  public static InformationFragmentArticlePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new InformationFragmentArticlePresenter_Factory(
        lifecycleProvider, contextProvider, informationServiceImplProvider);
  }

  /**
   * Constructs the presenter without setting any dependency, leaving injection to the caller.
   */
  public static InformationFragmentArticlePresenter newInformationFragmentArticlePresenter() {
    return new InformationFragmentArticlePresenter();
  }
}
