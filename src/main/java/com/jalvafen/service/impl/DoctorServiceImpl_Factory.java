/*
 * Creates DoctorServiceImpl instances for Dagger. It pairs the no-argument constructor with the
 * members injector's static setter, so each object returned by get already holds a
 * DoctorRepository.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.DoctorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoctorServiceImpl_Factory implements Factory<DoctorServiceImpl> {
  private final Provider<DoctorRepository> repositoryProvider;

  public DoctorServiceImpl_Factory(Provider<DoctorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DoctorServiceImpl get() {
    DoctorServiceImpl instance = newDoctorServiceImpl();
    DoctorServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static DoctorServiceImpl_Factory create(Provider<DoctorRepository> repositoryProvider) {
    return new DoctorServiceImpl_Factory(repositoryProvider);
  }

  /**
   * Builds the service without its repository, so a caller using this alone must set the field
   * itself, as get does.
   */
  public static DoctorServiceImpl newDoctorServiceImpl() {
    return new DoctorServiceImpl();
  }
}
