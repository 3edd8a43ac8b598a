/*
 * Injects an already constructed BillDetailPresenter. injectMembers reads the three providers
 * captured by the constructor or create() and assigns their values: the lifecycle and context
 * through BasePresenter_MembersInjector, and userServiceImpl through the static setter, which
 * BillDetailPresenter_Factory also calls for its own instances.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillDetailPresenter_MembersInjector implements MembersInjector<BillDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BillDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<BillDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BillDetailPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(BillDetailPresenter instance) {
    // Base fields come before userServiceImpl, the same order the factory uses, so both ways of
    // obtaining a presenter set it up identically.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  public static void injectUserServiceImpl(BillDetailPresenter instance,
      UserServiceImpl userServiceImpl) {
    // There is no null check, so whatever the provider returned, null included, is stored.
    instance.userServiceImpl = userServiceImpl;
  }
}
