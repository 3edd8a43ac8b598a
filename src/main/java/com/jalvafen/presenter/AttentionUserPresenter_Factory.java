/*
 * Builds AttentionUserPresenter instances with their fields already set, for Dagger. get()
 * constructs the presenter, sets the lifecycle provider and context through
 * BasePresenter_MembersInjector, then sets the user and happy services through
 * AttentionUserPresenter_MembersInjector's static setters. Every provider is resolved during that
 * call. create only wraps the four providers, and newAttentionUserPresenter returns a presenter
 * this class does not inject.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionUserPresenter_Factory
    implements Factory<AttentionUserPresenter> {
  /**
   * Stored as is; get() asks it again on each build.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  public AttentionUserPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  /**
   * Produces a new presenter per call. Whether services are shared across presenters is decided by
   * their providers' bindings.
   */
  @Override
  public AttentionUserPresenter get() {
    AttentionUserPresenter instance = new AttentionUserPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AttentionUserPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    AttentionUserPresenter_MembersInjector.injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    return instance;
  }

  public static AttentionUserPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new AttentionUserPresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider, happyServiceImplProvider);
  }

  /**
   * Injectable fields are left for a caller, for example
   * AttentionUserPresenter_MembersInjector.injectMembers.
   */
  public static AttentionUserPresenter newAttentionUserPresenter() {
    return new AttentionUserPresenter();
  }
}
