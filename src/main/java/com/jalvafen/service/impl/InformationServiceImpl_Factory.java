/*
 * Supplies InformationServiceImpl objects for Dagger. It constructs one with no arguments and then
 * sets its repository field from the InformationRepository provider through the members injector's
 * static method.
 */
package com.jalvafen.service.impl;

import com.jalvafen.data.repository.InformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationServiceImpl_Factory implements Factory<InformationServiceImpl> {
  private final Provider<InformationRepository> repositoryProvider;

  public InformationServiceImpl_Factory(Provider<InformationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InformationServiceImpl get() {
    InformationServiceImpl instance = newInformationServiceImpl();
    // Order matters here: during the constructor the repository has not been assigned yet, so any
    // use of it there would not see the injected value.
    InformationServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static InformationServiceImpl_Factory create(
      Provider<InformationRepository> repositoryProvider) {
    return new InformationServiceImpl_Factory(repositoryProvider);
  }

  public static InformationServiceImpl newInformationServiceImpl() {
    return new InformationServiceImpl();
  }
}
