/*
 * Supplies MakeCoinPresenter objects. Each get() constructs a fresh presenter with its no-argument
 * constructor, then injects the lifecycle provider, the context and the user service. It uses
 * BasePresenter_MembersInjector for the first two and MakeCoinPresenter_MembersInjector for the
 * last.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeCoinPresenter_Factory implements Factory<MakeCoinPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public MakeCoinPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public MakeCoinPresenter get() {
    // No instance is cached; two calls yield two presenters, and each call invokes every
    // provider's get() exactly once, in field order.
    MakeCoinPresenter instance = new MakeCoinPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MakeCoinPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static MakeCoinPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new MakeCoinPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Skips all injection and just constructs the presenter, leaving its lifecycle provider, context
   * and user service for the caller to set.
   */
  public static MakeCoinPresenter newMakeCoinPresenter() {
    return new MakeCoinPresenter();
  }
}
