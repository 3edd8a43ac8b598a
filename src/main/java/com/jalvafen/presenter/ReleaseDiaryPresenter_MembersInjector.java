/*
 * Injects members into a ReleaseDiaryPresenter that was built elsewhere. Of its three providers,
 * the lifecycle provider and context feed BasePresenter_MembersInjector, and the user service is
 * written straight into the presenter's field by the static setter. ReleaseDiaryPresenter_Factory
 * shares that setter and runs the same three steps, in the same order, after construction.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseDiaryPresenter_MembersInjector implements MembersInjector<ReleaseDiaryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ReleaseDiaryPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<ReleaseDiaryPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ReleaseDiaryPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Calling this twice fetches again from every provider and overwrites the fields with the new
   * values.
   */
  @Override
  public void injectMembers(ReleaseDiaryPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Direct assignment with no check; a null argument is stored as is.
   */
  public static void injectUserServiceImpl(
      ReleaseDiaryPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
