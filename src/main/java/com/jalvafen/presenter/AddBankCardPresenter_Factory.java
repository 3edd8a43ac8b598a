/*
 * Produces AddBankCardPresenter instances for Dagger. It constructs the presenter with its
 * no-argument constructor, then pulls one value from each stored provider and writes it into the
 * presenter. The lifecycle provider and context are set through BasePresenter_MembersInjector, and
 * the user service is set through AddBankCardPresenter_MembersInjector.injectUserServiceImpl, in
 * that order.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBankCardPresenter_Factory implements Factory<AddBankCardPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AddBankCardPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * A new presenter comes back from every call, and each of the three providers is queried once
   * per call. No value is checked for null before it is stored.
   */
  @Override
  public AddBankCardPresenter get() {
    AddBankCardPresenter instance = new AddBankCardPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AddBankCardPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static AddBankCardPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AddBankCardPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Skips all injection: the presenter returned here has no lifecycle provider, context or user
   * service until something sets them.
   */
  public static AddBankCardPresenter newAddBankCardPresenter() {
    return new AddBankCardPresenter();
  }
}
