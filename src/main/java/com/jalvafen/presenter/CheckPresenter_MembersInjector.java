/*
 * Fills the injected fields of a CheckPresenter that already exists. injectMembers takes one value
 * from each stored provider on every call and hands the lifecycle provider and context to the base
 * injector before it writes the user service. CheckPresenter_Factory calls the static
 * injectUserServiceImpl directly, so this class's providers play no part in that path.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckPresenter_MembersInjector implements MembersInjector<CheckPresenter> {

  /**
   * Only read inside injectMembers; the constructor and create just keep the reference.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public CheckPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<CheckPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new CheckPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * The base presenter's fields go first, then userServiceImpl; calling this twice replaces all
   * three values with fresh ones from the providers.
   */
  @Override
  public void injectMembers(CheckPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Shared entry point for the field write; the factory calls it too, so a change to how the field
   * is set belongs here.
   */
  public static void injectUserServiceImpl(
      CheckPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
