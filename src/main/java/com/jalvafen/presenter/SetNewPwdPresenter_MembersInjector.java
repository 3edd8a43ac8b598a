/*
 * Fills the three injectable fields of a SetNewPwdPresenter that already exists. The providers are
 * captured at construction and read only inside injectMembers. That method writes the base
 * lifecycle provider and context first, then the user service, keeping the
 * supertype-before-subtype order of javax.inject. SetNewPwdPresenter_Factory.get() calls the
 * static injectUserServiceImpl directly, so both creation paths write that field the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetNewPwdPresenter_MembersInjector implements MembersInjector<SetNewPwdPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public SetNewPwdPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<SetNewPwdPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new SetNewPwdPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Calls get() on each provider every time it runs; injecting the same presenter twice overwrites
   * all three fields.
   */
  @Override
  public void injectMembers(SetNewPwdPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Plain assignment with no null check, and it replaces any previous value. The field must stay
   * visible to this package for this to compile.
   */
  public static void injectUserServiceImpl(
          SetNewPwdPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
