/*
 * Creates OrderServiceImpl objects for Dagger. Each is constructed with no arguments, and its
 * repository is then assigned through the members injector's static setter using the stored
 * provider.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderServiceImpl_Factory implements Factory<OrderServiceImpl> {
  private final Provider<OrderRepository> repositoryProvider;

  public OrderServiceImpl_Factory(Provider<OrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderServiceImpl get() {
    OrderServiceImpl instance = newOrderServiceImpl();
    // If the provider throws, the exception leaves get and the half-built instance is not
    // returned.
    OrderServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static OrderServiceImpl_Factory create(Provider<OrderRepository> repositoryProvider) {
    return new OrderServiceImpl_Factory(repositoryProvider);
  }

  public static OrderServiceImpl newOrderServiceImpl() {
    return new OrderServiceImpl();
  }
}
