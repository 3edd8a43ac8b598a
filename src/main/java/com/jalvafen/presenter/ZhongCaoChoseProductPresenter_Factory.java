/*
 * Builds a ready-to-use ZhongCaoChoseProductPresenter for Dagger. The constructor and create()
 * only keep the three Providers. get() makes a new presenter, passes the lifecycle provider and
 * context to BasePresenter_MembersInjector, and passes the user service to
 * ZhongCaoChoseProductPresenter_MembersInjector.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZhongCaoChoseProductPresenter_Factory implements Factory<ZhongCaoChoseProductPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ZhongCaoChoseProductPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * The order matches ZhongCaoChoseProductPresenter_MembersInjector.injectMembers, base fields
   * before the service, so presenters from either path end up alike. Each call returns a new
   * presenter, while the sharing of its dependencies is left to the Providers.
   */
  @Override
  public ZhongCaoChoseProductPresenter get() {
    ZhongCaoChoseProductPresenter instance = new ZhongCaoChoseProductPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ZhongCaoChoseProductPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  public static ZhongCaoChoseProductPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ZhongCaoChoseProductPresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Returns an unwired presenter with all three injected fields unset. They must be set, for
   * instance through the members injector, before any code uses them.
   */
  public static ZhongCaoChoseProductPresenter newZhongCaoChoseProductPresenter() {
    return new ZhongCaoChoseProductPresenter();
  }
}
