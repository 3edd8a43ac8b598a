/*
 * Builds ForgetPasswordSecondPresenter instances backed by the user service. get runs the
 * no-argument constructor, injects the inherited lifecycle provider and context through the base
 * presenter's injector, and finally assigns the user service through
 * ForgetPasswordSecondPresenter_MembersInjector. create only stores the three providers, and each
 * later get call reads each provider once.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordSecondPresenter_Factory implements Factory<ForgetPasswordSecondPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ForgetPasswordSecondPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public ForgetPasswordSecondPresenter get() {
    // A new presenter per call; two get calls give two objects, each with its own round of
    // provider lookups.
    ForgetPasswordSecondPresenter instance = new ForgetPasswordSecondPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Uses the members injector's static setter, so this field is assigned by the same code on
    // both paths.
    ForgetPasswordSecondPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static ForgetPasswordSecondPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    return new ForgetPasswordSecondPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Creates the presenter without setting any of its dependencies.
   */
  public static ForgetPasswordSecondPresenter newForgetPasswordSecondPresenter() {
    return new ForgetPasswordSecondPresenter();
  }
}
