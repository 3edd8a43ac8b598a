/*
 * Fills the repository field of an existing BlossomServiceImpl. The value comes either from the
 * provider kept at creation or from a repository the caller passes in directly.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.BlossomRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlossomServiceImpl_MembersInjector implements MembersInjector<BlossomServiceImpl> {
  private final Provider<BlossomRepository> repositoryProvider;

  public BlossomServiceImpl_MembersInjector(Provider<BlossomRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BlossomServiceImpl> create(
      Provider<BlossomRepository> repositoryProvider) {
    return new BlossomServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BlossomServiceImpl instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(BlossomServiceImpl instance, BlossomRepository repository) {
    // This is a plain assignment with no check, so it replaces any repository already set and
    // accepts whatever value is given.
    instance.repository = repository;
  }
}
