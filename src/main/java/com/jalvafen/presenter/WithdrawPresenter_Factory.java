/*
 * Creates WithdrawPresenter objects through Dagger's Factory contract. get constructs a new
 * presenter, then sets the lifecycle provider and context declared on the base presenter. It then
 * sets the UserServiceImpl field through WithdrawPresenter_MembersInjector's static setter. The
 * providers are stored once and each one is read on every get call.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public WithdrawPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public WithdrawPresenter get() {
    // A distinct presenter is made per call; any sharing of dependencies between presenters comes
    // only from the providers.
    WithdrawPresenter instance = newWithdrawPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The user service is set after the base presenter's two fields, matching the injector's
    // order.
    WithdrawPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static WithdrawPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new WithdrawPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Returns a presenter with none of its injectable fields set.
   */
  public static WithdrawPresenter newWithdrawPresenter() {
    return new WithdrawPresenter();
  }
}
