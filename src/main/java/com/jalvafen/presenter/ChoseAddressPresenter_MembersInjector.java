/*
 * Injects a ChoseAddressPresenter that was constructed elsewhere. Its three providers are stored
 * once and queried in injectMembers, which delegates the lifecycle provider and context to the
 * base injector and then stores the user service through injectUserServiceImpl.
 * ChoseAddressPresenter_Factory reuses that static method to set the same field.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoseAddressPresenter_MembersInjector implements MembersInjector<ChoseAddressPresenter> {

  /**
   * Supplies the value for the field declared on the base presenter rather than on
   * ChoseAddressPresenter.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ChoseAddressPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<ChoseAddressPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ChoseAddressPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Writes the base-class fields before the subclass field, and takes one value from each provider
   * per call.
   */
  @Override
  public void injectMembers(ChoseAddressPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Assigns straight into the presenter's userServiceImpl field, which therefore has to be
   * reachable from this package.
   */
  public static void injectUserServiceImpl(
      ChoseAddressPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
