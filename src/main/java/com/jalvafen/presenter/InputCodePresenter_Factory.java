/*
 * Builds InputCodePresenter instances with their lifecycle provider, Context and user service set.
 * get constructs the presenter, routes the base-class pair through BasePresenter_MembersInjector
 * and sets the user service with InputCodePresenter_MembersInjector's static setter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputCodePresenter_Factory implements Factory<InputCodePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public InputCodePresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Each call returns a distinct presenter after one get on each provider, base fields first; a
   * throwing provider means no presenter is returned.
   */
  @Override
  public InputCodePresenter get() {
    InputCodePresenter instance = new InputCodePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    InputCodePresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; the providers are not called here.
   */
  public static InputCodePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new InputCodePresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Returns a presenter with no dependencies set by this method, so it must be injected before
   * use.
   */
  public static InputCodePresenter newInputCodePresenter() {
    return new InputCodePresenter();
  }
}
