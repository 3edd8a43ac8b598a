/*
 * Sets the injectable fields of an AttentionUserPresenter that already exists, for Dagger. The
 * four providers are resolved only when injectMembers runs, not at construction, so each injection
 * reads them afresh. Base-class members go through BasePresenter_MembersInjector before the user
 * and happy services are written. The static setters are shared with
 * AttentionUserPresenter_Factory.get, which sets the same fields in the same order.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionUserPresenter_MembersInjector
    implements MembersInjector<AttentionUserPresenter> {
  /**
   * Not resolved until injectMembers.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  public AttentionUserPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  public static MembersInjector<AttentionUserPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new AttentionUserPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider, happyServiceImplProvider);
  }

  /**
   * Base-class setters run first. A second call on the same presenter replaces both service
   * references with fresh provider results.
   */
  @Override
  public void injectMembers(AttentionUserPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
    injectHappyServiceImpl(instance, happyServiceImplProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible in this package. A null argument is stored
   * unchanged.
   */
  public static void injectUserServiceImpl(
      AttentionUserPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }

  /**
   * Same direct write for happyServiceImpl; it needs no injector instance.
   */
  public static void injectHappyServiceImpl(
      AttentionUserPresenter instance, HappyServiceImpl happyServiceImpl) {
    instance.happyServiceImpl = happyServiceImpl;
  }
}
