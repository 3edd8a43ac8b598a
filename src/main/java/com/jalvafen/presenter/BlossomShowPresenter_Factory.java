/*
 * Produces a fully injected BlossomShowPresenter on each get() call from four providers. It
 * creates the presenter, hands the lifecycle provider and context to
 * BasePresenter_MembersInjector, then sets the blossom and user services through the static
 * setters of BlossomShowPresenter_MembersInjector. The factory keeps providers rather than values,
 * so every call consults each one again.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory implementation for {@link BlossomShowPresenter}.
 */
public final class BlossomShowPresenter_Factory implements Factory<BlossomShowPresenter> {
  /**
   * Stored without null checks, so a null provider throws NullPointerException only when get()
   * first uses it.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BlossomShowPresenter_Factory(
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
  public BlossomShowPresenter get() {
    // The two base fields are set before the blossom service and then the user service, the same
    // sequence injectMembers follows.
    BlossomShowPresenter instance = new BlossomShowPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BlossomShowPresenter_MembersInjector.injectBlossomServiceImpl(
        instance, blossomServiceImplProvider.get());
    BlossomShowPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, adding no caching or checks.
   */
  public static BlossomShowPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BlossomShowPresenter_Factory(
        lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Returns a presenter with no injected field set by this code, for callers that wire it
   * themselves.
   */
  public static BlossomShowPresenter newBlossomShowPresenter() {
    return new BlossomShowPresenter();
  }
}
