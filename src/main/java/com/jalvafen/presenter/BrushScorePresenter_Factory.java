/*
 * Creates a new BrushScorePresenter on each get() call and injects four fields into it. After the
 * no-argument constructor returns, BasePresenter_MembersInjector sets the inherited lifecycle
 * provider and context. BrushScorePresenter_MembersInjector's static setters then set the blossom
 * and user services. No presenter is cached, so two get() calls yield two separate instances.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrushScorePresenter_Factory implements Factory<BrushScorePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Keeps the four providers unchanged; a null provider fails with a NullPointerException only
   * once get() calls it.
   */
  public BrushScorePresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public BrushScorePresenter get() {
    BrushScorePresenter instance = newBrushScorePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // One get() per provider per presenter; whether the services are shared between presenters
    // depends on the providers' own bindings.
    BrushScorePresenter_MembersInjector.injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    BrushScorePresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static BrushScorePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BrushScorePresenter_Factory(lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Returns the presenter with all four fields unset.
   */
  public static BrushScorePresenter newBrushScorePresenter() {
    return new BrushScorePresenter();
  }
}
