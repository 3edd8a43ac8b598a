/*
 * Builds ApplyFoBusinessPresenter objects for Dagger. Each get call constructs the presenter with
 * no arguments and then takes one value from each of three stored providers. The lifecycle
 * provider and context are injected through BasePresenter_MembersInjector, and after them the user
 * service is injected through ApplyFoBusinessPresenter_MembersInjector, matching that class's
 * order for existing instances.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyFoBusinessPresenter_Factory implements Factory<ApplyFoBusinessPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ApplyFoBusinessPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Every call returns a separate presenter and queries each provider once. Stored values are not
   * checked for null.
   */
  @Override
  public ApplyFoBusinessPresenter get() {
    ApplyFoBusinessPresenter instance = new ApplyFoBusinessPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ApplyFoBusinessPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static ApplyFoBusinessPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ApplyFoBusinessPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Produces a presenter with none of its injectable fields set, so it is not ready until
   * something injects them.
   */
  public static ApplyFoBusinessPresenter newApplyFoBusinessPresenter() {
    return new ApplyFoBusinessPresenter();
  }
}
