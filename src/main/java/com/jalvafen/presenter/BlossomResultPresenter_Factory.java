/*
 * Builds a BlossomResultPresenter with its lifecycle provider, context, blossom service and user
 * service set. get() constructs the presenter, fills the two base-class fields through
 * BasePresenter_MembersInjector, then fills the two services through
 * BlossomResultPresenter_MembersInjector's static setters. Each get() call asks all four providers
 * for values again.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlossomResultPresenter_Factory implements Factory<BlossomResultPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BlossomResultPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public BlossomResultPresenter get() {
    // No injected field is set yet at this point.
    BlossomResultPresenter instance = new BlossomResultPresenter();
    // Base-class fields first, then the services, the same order as
    // BlossomResultPresenter_MembersInjector.injectMembers.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The injector's static setters assign the presenter's fields directly, so those fields need
    // to stay non-private.
    BlossomResultPresenter_MembersInjector.injectBlossomServiceImpl(
        instance, blossomServiceImplProvider.get());
    BlossomResultPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Static variant of the constructor that only stores the four providers.
   */
  public static BlossomResultPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BlossomResultPresenter_Factory(
        lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Returns a presenter with none of the four fields injected.
   */
  public static BlossomResultPresenter newBlossomResultPresenter() {
    return new BlossomResultPresenter();
  }
}
