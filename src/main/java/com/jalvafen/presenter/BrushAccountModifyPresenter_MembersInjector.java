/*
 * Sets the injectable fields of a BrushAccountModifyPresenter that already exists. Each
 * injectMembers call reads the four providers, passes the lifecycle provider and context to
 * BasePresenter_MembersInjector, and assigns the blossom and user services itself. The factory for
 * this presenter calls the same static setters, so both paths must change together if the
 * presenter's fields change.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrushAccountModifyPresenter_MembersInjector implements MembersInjector<BrushAccountModifyPresenter> {
  /**
   * Held as providers, so each injectMembers call gets current values; none is checked for null.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BrushAccountModifyPresenter_MembersInjector(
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
   * Static helper that returns the injector typed as MembersInjector.
   */
  public static MembersInjector<BrushAccountModifyPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BrushAccountModifyPresenter_MembersInjector(
        lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Any earlier values on the instance are overwritten, and every provider is queried again on
   * each call.
   */
  @Override
  public void injectMembers(BrushAccountModifyPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Plain assignment with no null check. The presenter's blossomServiceImpl has to stay accessible
   * from this package.
   */
  public static void injectBlossomServiceImpl(
      BrushAccountModifyPresenter instance, BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }

  /**
   * Same plain assignment for userServiceImpl, written after the blossom service.
   */
  public static void injectUserServiceImpl(
      BrushAccountModifyPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
