/*
 * Dagger factory that produces a ShoppingService from ShoppingModule.providesShoppingService, fed
 * with a ShoppingServiceImpl obtained through the provider. get() and the static proxy both reject
 * a null result.
 */
package com.jalvafen.injection.module;

import com.jalvafen.service.ShoppingService;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingModule_ProvidesShoppingServiceFactory implements Factory<ShoppingService> {
  private final ShoppingModule module;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public ShoppingModule_ProvidesShoppingServiceFactory(
      ShoppingModule module, Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.module = module;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  @Override
  public ShoppingService get() {
    // A fresh provider lookup happens on each call and nothing is stored, so any sharing of one
    // service depends entirely on the provider's scope. A null module result raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesShoppingService(shoppingServiceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Both arguments are kept as given; a null module or provider shows up only at get().
   */
  public static ShoppingModule_ProvidesShoppingServiceFactory create(
      ShoppingModule module, Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new ShoppingModule_ProvidesShoppingServiceFactory(module, shoppingServiceImplProvider);
  }

  /**
   * Same contract as get(), with the implementation supplied by the caller.
   */
  public static ShoppingService proxyProvidesShoppingService(ShoppingModule instance, ShoppingServiceImpl shoppingServiceImpl) {
    return Preconditions.checkNotNull(
        instance.providesShoppingService(shoppingServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
