/*
 * Builds a ready-to-use WithdrawRecordPresenter for Dagger. The constructor and create() only
 * store the three Providers. get() then makes a new presenter and fills the lifecycle provider and
 * context through BasePresenter_MembersInjector, and the user service through
 * WithdrawRecordPresenter_MembersInjector. Each value is fetched from its Provider at that moment.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawRecordPresenter_Factory implements Factory<WithdrawRecordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public WithdrawRecordPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Makes the same three assignments, in the same order, as
   * WithdrawRecordPresenter_MembersInjector.injectMembers, so a presenter built here ends up in
   * the same state as one injected there. The constructor runs before any field is set, so it
   * cannot use them.
   */
  @Override
  public WithdrawRecordPresenter get() {
    WithdrawRecordPresenter instance = new WithdrawRecordPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    WithdrawRecordPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  public static WithdrawRecordPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new WithdrawRecordPresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Returns a presenter with none of its three injected fields set, so the caller must inject them
   * before use.
   */
  public static WithdrawRecordPresenter newWithdrawRecordPresenter() {
    return new WithdrawRecordPresenter();
  }
}
