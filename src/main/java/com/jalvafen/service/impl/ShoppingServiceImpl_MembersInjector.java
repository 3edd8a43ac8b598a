/*
 * Fills ShoppingServiceImpl's repository field on objects built elsewhere. injectMembers reads the
 * held provider, while injectRepository assigns a caller-supplied value and is what the factory
 * calls.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.ShoppingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingServiceImpl_MembersInjector implements MembersInjector<ShoppingServiceImpl> {
  private final Provider<ShoppingRepository> repositoryProvider;

  public ShoppingServiceImpl_MembersInjector(Provider<ShoppingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ShoppingServiceImpl> create(
      Provider<ShoppingRepository> repositoryProvider) {
    return new ShoppingServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ShoppingServiceImpl instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ShoppingServiceImpl instance,
      ShoppingRepository repository) {
    // Overwrites any value already present, with no null check, so injecting twice keeps the last
    // repository.
    instance.repository = repository;
  }
}
