/*
 * Produces LuckDrawServiceImpl instances for Dagger. The no-argument constructor runs first, then
 * the members injector's static setter stores a repository drawn from the provider held by this
 * factory.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.LuckDrawRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LuckDrawServiceImpl_Factory implements Factory<LuckDrawServiceImpl> {
  private final Provider<LuckDrawRepository> repositoryProvider;

  public LuckDrawServiceImpl_Factory(Provider<LuckDrawRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LuckDrawServiceImpl get() {
    LuckDrawServiceImpl instance = newLuckDrawServiceImpl();
    LuckDrawServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static LuckDrawServiceImpl_Factory create(
      Provider<LuckDrawRepository> repositoryProvider) {
    return new LuckDrawServiceImpl_Factory(repositoryProvider);
  }

  /**
   * Returns an instance whose repository has not been set; within this class, only get adds it.
   */
  public static LuckDrawServiceImpl newLuckDrawServiceImpl() {
    return new LuckDrawServiceImpl();
  }
}
