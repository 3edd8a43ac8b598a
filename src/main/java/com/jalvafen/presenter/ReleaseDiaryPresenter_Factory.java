/*
 * Creates one ReleaseDiaryPresenter per get() call. The no-argument constructor runs first, then
 * the base lifecycle provider and context are set through BasePresenter_MembersInjector, then the
 * user service through ReleaseDiaryPresenter_MembersInjector's static setter. Sharing that setter
 * with the injector keeps both creation paths writing the same field. Providers are kept rather
 * than their values, so each presenter gets whatever its providers return at that moment.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseDiaryPresenter_Factory implements Factory<ReleaseDiaryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ReleaseDiaryPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Injection happens after the constructor returns, so the constructor itself cannot use any of
   * these three members.
   */
  @Override
  public ReleaseDiaryPresenter get() {
    ReleaseDiaryPresenter instance = new ReleaseDiaryPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ReleaseDiaryPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  public static ReleaseDiaryPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ReleaseDiaryPresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Bare construction; none of the three members is injected here.
   */
  public static ReleaseDiaryPresenter newReleaseDiaryPresenter() {
    return new ReleaseDiaryPresenter();
  }
}
