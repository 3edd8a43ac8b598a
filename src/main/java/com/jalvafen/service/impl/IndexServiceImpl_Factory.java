/*
 * Makes IndexServiceImpl instances for Dagger. get calls newIndexServiceImpl, passes the result
 * with a fresh provider lookup to the members injector's setter, and returns it.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.IndexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexServiceImpl_Factory implements Factory<IndexServiceImpl> {
  /**
   * Held for the factory's lifetime and consulted once per get call. The constructor never touches
   * it.
   */
  private final Provider<IndexRepository> repositoryProvider;

  public IndexServiceImpl_Factory(Provider<IndexRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IndexServiceImpl get() {
    IndexServiceImpl instance = newIndexServiceImpl();
    IndexServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static IndexServiceImpl_Factory create(Provider<IndexRepository> repositoryProvider) {
    return new IndexServiceImpl_Factory(repositoryProvider);
  }

  public static IndexServiceImpl newIndexServiceImpl() {
    return new IndexServiceImpl();
  }
}
