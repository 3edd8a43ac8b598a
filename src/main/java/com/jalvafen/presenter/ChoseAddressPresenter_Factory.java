/*
 * Creates ChoseAddressPresenter instances with their dependencies in place. The constructor and
 * create only keep three providers; get builds a new presenter through newChoseAddressPresenter,
 * gives it a lifecycle provider and a context through the base injector, and then gives it a user
 * service through the ChoseAddress injector's static helper. Each get call asks each provider
 * once, so the presenter is fully populated before it is returned.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoseAddressPresenter_Factory implements Factory<ChoseAddressPresenter> {

  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ChoseAddressPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Order matters only in that the object must exist first; the three field writes are independent
   * of one another.
   */
  @Override
  public ChoseAddressPresenter get() {
    ChoseAddressPresenter instance = newChoseAddressPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChoseAddressPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Gives callers a factory without using the constructor directly; both paths produce the same
   * object.
   */
  public static ChoseAddressPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ChoseAddressPresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Bare construction with no fields set; the caller must inject before using the presenter.
   */
  public static ChoseAddressPresenter newChoseAddressPresenter() {
    return new ChoseAddressPresenter();
  }
}
