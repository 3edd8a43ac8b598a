/*
 * Creates ready-to-use BestRecommendPresenter objects. get() runs the no-argument constructor,
 * assigns the lifecycle provider and context defined on the base presenter, then assigns
 * shoppingServiceImpl via the static setter of BestRecommendPresenter_MembersInjector. The three
 * providers are stored once and queried on each get(), so every call gives a new presenter and
 * this factory keeps none.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BestRecommendPresenter_Factory implements Factory<BestRecommendPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public BestRecommendPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  @Override
  public BestRecommendPresenter get() {
    BestRecommendPresenter instance = new BestRecommendPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Reusing the members injector's setter keeps the field assignment in one place for both
    // construction and later injection.
    BestRecommendPresenter_MembersInjector.injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    return instance;
  }

  public static BestRecommendPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new BestRecommendPresenter_Factory(lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  /**
   * Returns the instance before any injection, so shoppingServiceImpl and the base fields remain
   * unassigned.
   */
  public static BestRecommendPresenter newBestRecommendPresenter() {
    return new BestRecommendPresenter();
  }
}
