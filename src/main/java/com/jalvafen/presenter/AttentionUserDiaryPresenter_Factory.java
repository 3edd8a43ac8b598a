/*
 * Builds AttentionUserDiaryPresenter instances with their fields already set, for Dagger. get()
 * calls the no-argument constructor, passes the lifecycle provider and context to
 * BasePresenter_MembersInjector, then sets the user service through
 * AttentionUserDiaryPresenter_MembersInjector. The three providers are read at that point. create
 * just wraps the providers, and newAttentionUserDiaryPresenter returns a presenter without any
 * injection.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionUserDiaryPresenter_Factory
    implements Factory<AttentionUserDiaryPresenter> {
  /**
   * Kept unresolved until get() runs.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AttentionUserDiaryPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Each call yields a separate presenter whose only subclass field set here is the user service.
   */
  @Override
  public AttentionUserDiaryPresenter get() {
    AttentionUserDiaryPresenter instance = new AttentionUserDiaryPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AttentionUserDiaryPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static AttentionUserDiaryPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AttentionUserDiaryPresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * The result has no fields injected by this method; they must be set before the presenter is
   * used.
   */
  public static AttentionUserDiaryPresenter newAttentionUserDiaryPresenter() {
    return new AttentionUserDiaryPresenter();
  }
}
