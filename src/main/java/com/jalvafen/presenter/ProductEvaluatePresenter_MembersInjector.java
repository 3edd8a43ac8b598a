/*
 * Supplies the dependencies of an existing ProductEvaluatePresenter. injectMembers takes one value
 * from each of the three providers. The lifecycle provider and context are set through the base
 * presenter's injector, and the shopping service is then set with this class's static setter. That
 * setter is also called by ProductEvaluatePresenter_Factory, keeping both creation paths
 * consistent.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductEvaluatePresenter_MembersInjector implements MembersInjector<ProductEvaluatePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  /**
   * Only keeps the providers; failures in them appear later, during injection.
   */
  public ProductEvaluatePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  public static MembersInjector<ProductEvaluatePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new ProductEvaluatePresenter_MembersInjector(lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  /**
   * Each invocation resolves every provider anew, so a second call may overwrite the presenter's
   * earlier objects.
   */
  @Override
  public void injectMembers(ProductEvaluatePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
  }

  /**
   * Writes shoppingServiceImpl directly on the presenter with no validation, so null is accepted
   * and stored.
   */
  public static void injectShoppingServiceImpl(ProductEvaluatePresenter instance,
      ShoppingServiceImpl shoppingServiceImpl) {
    instance.shoppingServiceImpl = shoppingServiceImpl;
  }
}
