/*
 * Completes an AddRecordPresenter that some other code constructed, by filling its lifecycle
 * provider, context and user service. The providers come in through the constructor or create and
 * are read afresh on every injectMembers call. The static injectUserServiceImpl is also what
 * AddRecordPresenter_Factory calls, so both paths set the user service in the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRecordPresenter_MembersInjector implements MembersInjector<AddRecordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AddRecordPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<AddRecordPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AddRecordPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * The order is base fields first, then the subclass field. Calling this again on the same
   * presenter overwrites all three fields with new provider results.
   */
  @Override
  public void injectMembers(AddRecordPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Sets the field by direct assignment, which compiles only while userServiceImpl is non-private
   * and reachable from this package. A null value is accepted and stored.
   */
  public static void injectUserServiceImpl(AddRecordPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
