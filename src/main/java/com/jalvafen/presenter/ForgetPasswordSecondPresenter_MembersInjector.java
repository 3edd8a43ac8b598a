/*
 * Completes an existing ForgetPasswordSecondPresenter by taking a lifecycle provider, context and
 * user service from providers held since construction. injectMembers queries each provider on
 * every call. The base presenter's injector sets the inherited fields before the static setter
 * assigns the user service, and ForgetPasswordSecondPresenter_Factory calls that setter too.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordSecondPresenter_MembersInjector implements MembersInjector<ForgetPasswordSecondPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ForgetPasswordSecondPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<ForgetPasswordSecondPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    return new ForgetPasswordSecondPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordSecondPresenter instance) {
    // Inherited members first, then the presenter's own service field.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Direct assignment to a package-visible field; a null argument is stored without any check.
   */
  public static void injectUserServiceImpl(ForgetPasswordSecondPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
