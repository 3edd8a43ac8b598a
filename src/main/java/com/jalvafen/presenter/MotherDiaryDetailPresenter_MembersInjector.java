/*
 * Wires the dependencies into a MotherDiaryDetailPresenter that already exists, with the same four
 * steps as the factory: base lifecycle provider, base context, HappyServiceImpl, UserServiceImpl.
 * The factory also calls the two static setters, so the factory path and this path stay identical
 * as long as both go through them.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotherDiaryDetailPresenter_MembersInjector implements MembersInjector<MotherDiaryDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public MotherDiaryDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<MotherDiaryDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new MotherDiaryDetailPresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        happyServiceImplProvider,
        userServiceImplProvider);
  }

  /**
   * Each call asks every provider again and overwrites whatever the presenter held, so injecting
   * twice replaces the earlier services rather than failing.
   */
  @Override
  public void injectMembers(MotherDiaryDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Assigns the field from outside the presenter class, which needs that field to be non-private.
   * A null instance throws NullPointerException, and a null service is stored without a check.
   */
  public static void injectHappyServiceImpl(
      MotherDiaryDetailPresenter instance, HappyServiceImpl happyServiceImpl) {
    instance.happyServiceImpl = happyServiceImpl;
  }

  /**
   * Same rules as injectHappyServiceImpl: a direct write to a non-private field, a null instance
   * fails, and a null value is kept.
   */
  public static void injectUserServiceImpl(
      MotherDiaryDetailPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
