/*
 * Sets the repository field on LuckDrawServiceImpl objects that already exist. The
 * LuckDrawRepository is read from the stored provider in injectMembers or taken as an argument in
 * the static injectRepository.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.LuckDrawRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LuckDrawServiceImpl_MembersInjector implements MembersInjector<LuckDrawServiceImpl> {
  private final Provider<LuckDrawRepository> repositoryProvider;

  public LuckDrawServiceImpl_MembersInjector(Provider<LuckDrawRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LuckDrawServiceImpl> create(
      Provider<LuckDrawRepository> repositoryProvider) {
    return new LuckDrawServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LuckDrawServiceImpl instance) {
    // A new provider lookup happens on every injection request, rather than once when the injector
    // is made.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(LuckDrawServiceImpl instance,
      LuckDrawRepository repository) {
    instance.repository = repository;
  }
}
