/*
 * Builds fully wired BankCardPresenter objects. get() constructs one with its no-argument
 * constructor, fills the two base-presenter fields through BasePresenter_MembersInjector, then
 * sets userServiceImpl through the static setter of BankCardPresenter_MembersInjector. The three
 * providers are held from construction and queried again on each get(), so this class stores no
 * presenter itself.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BankCardPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public BankCardPresenter get() {
    // Each call makes a new presenter, and whether the injected values are shared across calls
    // depends only on what each provider returns.
    BankCardPresenter instance = new BankCardPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BankCardPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static BankCardPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BankCardPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Returns a bare instance, so the fields that get() would assign are left unset.
   */
  public static BankCardPresenter newBankCardPresenter() {
    return new BankCardPresenter();
  }
}
