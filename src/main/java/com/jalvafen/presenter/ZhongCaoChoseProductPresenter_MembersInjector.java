/*
 * Fills the three dependencies of a ZhongCaoChoseProductPresenter that already exists. It fetches
 * the lifecycle provider, context and user service from their Providers, handing the first two to
 * BasePresenter_MembersInjector. ZhongCaoChoseProductPresenter_Factory also calls the static
 * injectUserServiceImpl, so that single method decides how the field is set.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhongCaoChoseProductPresenter_MembersInjector implements MembersInjector<ZhongCaoChoseProductPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ZhongCaoChoseProductPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<ZhongCaoChoseProductPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ZhongCaoChoseProductPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Reads all three Providers on every call, so repeating it on one instance overwrites the
   * earlier values.
   */
  @Override
  public void injectMembers(ZhongCaoChoseProductPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Assigns directly to userServiceImpl, which therefore cannot be private in the presenter.
   * Neither the instance nor the service is checked.
   */
  public static void injectUserServiceImpl(
      ZhongCaoChoseProductPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
