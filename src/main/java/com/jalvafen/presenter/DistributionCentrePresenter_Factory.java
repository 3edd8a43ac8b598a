/*
 * Supplies fully injected DistributionCentrePresenter instances. get constructs a new presenter,
 * sets the lifecycle provider and context declared by the base presenter through its injector's
 * helpers, and then sets the user service through the DistributionCentre injector's static method.
 * The constructor and create only retain the three providers. Each get call draws one value from
 * each of them, so every returned presenter is a separate object whose service may or may not be
 * shared.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistributionCentrePresenter_Factory implements Factory<DistributionCentrePresenter> {

  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * Provider for the one field DistributionCentrePresenter declares itself.
   */
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public DistributionCentrePresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * The same three steps as DistributionCentrePresenter_MembersInjector.injectMembers, applied to
   * an object this method creates itself.
   */
  @Override
  public DistributionCentrePresenter get() {
    DistributionCentrePresenter instance = newDistributionCentrePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DistributionCentrePresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  public static DistributionCentrePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new DistributionCentrePresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Static construction without injection, so the base and user-service fields start unset.
   */
  public static DistributionCentrePresenter newDistributionCentrePresenter() {
    return new DistributionCentrePresenter();
  }
}
