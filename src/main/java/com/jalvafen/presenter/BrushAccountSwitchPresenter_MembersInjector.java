/*
 * Fills the injectable fields of a BrushAccountSwitchPresenter that has already been created. Each
 * injectMembers call reads the four providers, passes the lifecycle provider and context to
 * BasePresenter_MembersInjector, and then assigns the blossom and user services through this
 * class's static setters. The factory for this presenter uses the same setters, so the two classes
 * must stay in step with the presenter's fields.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrushAccountSwitchPresenter_MembersInjector implements MembersInjector<BrushAccountSwitchPresenter> {
  /**
   * Kept as providers so every injectMembers call gets current values; none is checked for null.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BrushAccountSwitchPresenter_MembersInjector(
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
   * Returns the injector typed as MembersInjector, wrapping the providers unchanged.
   */
  public static MembersInjector<BrushAccountSwitchPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BrushAccountSwitchPresenter_MembersInjector(
        lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Overwrites whatever the instance already holds; calling it again re-reads every provider.
   */
  @Override
  public void injectMembers(BrushAccountSwitchPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Direct assignment with no null check, so null leaves the field null. The presenter's
   * blossomServiceImpl must remain visible from this package.
   */
  public static void injectBlossomServiceImpl(
      BrushAccountSwitchPresenter instance, BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }

  /**
   * Same direct assignment for userServiceImpl, done last in injectMembers.
   */
  public static void injectUserServiceImpl(
      BrushAccountSwitchPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
