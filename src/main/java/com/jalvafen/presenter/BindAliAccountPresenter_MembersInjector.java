/*
 * Fills the dependencies of a BindAliAccountPresenter built elsewhere. injectMembers asks each of
 * the three stored providers for a value and assigns the base-presenter lifecycle and context
 * through BasePresenter_MembersInjector. It then sets userServiceImpl through the static setter,
 * the same setter BindAliAccountPresenter_Factory calls when it builds a presenter itself.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAliAccountPresenter_MembersInjector implements MembersInjector<BindAliAccountPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BindAliAccountPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<BindAliAccountPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BindAliAccountPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(BindAliAccountPresenter instance) {
    // Running injectMembers twice on one instance requests new provider values and overwrites the
    // earlier ones.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  public static void injectUserServiceImpl(BindAliAccountPresenter instance,
      UserServiceImpl userServiceImpl) {
    // This is a direct field write, so userServiceImpl must not be private in the presenter.
    instance.userServiceImpl = userServiceImpl;
  }
}
