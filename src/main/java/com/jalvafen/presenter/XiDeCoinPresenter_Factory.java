/*
 * Builds a ready-to-use XiDeCoinPresenter for Dagger. The constructor and create() only store the
 * Providers, and nothing is fetched until get() runs. get() makes a new presenter, sets the
 * lifecycle provider and context through BasePresenter_MembersInjector, then sets the user service
 * through XiDeCoinPresenter_MembersInjector.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XiDeCoinPresenter_Factory implements Factory<XiDeCoinPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public XiDeCoinPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Follows the same order as XiDeCoinPresenter_MembersInjector.injectMembers, base fields first
   * and then the service. Every call returns a distinct presenter, while whether the dependencies
   * are shared depends on how their Providers are scoped.
   */
  @Override
  public XiDeCoinPresenter get() {
    XiDeCoinPresenter instance = new XiDeCoinPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    XiDeCoinPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  public static XiDeCoinPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new XiDeCoinPresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Gives back a bare presenter whose injected fields are all unset, so they must be filled before
   * the presenter is used.
   */
  public static XiDeCoinPresenter newXiDeCoinPresenter() {
    return new XiDeCoinPresenter();
  }
}
