/*
 * Sets the lifecycle provider, context and blossom service on a BrushScoreRankPresenter that
 * already exists. Each injectMembers call takes one value from every provider. The first two
 * values go through BasePresenter_MembersInjector and the last through the static setter, which
 * the matching factory also uses.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrushScoreRankPresenter_MembersInjector implements MembersInjector<BrushScoreRankPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  /**
   * Keeps the providers; no service is obtained until injectMembers runs.
   */
  public BrushScoreRankPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
  }

  public static MembersInjector<BrushScoreRankPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    return new BrushScoreRankPresenter_MembersInjector(lifecycleProvider, contextProvider, blossomServiceImplProvider);
  }

  @Override
  public void injectMembers(BrushScoreRankPresenter instance) {
    // Repeated calls overwrite all three fields with fresh provider values.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
  }

  /**
   * Direct field write, so blossomServiceImpl must not become private; a null argument is stored
   * unchecked.
   */
  public static void injectBlossomServiceImpl(BrushScoreRankPresenter instance,
      BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }
}
