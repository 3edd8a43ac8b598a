/*
 * Builds ShoppingCategoryPresenter objects. get() calls the no-argument constructor, then sets the
 * base lifecycle provider and context through BasePresenter_MembersInjector, then the shopping
 * service through the static setter on ShoppingCategoryPresenter_MembersInjector. The superclass
 * fields are written before the subclass field. The three providers are stored at construction and
 * read only inside get().
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCategoryPresenter_Factory implements Factory<ShoppingCategoryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public ShoppingCategoryPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  /**
   * Each call returns a separate presenter and makes a fresh get() on every provider; whatever
   * comes back, null included, is stored.
   */
  @Override
  public ShoppingCategoryPresenter get() {
    ShoppingCategoryPresenter instance = new ShoppingCategoryPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    ShoppingCategoryPresenter_MembersInjector.injectShoppingServiceImpl(
        instance, shoppingServiceImplProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; nothing is resolved until get() runs.
   */
  public static ShoppingCategoryPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new ShoppingCategoryPresenter_Factory(
        lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  /**
   * Returns a presenter with none of the three injectable fields set.
   */
  public static ShoppingCategoryPresenter newShoppingCategoryPresenter() {
    return new ShoppingCategoryPresenter();
  }
}
