/*
 * Builds ready-to-use AddAddressPresenter objects for Dagger by reading the three providers kept
 * from the constructor and writing their values into a freshly constructed presenter. The
 * base-presenter fields, lifecycle provider and context, are set before the presenter's own user
 * service field, in the same order that AddAddressPresenter_MembersInjector uses for an instance
 * that already exists.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAddressPresenter_Factory implements Factory<AddAddressPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AddAddressPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Each call makes a new presenter and asks each provider once. No value is checked for null, so
   * whatever a provider returns is stored in the field.
   */
  @Override
  public AddAddressPresenter get() {
    AddAddressPresenter instance = new AddAddressPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AddAddressPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static AddAddressPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AddAddressPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Returns a presenter with none of its fields set, so a caller must inject it before using it.
   */
  public static AddAddressPresenter newAddAddressPresenter() {
    return new AddAddressPresenter();
  }
}
