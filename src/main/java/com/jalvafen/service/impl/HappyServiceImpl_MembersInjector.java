/*
 * Sets HappyServiceImpl's repository field after the object exists. The factory reuses the static
 * setter, while injectMembers pulls the value from the stored provider.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.HappyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HappyServiceImpl_MembersInjector implements MembersInjector<HappyServiceImpl> {
  private final Provider<HappyRepository> repositoryProvider;

  public HappyServiceImpl_MembersInjector(Provider<HappyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HappyServiceImpl> create(
      Provider<HappyRepository> repositoryProvider) {
    return new HappyServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HappyServiceImpl instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(HappyServiceImpl instance, HappyRepository repository) {
    // Writes the field directly, so the field must be reachable from this class, and any earlier
    // value is overwritten.
    instance.repository = repository;
  }
}
