/*
 * Fills the lifecycle provider, context and shopping service fields of a
 * SecondCategoryListPresenter that already exists. The three providers are stored at construction,
 * and each is read only when injectMembers runs. The base-class fields are written through
 * BasePresenter_MembersInjector before the subclass field, the supertype-first order javax.inject
 * requires. The static setter is also called by SecondCategoryListPresenter_Factory.get() on
 * presenters it builds itself.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondCategoryListPresenter_MembersInjector
    implements MembersInjector<SecondCategoryListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public SecondCategoryListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  public static MembersInjector<SecondCategoryListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new SecondCategoryListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  /**
   * Every call asks each provider again, so repeated injection replaces all three fields, and any
   * null a provider returns is stored as it is.
   */
  @Override
  public void injectMembers(SecondCategoryListPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
  }

  /**
   * A direct field write, so the field must stay visible to this package; this one method is
   * shared by the injector and the factory path.
   */
  public static void injectShoppingServiceImpl(
      SecondCategoryListPresenter instance, ShoppingServiceImpl shoppingServiceImpl) {
    instance.shoppingServiceImpl = shoppingServiceImpl;
  }
}
