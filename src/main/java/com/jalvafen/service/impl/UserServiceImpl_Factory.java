/*
 * Provides UserServiceImpl objects for Dagger. It constructs one with no arguments and hands it,
 * with a repository from the stored provider, to the members injector's static setter.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserServiceImpl_Factory implements Factory<UserServiceImpl> {
  private final Provider<UserRepository> repositoryProvider;

  public UserServiceImpl_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserServiceImpl get() {
    UserServiceImpl instance = newUserServiceImpl();
    // The provider is asked on each get, so whether the repository is shared is decided by how the
    // provider is bound.
    UserServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static UserServiceImpl_Factory create(Provider<UserRepository> repositoryProvider) {
    return new UserServiceImpl_Factory(repositoryProvider);
  }

  public static UserServiceImpl newUserServiceImpl() {
    return new UserServiceImpl();
  }
}
