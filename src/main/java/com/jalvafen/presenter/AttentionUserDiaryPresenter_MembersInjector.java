/*
 * Sets the fields of an AttentionUserDiaryPresenter that already exists, for Dagger. Three
 * providers are held and resolved only inside injectMembers. The lifecycle provider and context
 * are handed to BasePresenter_MembersInjector before the user service is assigned. The static
 * setter is also used by AttentionUserDiaryPresenter_Factory.get, so both paths write the field
 * identically.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionUserDiaryPresenter_MembersInjector
    implements MembersInjector<AttentionUserDiaryPresenter> {
  /**
   * Read lazily, once per injectMembers call.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AttentionUserDiaryPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<AttentionUserDiaryPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AttentionUserDiaryPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * A repeated call overwrites the user service with whatever the provider returns then.
   */
  @Override
  public void injectMembers(AttentionUserDiaryPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Direct field write with no null check; userServiceImpl must not become private or this stops
   * compiling.
   */
  public static void injectUserServiceImpl(
      AttentionUserDiaryPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
