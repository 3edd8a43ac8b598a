/*
 * Dagger factory that produces an OrderService by passing an OrderServiceImpl from the provider
 * into OrderModule.providesOrderService. get() and the static proxy share the same non-null rule.
 */
package com.jalvafen.injection.module;

import com.jalvafen.service.OrderService;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvidesOrderServiceFactory implements Factory<OrderService> {
  private final OrderModule module;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public OrderModule_ProvidesOrderServiceFactory(
      OrderModule module, Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.module = module;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public OrderService get() {
    // Looks up the provider on every call and keeps no result. A null return from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesOrderService(orderServiceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the arguments without validation, so a null module or provider fails at get().
   */
  public static OrderModule_ProvidesOrderServiceFactory create(
      OrderModule module, Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderModule_ProvidesOrderServiceFactory(module, orderServiceImplProvider);
  }

  /**
   * Skips the provider when the caller already has the implementation.
   */
  public static OrderService proxyProvidesOrderService(OrderModule instance, OrderServiceImpl orderServiceImpl) {
    return Preconditions.checkNotNull(
        instance.providesOrderService(orderServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
