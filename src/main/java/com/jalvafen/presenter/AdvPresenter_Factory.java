/*
 * Supplies AdvPresenter instances for Dagger by constructing one and then filling three of its
 * fields from stored providers. The lifecycle provider and context are set via
 * BasePresenter_MembersInjector, and the user service is set via
 * AdvPresenter_MembersInjector.injectUserServiceImpl, in that order.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvPresenter_Factory implements Factory<AdvPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AdvPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * A fresh presenter is made per call, and each provider is read exactly once. No value is
   * checked for null.
   */
  @Override
  public AdvPresenter get() {
    AdvPresenter instance = new AdvPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AdvPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static AdvPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AdvPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Returns an AdvPresenter with no injected fields, so it must be injected before use.
   */
  public static AdvPresenter newAdvPresenter() {
    return new AdvPresenter();
  }
}
