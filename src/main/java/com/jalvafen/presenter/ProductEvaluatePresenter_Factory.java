/*
 * Provides ProductEvaluatePresenter objects carrying a lifecycle provider, a context and a
 * shopping service. get creates the presenter with its no-argument constructor, fills lifecycle
 * provider and context through the base presenter's injector, and adds the shopping service
 * through ProductEvaluatePresenter_MembersInjector. The providers are set once and asked for a
 * value on every get.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductEvaluatePresenter_Factory implements Factory<ProductEvaluatePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  /**
   * Holds the providers unresolved, so creating the factory has no side effects on the
   * dependencies.
   */
  public ProductEvaluatePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  /**
   * All three fields are assigned before the presenter is returned; the shopping service is set
   * last, after the base fields.
   */
  @Override
  public ProductEvaluatePresenter get() {
    ProductEvaluatePresenter instance = new ProductEvaluatePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ProductEvaluatePresenter_MembersInjector.injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; no provider is read until get.
   */
  public static ProductEvaluatePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new ProductEvaluatePresenter_Factory(lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  /**
   * Gives a presenter with lifecycle provider, context and shopping service left unset.
   */
  public static ProductEvaluatePresenter newProductEvaluatePresenter() {
    return new ProductEvaluatePresenter();
  }
}
