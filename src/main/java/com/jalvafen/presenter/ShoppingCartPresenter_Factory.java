/*
 * Builds ShoppingCartPresenter objects. get() calls the no-argument constructor, then sets the
 * base lifecycle provider and context through BasePresenter_MembersInjector, then the shopping
 * service through ShoppingCartPresenter_MembersInjector. The superclass fields come first, and the
 * field writes themselves live in those two setter classes.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public ShoppingCartPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  /**
   * Returns a separate presenter on every call and calls each of the three providers again; null
   * values are stored unchecked.
   */
  @Override
  public ShoppingCartPresenter get() {
    ShoppingCartPresenter instance = new ShoppingCartPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    ShoppingCartPresenter_MembersInjector.injectShoppingServiceImpl(
        instance, shoppingServiceImplProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; the providers are only kept, not read.
   */
  public static ShoppingCartPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new ShoppingCartPresenter_Factory(
        lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  /**
   * Yields a presenter whose lifecycle provider, context and shopping service are all unset.
   */
  public static ShoppingCartPresenter newShoppingCartPresenter() {
    return new ShoppingCartPresenter();
  }
}
