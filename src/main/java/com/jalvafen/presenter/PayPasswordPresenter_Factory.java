/*
 * Creates PayPasswordPresenter instances wired with a lifecycle provider, a context and a user
 * service. get calls the empty constructor, lets the base presenter's injector set lifecycle
 * provider and context, then sets the user service through PayPasswordPresenter_MembersInjector.
 * The providers are captured once and consulted freshly on every get.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPasswordPresenter_Factory implements Factory<PayPasswordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * No provider is invoked at construction; each is used only inside get.
   */
  public PayPasswordPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * The presenter is fully populated before return, with base fields first and the user service
   * last.
   */
  @Override
  public PayPasswordPresenter get() {
    PayPasswordPresenter instance = new PayPasswordPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    PayPasswordPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor with identical, lazy behaviour.
   */
  public static PayPasswordPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new PayPasswordPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Leaves lifecycle provider, context and user service unset on the returned presenter.
   */
  public static PayPasswordPresenter newPayPasswordPresenter() {
    return new PayPasswordPresenter();
  }
}
