/*
 * Sets the four injectable fields on a BlossomResultPresenter that is already constructed.
 * injectMembers pulls a value from each stored provider and first sets the base-class lifecycle
 * provider and context through BasePresenter_MembersInjector. It then sets the blossom and user
 * services through the static setters here. BlossomResultPresenter_Factory relies on those same
 * setters, so both routes fill the presenter identically.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlossomResultPresenter_MembersInjector
    implements MembersInjector<BlossomResultPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BlossomResultPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Equivalent to the constructor; no provider is asked for a value here.
   */
  public static MembersInjector<BlossomResultPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BlossomResultPresenter_MembersInjector(
        lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(BlossomResultPresenter instance) {
    // Superclass fields are injected ahead of this presenter's own services.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Plain assignment with no check; the target field must remain visible to this package for this
   * to compile.
   */
  public static void injectBlossomServiceImpl(
      BlossomResultPresenter instance, BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }

  /**
   * Same direct write for the user service field, and it can be called alone to replace just that
   * service.
   */
  public static void injectUserServiceImpl(
      BlossomResultPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
