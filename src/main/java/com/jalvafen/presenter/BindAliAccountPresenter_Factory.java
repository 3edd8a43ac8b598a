/*
 * Supplies BindAliAccountPresenter objects with their dependencies wired. get() builds one through
 * the no-argument constructor, sets the base presenter's lifecycle provider and context via
 * BasePresenter_MembersInjector, and sets userServiceImpl via the static setter of
 * BindAliAccountPresenter_MembersInjector. The providers passed to the constructor or create() are
 * kept and queried on each get(), so every call returns a new presenter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindAliAccountPresenter_Factory implements Factory<BindAliAccountPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BindAliAccountPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public BindAliAccountPresenter get() {
    BindAliAccountPresenter instance = new BindAliAccountPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The service is set last, after the base fields, in the same order injectMembers uses.
    BindAliAccountPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static BindAliAccountPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BindAliAccountPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * No injection happens here, so all three dependency fields remain unset on the returned object.
   */
  public static BindAliAccountPresenter newBindAliAccountPresenter() {
    return new BindAliAccountPresenter();
  }
}
