/*
 * Supplies ShoppingServiceImpl objects for Dagger. get builds one through newShoppingServiceImpl
 * and then sets its repository field with a ShoppingRepository taken from the provider held since
 * creation.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.ShoppingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingServiceImpl_Factory implements Factory<ShoppingServiceImpl> {
  private final Provider<ShoppingRepository> repositoryProvider;

  public ShoppingServiceImpl_Factory(Provider<ShoppingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShoppingServiceImpl get() {
    ShoppingServiceImpl instance = newShoppingServiceImpl();
    ShoppingServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor. No repository is fetched until get is called on the
   * returned factory.
   */
  public static ShoppingServiceImpl_Factory create(
      Provider<ShoppingRepository> repositoryProvider) {
    return new ShoppingServiceImpl_Factory(repositoryProvider);
  }

  public static ShoppingServiceImpl newShoppingServiceImpl() {
    return new ShoppingServiceImpl();
  }
}
