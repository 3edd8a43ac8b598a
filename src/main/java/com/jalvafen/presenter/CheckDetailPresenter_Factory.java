/*
 * Builds CheckDetailPresenter instances whose third dependency is a user service rather than an
 * order service. get() creates the presenter with no arguments, applies the base presenter's
 * lifecycle provider and context, and then assigns the user service through
 * CheckDetailPresenter_MembersInjector. Each call constructs a new presenter and asks every
 * provider for a value again.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckDetailPresenter_Factory implements Factory<CheckDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public CheckDetailPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public CheckDetailPresenter get() {
    CheckDetailPresenter instance = new CheckDetailPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The user service setter lives in CheckDetailPresenter_MembersInjector, so the factory and
    // that injector write the field through one method.
    CheckDetailPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static CheckDetailPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    return new CheckDetailPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * The result has had no injection, so its lifecycle, context and user service fields are
   * whatever the constructor leaves.
   */
  public static CheckDetailPresenter newCheckDetailPresenter() {
    return new CheckDetailPresenter();
  }
}
