/*
 * Produces InformationFragmentVideoPresenter instances ready for use. On each get it runs the
 * no-argument constructor and passes the lifecycle provider and Context to
 * BasePresenter_MembersInjector. It then sets the information service via
 * InformationFragmentVideoPresenter_MembersInjector's static setter, so this factory and that
 * injector assign the field through one method.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationFragmentVideoPresenter_Factory
    implements Factory<InformationFragmentVideoPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  public InformationFragmentVideoPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
  }

  /**
   * Every call builds a fresh presenter and resolves each of the three providers exactly once; a
   * throwing provider propagates and no presenter escapes.
   */
  @Override
  public InformationFragmentVideoPresenter get() {
    InformationFragmentVideoPresenter instance = new InformationFragmentVideoPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    InformationFragmentVideoPresenter_MembersInjector.injectInformationServiceImpl(
        instance, informationServiceImplProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers in a new factory without calling any of them.
   */
  public static InformationFragmentVideoPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new InformationFragmentVideoPresenter_Factory(
        lifecycleProvider, contextProvider, informationServiceImplProvider);
  }

  /**
   * Gives back an instance with no dependencies assigned by this method, so the caller must
   * populate it.
   */
  public static InformationFragmentVideoPresenter newInformationFragmentVideoPresenter() {
    return new InformationFragmentVideoPresenter();
  }
}
