/*
 * Creates ApplyForDistributionPresenter instances for Dagger from a lifecycle provider, a context
 * and a user service provider. On each get call it constructs a new presenter and reads every
 * provider once. The two base-presenter fields are written through BasePresenter_MembersInjector,
 * and then the user service is written through ApplyForDistributionPresenter_MembersInjector, the
 * same order that its injectMembers uses.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyForDistributionPresenter_Factory implements Factory<ApplyForDistributionPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ApplyForDistributionPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * A distinct presenter results from each call. Nothing here checks the provider results for null
   * before storing them.
   */
  @Override
  public ApplyForDistributionPresenter get() {
    ApplyForDistributionPresenter instance = new ApplyForDistributionPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ApplyForDistributionPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static ApplyForDistributionPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ApplyForDistributionPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Returns the presenter without injecting anything, so its lifecycle provider, context and user
   * service all stay unset.
   */
  public static ApplyForDistributionPresenter newApplyForDistributionPresenter() {
    return new ApplyForDistributionPresenter();
  }
}
