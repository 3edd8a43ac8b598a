/*
 * Injects the lifecycle provider, Context and user service into an existing InputCodePresenter.
 * injectMembers pulls each value from its Provider, passing the base-class pair to
 * BasePresenter_MembersInjector and the user service to the static setter.
 * InputCodePresenter_Factory also uses that setter when it builds a presenter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputCodePresenter_MembersInjector implements MembersInjector<InputCodePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Providers are kept as given; a null one fails only when injectMembers calls get on it.
   */
  public InputCodePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Repeated calls overwrite all three fields; a throw from the user service provider leaves the
   * base fields set and the service field unchanged.
   */
  @Override
  public void injectMembers(InputCodePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  public static MembersInjector<InputCodePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new InputCodePresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Stores the service, null included; the presenter field must be reachable from this package.
   */
  public static void injectUserServiceImpl(
      InputCodePresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
