/*
 * Assigns a DoctorRepository to the repository field of DoctorServiceImpl objects built elsewhere.
 * It does this either through injectMembers with the held provider or through the static
 * injectRepository.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.DoctorRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorServiceImpl_MembersInjector implements MembersInjector<DoctorServiceImpl> {
  private final Provider<DoctorRepository> repositoryProvider;

  public DoctorServiceImpl_MembersInjector(Provider<DoctorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DoctorServiceImpl> create(
      Provider<DoctorRepository> repositoryProvider) {
    return new DoctorServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DoctorServiceImpl instance) {
    // The provider is queried on each call, so whether instances share one repository depends on
    // how that provider is bound.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(DoctorServiceImpl instance, DoctorRepository repository) {
    instance.repository = repository;
  }
}
