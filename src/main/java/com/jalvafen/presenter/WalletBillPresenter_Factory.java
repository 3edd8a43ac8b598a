/*
 * Creates WalletBillPresenter objects for Dagger's Factory contract. Each get call constructs a
 * new presenter, then sets the lifecycle provider and context declared on the base presenter. It
 * then sets the UserServiceImpl field through WalletBillPresenter_MembersInjector's static setter.
 * The three providers are fixed at construction and are queried again on every get call.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletBillPresenter_Factory implements Factory<WalletBillPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public WalletBillPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public WalletBillPresenter get() {
    // This makes a new presenter per call, so callers never receive the same object from one get
    // to the next.
    WalletBillPresenter instance = newWalletBillPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The subclass field is set after both base-class fields, matching the order in the members
    // injector.
    WalletBillPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static WalletBillPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new WalletBillPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Returns an uninjected presenter whose context, lifecycle provider and service are all unset.
   */
  public static WalletBillPresenter newWalletBillPresenter() {
    return new WalletBillPresenter();
  }
}
