/*
 * Fills the lifecycle provider, context and shopping service fields of a ShoppingCartPresenter
 * that already exists. The three providers are captured at construction and read only inside
 * injectMembers. That method writes the base fields through BasePresenter_MembersInjector before
 * the subclass field, the order javax.inject requires. The static setter is also used by
 * ShoppingCartPresenter_Factory.get(), so both creation paths write the shopping service field the
 * same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartPresenter_MembersInjector
    implements MembersInjector<ShoppingCartPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public ShoppingCartPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  public static MembersInjector<ShoppingCartPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new ShoppingCartPresenter_MembersInjector(
        lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  /**
   * Every call reads all three providers again, so repeated injection overwrites each field with
   * the current provider results.
   */
  @Override
  public void injectMembers(ShoppingCartPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
  }

  /**
   * Plain assignment with no null check; the field must stay visible to this package for it to
   * compile.
   */
  public static void injectShoppingServiceImpl(
      ShoppingCartPresenter instance, ShoppingServiceImpl shoppingServiceImpl) {
    instance.shoppingServiceImpl = shoppingServiceImpl;
  }
}
