/*
 * Injects the four fields of a BrushScorePresenter that was built elsewhere. injectMembers reads
 * each of the four providers once. It routes the lifecycle provider and context to
 * BasePresenter_MembersInjector, and the blossom and user services to the static setters here. The
 * factory for the same presenter calls those setters too, so both creation paths fill the fields
 * the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrushScorePresenter_MembersInjector implements MembersInjector<BrushScorePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Providers are held, not called, so building the injector creates no services.
   */
  public BrushScorePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<BrushScorePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BrushScorePresenter_MembersInjector(lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(BrushScorePresenter instance) {
    // Base fields first, then the two services; each call overwrites all four fields with new
    // provider results.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Writes the field directly, so blossomServiceImpl has to stay visible to this package; null is
   * stored as given.
   */
  public static void injectBlossomServiceImpl(BrushScorePresenter instance,
      BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }

  /**
   * Same direct assignment for the user service field.
   */
  public static void injectUserServiceImpl(BrushScorePresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
