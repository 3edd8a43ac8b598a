/*
 * Fills the dependencies of a WithdrawRecordPresenter that already exists and never creates one.
 * injectMembers reads the lifecycle provider, context and user service from its three Providers,
 * and sets the first two through BasePresenter_MembersInjector. WithdrawRecordPresenter_Factory
 * also calls the static injectUserServiceImpl, so that field is assigned in one place for both
 * construction paths.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawRecordPresenter_MembersInjector
    implements MembersInjector<WithdrawRecordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public WithdrawRecordPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<WithdrawRecordPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new WithdrawRecordPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Reads every Provider again on each call, so injecting the same instance twice replaces all
   * three fields with whatever the Providers return at that time.
   */
  @Override
  public void injectMembers(WithdrawRecordPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Assigns the field directly, which the language only allows if userServiceImpl is not private
   * in WithdrawRecordPresenter. Neither argument is checked before the assignment.
   */
  public static void injectUserServiceImpl(
      WithdrawRecordPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
