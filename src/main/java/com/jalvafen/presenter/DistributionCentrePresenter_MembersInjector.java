/*
 * Injects dependencies into an existing DistributionCentrePresenter. injectMembers pulls one value
 * from each of its three providers and writes the base lifecycle provider and context before the
 * user service. The static injectUserServiceImpl holds that last write so that
 * DistributionCentrePresenter_Factory can make it without an injector instance.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistributionCentrePresenter_MembersInjector
    implements MembersInjector<DistributionCentrePresenter> {

  /**
   * Provides the lifecycle handed on to the base presenter's field on each injection.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public DistributionCentrePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<DistributionCentrePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new DistributionCentrePresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Calling this on a presenter that was already injected overwrites all three fields with newly
   * obtained values.
   */
  @Override
  public void injectMembers(DistributionCentrePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Sets the field directly; it neither reads nor checks the previous value.
   */
  public static void injectUserServiceImpl(
      DistributionCentrePresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
