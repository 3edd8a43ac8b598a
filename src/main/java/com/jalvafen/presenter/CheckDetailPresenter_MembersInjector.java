/*
 * Sets the dependencies of an already built CheckDetailPresenter: first the lifecycle provider and
 * context that belong to the base presenter, then its own user service. The three providers are
 * only stored at construction, and each injectMembers call asks each of them for one value, so
 * whether two presenters share a service depends on how those providers are bound.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckDetailPresenter_MembersInjector implements MembersInjector<CheckDetailPresenter> {

  /**
   * Read again on each injection, so the presenter receives whatever lifecycle the provider yields
   * at that moment.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public CheckDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<CheckDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new CheckDetailPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Base-class fields are written first through the base injector's static helpers, then the
   * subclass field; the instance must already be constructed.
   */
  @Override
  public void injectMembers(CheckDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Static, so it can be called without building an injector; it only assigns the field and
   * performs no null check.
   */
  public static void injectUserServiceImpl(
      CheckDetailPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
