/*
 * Fills the fields of an ApplyFoBusinessPresenter created by other code. Three providers, kept
 * from the constructor, are read each time injectMembers is called. The base-presenter fields are
 * handled by BasePresenter_MembersInjector, and the user service is handled by the static
 * injectUserServiceImpl, which ApplyFoBusinessPresenter_Factory also calls after building its own
 * instance.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyFoBusinessPresenter_MembersInjector implements MembersInjector<ApplyFoBusinessPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public ApplyFoBusinessPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<ApplyFoBusinessPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ApplyFoBusinessPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Base fields are set first, then the subclass field. Calling this repeatedly overwrites earlier
   * values with the current provider results.
   */
  @Override
  public void injectMembers(ApplyFoBusinessPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Direct field assignment, so the field has to remain non-private and visible in this package. A
   * null argument is stored unchanged.
   */
  public static void injectUserServiceImpl(ApplyFoBusinessPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
