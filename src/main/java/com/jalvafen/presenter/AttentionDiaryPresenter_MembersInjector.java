/*
 * Sets the injectable fields of an AttentionDiaryPresenter that already exists, for Dagger. The
 * four providers are stored as they are and only resolved when injectMembers runs, so each
 * injection asks every provider again. The lifecycle provider and context go through
 * BasePresenter_MembersInjector first, then the user and happy services are written by this
 * class's static setters. A factory can call those setters directly without making an injector.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionDiaryPresenter_MembersInjector
    implements MembersInjector<AttentionDiaryPresenter> {
  /**
   * Kept unresolved; get() is deferred until a presenter is injected.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  public AttentionDiaryPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  public static MembersInjector<AttentionDiaryPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new AttentionDiaryPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider, happyServiceImplProvider);
  }

  /**
   * Calling this twice on one presenter reads every provider again and replaces both service
   * references with the new results.
   */
  @Override
  public void injectMembers(AttentionDiaryPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
    injectHappyServiceImpl(instance, happyServiceImplProvider.get());
  }

  /**
   * Writes the field directly, so userServiceImpl must not become private. There is no null check,
   * so a null argument is stored as is.
   */
  public static void injectUserServiceImpl(
      AttentionDiaryPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }

  /**
   * Same direct assignment for happyServiceImpl; it needs no injector instance.
   */
  public static void injectHappyServiceImpl(
      AttentionDiaryPresenter instance, HappyServiceImpl happyServiceImpl) {
    instance.happyServiceImpl = happyServiceImpl;
  }
}
