/*
 * Injects an ApplyForDistributionPresenter that was constructed elsewhere. The three providers
 * given to the constructor are read again on every injectMembers call. The lifecycle provider and
 * context go through BasePresenter_MembersInjector, and the user service goes through the static
 * helper below, which ApplyForDistributionPresenter_Factory shares.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyForDistributionPresenter_MembersInjector implements MembersInjector<ApplyForDistributionPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ApplyForDistributionPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<ApplyForDistributionPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ApplyForDistributionPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Sets the base fields before the subclass field. Running this twice on one presenter replaces
   * all three fields.
   */
  @Override
  public void injectMembers(ApplyForDistributionPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Writes the field directly, which requires userServiceImpl to be non-private and in this
   * package. Null is passed through and stored.
   */
  public static void injectUserServiceImpl(ApplyForDistributionPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
