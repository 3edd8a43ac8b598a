/*
 * Builds SetNewPwdPresenter objects. get() calls the no-argument constructor, then sets the base
 * lifecycle provider and context through BasePresenter_MembersInjector, and then the user service
 * through SetNewPwdPresenter_MembersInjector. This puts the superclass fields before the subclass
 * field, and the field writes stay in those shared setters.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNewPwdPresenter_Factory implements Factory<SetNewPwdPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public SetNewPwdPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Returns a separate presenter on each call, with a fresh get() made on all three providers;
   * null results are stored unchecked.
   */
  @Override
  public SetNewPwdPresenter get() {
    SetNewPwdPresenter instance = new SetNewPwdPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    SetNewPwdPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; the three providers are only stored here and not yet read.
   */
  public static SetNewPwdPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new SetNewPwdPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Gives back a presenter whose lifecycle provider, context and user service are all left unset.
   */
  public static SetNewPwdPresenter newSetNewPwdPresenter() {
    return new SetNewPwdPresenter();
  }
}
