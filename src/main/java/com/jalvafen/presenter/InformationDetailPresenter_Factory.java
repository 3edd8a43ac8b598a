/*
 * Builds a fully populated InformationDetailPresenter each time get is called. It constructs the
 * presenter with its no-argument constructor and sets the lifecycle provider and Context through
 * BasePresenter_MembersInjector. It then sets the information and user services through the static
 * setters of InformationDetailPresenter_MembersInjector, so the field writes are shared with that
 * injector and not repeated here.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.InformationServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationDetailPresenter_Factory implements Factory<InformationDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * The providers are kept unresolved; nothing is fetched until get runs.
   */
  public InformationDetailPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Returns a distinct presenter on every call and calls each provider's get once, in the same
   * field order as InformationDetailPresenter_MembersInjector.injectMembers.
   */
  @Override
  public InformationDetailPresenter get() {
    InformationDetailPresenter instance = new InformationDetailPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    InformationDetailPresenter_MembersInjector.injectInformationServiceImpl(
        instance, informationServiceImplProvider.get());
    InformationDetailPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  public static InformationDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new InformationDetailPresenter_Factory(
        lifecycleProvider, contextProvider, informationServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Returns a bare presenter with none of the four dependencies set by this method; the caller
   * must inject them before use.
   */
  public static InformationDetailPresenter newInformationDetailPresenter() {
    return new InformationDetailPresenter();
  }
}
