/*
 * Returns a freshly constructed and injected ReleaseZhongCaoPresenter on each get(). After the
 * no-argument constructor, it sets the base lifecycle provider and context through
 * BasePresenter_MembersInjector, then the user service through
 * ReleaseZhongCaoPresenter_MembersInjector's static setter. The injector's injectMembers runs the
 * same three steps, so a presenter from either path ends up with the same fields set, and adding a
 * member means updating both.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseZhongCaoPresenter_Factory implements Factory<ReleaseZhongCaoPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ReleaseZhongCaoPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Base members are set before the subclass field; if a provider throws, construction stops and
   * no presenter is returned.
   */
  @Override
  public ReleaseZhongCaoPresenter get() {
    ReleaseZhongCaoPresenter instance = new ReleaseZhongCaoPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ReleaseZhongCaoPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  public static ReleaseZhongCaoPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ReleaseZhongCaoPresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Constructs only; no provider is consulted.
   */
  public static ReleaseZhongCaoPresenter newReleaseZhongCaoPresenter() {
    return new ReleaseZhongCaoPresenter();
  }
}
