/*
 * Fills the members of a ReleaseZhongCaoPresenter that already exists: the lifecycle provider and
 * context through BasePresenter_MembersInjector, then the user service through its own static
 * setter. Providers are stored at construction and queried only inside injectMembers.
 * ReleaseZhongCaoPresenter_Factory calls the same static setter after creating a presenter, so the
 * field is written in one place for both paths.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseZhongCaoPresenter_MembersInjector implements MembersInjector<ReleaseZhongCaoPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ReleaseZhongCaoPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Thin wrapper over the constructor that validates nothing.
   */
  public static MembersInjector<ReleaseZhongCaoPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ReleaseZhongCaoPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * If a provider throws, the fields set before it stay set and the rest keep their earlier
   * values.
   */
  @Override
  public void injectMembers(ReleaseZhongCaoPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Writes the field directly and replaces any earlier service.
   */
  public static void injectUserServiceImpl(
      ReleaseZhongCaoPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
