/*
 * Produces WithdrawDetailPresenter objects for Dagger's Factory contract. Each get call builds a
 * new presenter with the no-argument constructor. It then injects the base presenter's lifecycle
 * provider and context, followed by the UserServiceImpl through
 * WithdrawDetailPresenter_MembersInjector's static setter. The three providers are captured at
 * construction and read again on every call.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawDetailPresenter_Factory implements Factory<WithdrawDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public WithdrawDetailPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public WithdrawDetailPresenter get() {
    // Each call returns a fresh presenter, and all three fields are pulled from their providers at
    // this point.
    WithdrawDetailPresenter instance = newWithdrawDetailPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The service field is written after the base-class fields, in the same way the members
    // injector writes it.
    WithdrawDetailPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static WithdrawDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new WithdrawDetailPresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Constructs a presenter whose injectable fields are all still unset.
   */
  public static WithdrawDetailPresenter newWithdrawDetailPresenter() {
    return new WithdrawDetailPresenter();
  }
}
