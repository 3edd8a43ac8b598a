/*
 * Fills the injectable fields of an AddAddressPresenter that already exists, rather than creating
 * one. The providers stored at construction are read again on every injectMembers call. The
 * lifecycle provider and context go through BasePresenter_MembersInjector, and the user service
 * goes through the static injectUserServiceImpl, which AddAddressPresenter_Factory also calls.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressPresenter_MembersInjector implements MembersInjector<AddAddressPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AddAddressPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<AddAddressPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AddAddressPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Calling this twice on one presenter overwrites all three fields with new provider results. The
   * base fields are always set first.
   */
  @Override
  public void injectMembers(AddAddressPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Assigns the field directly, so userServiceImpl must stay non-private and visible in this
   * package for this line to compile. A null argument is stored as is.
   */
  public static void injectUserServiceImpl(AddAddressPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
