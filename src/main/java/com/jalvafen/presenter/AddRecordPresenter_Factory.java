/*
 * Creates AddRecordPresenter objects for Dagger from three providers: a lifecycle provider, a
 * context and a user service. Every get call constructs a new presenter and takes one value from
 * each provider. The shared base fields are set through BasePresenter_MembersInjector, then the
 * user service is set through AddRecordPresenter_MembersInjector, following the same order as that
 * class's injectMembers.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRecordPresenter_Factory implements Factory<AddRecordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AddRecordPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Each call asks every provider once and returns a distinct presenter. Values are stored without
   * any null check.
   */
  @Override
  public AddRecordPresenter get() {
    AddRecordPresenter instance = new AddRecordPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AddRecordPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static AddRecordPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AddRecordPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Gives back a bare presenter whose injectable fields are all left unset.
   */
  public static AddRecordPresenter newAddRecordPresenter() {
    return new AddRecordPresenter();
  }
}
