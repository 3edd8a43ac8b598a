/*
 * Makes a new BrushScoreRankPresenter per get() call and sets its three fields. The presenter is
 * built with its no-argument constructor. BasePresenter_MembersInjector then sets the inherited
 * lifecycle provider and context, and BrushScoreRankPresenter_MembersInjector's static setter adds
 * the blossom service.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrushScoreRankPresenter_Factory implements Factory<BrushScoreRankPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  /**
   * Stores the three providers without calling them; a null one only fails once get() uses it.
   */
  public BrushScoreRankPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
  }

  @Override
  public BrushScoreRankPresenter get() {
    // Fields are assigned only after the constructor finishes, so the constructor sees them all as
    // null.
    BrushScoreRankPresenter instance = newBrushScoreRankPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BrushScoreRankPresenter_MembersInjector.injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    return instance;
  }

  public static BrushScoreRankPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    return new BrushScoreRankPresenter_Factory(lifecycleProvider, contextProvider, blossomServiceImplProvider);
  }

  /**
   * Bare presenter with nothing injected; its fields stay null until a setter or the members
   * injector runs.
   */
  public static BrushScoreRankPresenter newBrushScoreRankPresenter() {
    return new BrushScoreRankPresenter();
  }
}
