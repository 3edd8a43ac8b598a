/*
 * Injects the dependencies of a BlossomShowPresenter that already exists. injectMembers reads the
 * four providers once per call, sends the lifecycle provider and context to
 * BasePresenter_MembersInjector, then assigns blossomServiceImpl and userServiceImpl through this
 * class's static setters. The factory for the same presenter reuses those setters, so a change to
 * either presenter field must keep both classes consistent.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlossomShowPresenter_MembersInjector implements MembersInjector<BlossomShowPresenter> {
  /**
   * Held as providers, so each injectMembers call gets current values; none is checked for null.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BlossomShowPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Returns the injector as a MembersInjector, wrapping the four providers unchanged.
   */
  public static MembersInjector<BlossomShowPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BlossomShowPresenter_MembersInjector(
        lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Overwrites any existing values; a second call fetches fresh values from every provider.
   */
  @Override
  public void injectMembers(BlossomShowPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Direct field write with no null check, so passing null leaves the field null. The field must
   * be reachable from this package.
   */
  public static void injectBlossomServiceImpl(
      BlossomShowPresenter instance, BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }

  /**
   * Same direct write for userServiceImpl, which injectMembers does after the blossom service.
   */
  public static void injectUserServiceImpl(
      BlossomShowPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
