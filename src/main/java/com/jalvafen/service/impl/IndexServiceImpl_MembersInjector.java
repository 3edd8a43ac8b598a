/*
 * Injects an IndexRepository into an already constructed IndexServiceImpl by assigning its
 * repository field. The value comes from the stored provider or from the argument of the static
 * method.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.IndexRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexServiceImpl_MembersInjector implements MembersInjector<IndexServiceImpl> {
  private final Provider<IndexRepository> repositoryProvider;

  public IndexServiceImpl_MembersInjector(Provider<IndexRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<IndexServiceImpl> create(
      Provider<IndexRepository> repositoryProvider) {
    return new IndexServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(IndexServiceImpl instance) {
    // Each call fetches from the provider anew before delegating to the static setter.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(IndexServiceImpl instance, IndexRepository repository) {
    instance.repository = repository;
  }
}
