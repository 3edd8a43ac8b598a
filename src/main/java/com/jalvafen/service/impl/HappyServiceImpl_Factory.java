/*
 * Produces HappyServiceImpl objects for Dagger in two steps: construct with no arguments, then set
 * the repository obtained from the provider given to the constructor or to create.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.HappyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HappyServiceImpl_Factory implements Factory<HappyServiceImpl> {
  private final Provider<HappyRepository> repositoryProvider;

  public HappyServiceImpl_Factory(Provider<HappyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HappyServiceImpl get() {
    HappyServiceImpl instance = newHappyServiceImpl();
    HappyServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. It only wraps the provider and does not fetch a
   * repository yet.
   */
  public static HappyServiceImpl_Factory create(Provider<HappyRepository> repositoryProvider) {
    return new HappyServiceImpl_Factory(repositoryProvider);
  }

  public static HappyServiceImpl newHappyServiceImpl() {
    return new HappyServiceImpl();
  }
}
