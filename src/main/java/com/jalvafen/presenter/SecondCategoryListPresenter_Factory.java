/*
 * Builds ready-to-use SecondCategoryListPresenter objects. get() calls the no-argument
 * constructor, then fills the base lifecycle provider and context, and then the shopping service.
 * It borrows the static setters of BasePresenter_MembersInjector and
 * SecondCategoryListPresenter_MembersInjector, so the field writes live in those two classes and
 * the superclass fields are set first.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondCategoryListPresenter_Factory
    implements Factory<SecondCategoryListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public SecondCategoryListPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  /**
   * Each call returns a separate presenter and calls every provider again. A field this presenter
   * gains is only filled on this path if a matching setter call is written here.
   */
  @Override
  public SecondCategoryListPresenter get() {
    SecondCategoryListPresenter instance = new SecondCategoryListPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    SecondCategoryListPresenter_MembersInjector.injectShoppingServiceImpl(
        instance, shoppingServiceImplProvider.get());
    return instance;
  }

  public static SecondCategoryListPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new SecondCategoryListPresenter_Factory(
        lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  /**
   * Returns a presenter with none of the three fields that get() fills.
   */
  public static SecondCategoryListPresenter newSecondCategoryListPresenter() {
    return new SecondCategoryListPresenter();
  }
}
