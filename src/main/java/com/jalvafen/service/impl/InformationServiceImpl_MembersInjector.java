/*
 * Completes an InformationServiceImpl after construction by setting its repository field.
 * injectMembers supplies the value from the held provider, and injectRepository accepts one
 * directly.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.InformationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationServiceImpl_MembersInjector implements MembersInjector<InformationServiceImpl> {
  private final Provider<InformationRepository> repositoryProvider;

  public InformationServiceImpl_MembersInjector(
      Provider<InformationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<InformationServiceImpl> create(
      Provider<InformationRepository> repositoryProvider) {
    return new InformationServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(InformationServiceImpl instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The factory uses this as well. Calling it twice leaves the instance with the last repository
   * given, and no null check is made.
   */
  public static void injectRepository(InformationServiceImpl instance,
      InformationRepository repository) {
    instance.repository = repository;
  }
}
