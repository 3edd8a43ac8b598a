/*
 * Makes a new MyActionPresenter on every get() and wires it in three steps: base lifecycle
 * provider, base context, then UserServiceImpl. Each provider is read once per get(), so sharing
 * of the service across presenters depends on the provider passed in.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyActionPresenter_Factory implements Factory<MyActionPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public MyActionPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public MyActionPresenter get() {
    // The presenter starts with no dependencies set; the three lines after it are what give it its
    // lifecycle, context and service.
    MyActionPresenter instance = newMyActionPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Reuses the members injector's setter so both wiring paths write the same field.
    MyActionPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Thin wrapper over the constructor; it returns a new factory each time and caches nothing.
   */
  public static MyActionPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new MyActionPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  public static MyActionPresenter newMyActionPresenter() {
    return new MyActionPresenter();
  }
}
