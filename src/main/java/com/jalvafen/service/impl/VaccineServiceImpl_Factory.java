/*
 * Produces VaccineServiceImpl instances for Dagger in a fixed order: construct with no arguments,
 * then set the repository from the provider through the members injector's static setter.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.VaccineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VaccineServiceImpl_Factory implements Factory<VaccineServiceImpl> {
  private final Provider<VaccineRepository> repositoryProvider;

  public VaccineServiceImpl_Factory(Provider<VaccineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VaccineServiceImpl get() {
    VaccineServiceImpl instance = newVaccineServiceImpl();
    VaccineServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    // The repository is therefore absent during the constructor but present by the time the caller
    // receives the instance.
    return instance;
  }

  public static VaccineServiceImpl_Factory create(
      Provider<VaccineRepository> repositoryProvider) {
    return new VaccineServiceImpl_Factory(repositoryProvider);
  }

  public static VaccineServiceImpl newVaccineServiceImpl() {
    return new VaccineServiceImpl();
  }
}
