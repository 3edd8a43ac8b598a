/*
 * Sets the repository field on an existing VaccineServiceImpl. The VaccineRepository is taken from
 * the stored provider in injectMembers or directly from the caller in injectRepository.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.VaccineRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VaccineServiceImpl_MembersInjector implements MembersInjector<VaccineServiceImpl> {
  private final Provider<VaccineRepository> repositoryProvider;

  public VaccineServiceImpl_MembersInjector(Provider<VaccineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VaccineServiceImpl> create(
      Provider<VaccineRepository> repositoryProvider) {
    return new VaccineServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VaccineServiceImpl instance) {
    // The provider is consulted on every call, and the value goes through the same static setter
    // the factory uses.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(VaccineServiceImpl instance, VaccineRepository repository) {
    instance.repository = repository;
  }
}
