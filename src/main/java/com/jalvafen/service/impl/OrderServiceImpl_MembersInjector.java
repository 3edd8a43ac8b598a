/*
 * Injects the OrderRepository into the repository field of OrderServiceImpl instances after
 * construction. The value comes either from the held provider or from one the caller supplies.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderServiceImpl_MembersInjector implements MembersInjector<OrderServiceImpl> {
  /**
   * The only state, fixed at construction. It is read on every injectMembers call, and
   * injectRepository ignores it.
   */
  private final Provider<OrderRepository> repositoryProvider;

  public OrderServiceImpl_MembersInjector(Provider<OrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OrderServiceImpl> create(
      Provider<OrderRepository> repositoryProvider) {
    return new OrderServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(OrderServiceImpl instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(OrderServiceImpl instance, OrderRepository repository) {
    instance.repository = repository;
  }
}
