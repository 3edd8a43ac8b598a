/*
 * Injects an AddBankCardPresenter that was created elsewhere. It keeps three providers from its
 * constructor and reads each one whenever injectMembers runs. The two base fields go through
 * BasePresenter_MembersInjector, and the user service field goes through the static helper below,
 * which AddBankCardPresenter_Factory reuses after building its own instance.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCardPresenter_MembersInjector implements MembersInjector<AddBankCardPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AddBankCardPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<AddBankCardPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AddBankCardPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * The base-presenter fields are filled before the subclass field. Repeated calls replace earlier
   * values with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(AddBankCardPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Writes straight into the presenter's field, so that field cannot be private. No null check is
   * made on the value.
   */
  public static void injectUserServiceImpl(AddBankCardPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
