/*
 * Sets the fields of an AttentionNewsPresenter that already exists, for Dagger. Three providers
 * are stored and read only when injectMembers runs. The lifecycle provider and context go to
 * BasePresenter_MembersInjector first, then the user service is assigned. The static setter is
 * shared with AttentionNewsPresenter_Factory.get, so both paths set the field the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionNewsPresenter_MembersInjector
    implements MembersInjector<AttentionNewsPresenter> {
  /**
   * Resolved lazily, inside injectMembers.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AttentionNewsPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<AttentionNewsPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AttentionNewsPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Repeating the call on one presenter replaces the user service with a fresh provider result.
   */
  @Override
  public void injectMembers(AttentionNewsPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Direct assignment with no null check; userServiceImpl must not become private for this to
   * compile.
   */
  public static void injectUserServiceImpl(
      AttentionNewsPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
