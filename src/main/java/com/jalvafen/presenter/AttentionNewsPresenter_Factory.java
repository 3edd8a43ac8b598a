/*
 * Builds AttentionNewsPresenter instances with their fields already set, for Dagger. get()
 * constructs the presenter, passes the lifecycle provider and context to
 * BasePresenter_MembersInjector, then sets the user service through
 * AttentionNewsPresenter_MembersInjector. All three providers are read at that time. create wraps
 * the providers, and newAttentionNewsPresenter skips injection entirely.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionNewsPresenter_Factory
    implements Factory<AttentionNewsPresenter> {
  /**
   * Stored unresolved and read again on every get().
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AttentionNewsPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Each call returns a distinct presenter object with one service field set beyond the base
   * members.
   */
  @Override
  public AttentionNewsPresenter get() {
    AttentionNewsPresenter instance = new AttentionNewsPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AttentionNewsPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static AttentionNewsPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AttentionNewsPresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Returns a presenter with no fields injected by this method; a caller must inject them before
   * use.
   */
  public static AttentionNewsPresenter newAttentionNewsPresenter() {
    return new AttentionNewsPresenter();
  }
}
