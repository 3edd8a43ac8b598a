/*
 * Injects dependencies into a BankCardPresenter that already exists, rather than building one.
 * injectMembers pulls a value from each of the three stored providers and writes it into the
 * instance: the base-presenter fields first via BasePresenter_MembersInjector, then
 * userServiceImpl. BankCardPresenter_Factory also calls the static injectUserServiceImpl, so both
 * paths set that field the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardPresenter_MembersInjector implements MembersInjector<BankCardPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BankCardPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<BankCardPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BankCardPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(BankCardPresenter instance) {
    // Calling injectMembers again on the same instance overwrites all three fields with freshly
    // requested provider values.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  public static void injectUserServiceImpl(BankCardPresenter instance,
      UserServiceImpl userServiceImpl) {
    // This is a direct field write, so userServiceImpl must be visible to this package, and
    // neither argument is checked for null.
    instance.userServiceImpl = userServiceImpl;
  }
}
