/*
 * Supplies BlossomServiceImpl objects through Dagger's Factory interface. It constructs each one
 * and then fills its repository field from the stored provider.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.BlossomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlossomServiceImpl_Factory implements Factory<BlossomServiceImpl> {
  private final Provider<BlossomRepository> repositoryProvider;

  public BlossomServiceImpl_Factory(Provider<BlossomRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlossomServiceImpl get() {
    BlossomServiceImpl instance = newBlossomServiceImpl();
    // The field is set only after the constructor returns, so the constructor itself cannot use
    // the repository. The provider is asked again on every get call.
    BlossomServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static BlossomServiceImpl_Factory create(Provider<BlossomRepository> repositoryProvider) {
    return new BlossomServiceImpl_Factory(repositoryProvider);
  }

  public static BlossomServiceImpl newBlossomServiceImpl() {
    return new BlossomServiceImpl();
  }
}
