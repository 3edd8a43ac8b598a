/*
 * Injects the lifecycle provider, context and user service into an AdvPresenter that already
 * exists. Each injectMembers call reads all three providers again. The base pair goes through
 * BasePresenter_MembersInjector, and the user service goes through the static helper that
 * AdvPresenter_Factory also uses.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvPresenter_MembersInjector implements MembersInjector<AdvPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public AdvPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<AdvPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new AdvPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Sets the base-presenter fields ahead of the subclass field. A second call replaces every field
   * with new provider values.
   */
  @Override
  public void injectMembers(AdvPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * The direct write needs userServiceImpl to stay non-private and in this package. Null is stored
   * without complaint.
   */
  public static void injectUserServiceImpl(AdvPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
