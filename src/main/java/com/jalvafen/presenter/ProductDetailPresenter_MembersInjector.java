/*
 * Injects the four dependencies of an already constructed ProductDetailPresenter. injectMembers
 * reads each provider once and writes the lifecycle provider and context through the base
 * presenter's injector. It then writes the shopping service and the user service through this
 * class's own static setters. ProductDetailPresenter_Factory calls those same two setters after
 * building an instance, so injected and factory-built presenters receive their services through
 * the same assignments.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailPresenter_MembersInjector implements MembersInjector<ProductDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Saves the providers for later; the constructor does no resolution.
   */
  public ProductDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<ProductDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ProductDetailPresenter_MembersInjector(lifecycleProvider, contextProvider, shoppingServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Base fields go in before the two service fields, matching the factory's order; repeating the
   * call fetches new values from every provider.
   */
  @Override
  public void injectMembers(ProductDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Sets shoppingServiceImpl on the presenter directly, storing null if that is what is passed.
   */
  public static void injectShoppingServiceImpl(ProductDetailPresenter instance,
      ShoppingServiceImpl shoppingServiceImpl) {
    instance.shoppingServiceImpl = shoppingServiceImpl;
  }

  /**
   * Sets userServiceImpl directly and independently of the shopping service, so either setter can
   * be used alone.
   */
  public static void injectUserServiceImpl(ProductDetailPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
