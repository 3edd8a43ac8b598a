/*
 * Fills the dependencies of an existing PayPasswordPresenter. injectMembers resolves each of the
 * three providers once, assigns lifecycle provider and context through the base presenter's
 * injector, and then assigns the user service. The static injectUserServiceImpl is reused by
 * PayPasswordPresenter_Factory, so a presenter made by either route receives its user service
 * through the same assignment.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPasswordPresenter_MembersInjector implements MembersInjector<PayPasswordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Stores providers only; a bad binding is not noticed until injection runs.
   */
  public PayPasswordPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<PayPasswordPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new PayPasswordPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Calling this again re-queries every provider, which may replace the presenter's services when
   * the providers are not scoped.
   */
  @Override
  public void injectMembers(PayPasswordPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Sets the presenter's userServiceImpl field directly, with no null check.
   */
  public static void injectUserServiceImpl(PayPasswordPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
