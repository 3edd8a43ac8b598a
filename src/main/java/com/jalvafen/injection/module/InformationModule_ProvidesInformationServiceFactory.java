/*
 * Dagger factory that produces an InformationService from
 * InformationModule.providesInformationService, which receives an InformationServiceImpl from the
 * provider. get() and the static proxy both wrap the call in a null check with the same message.
 */
package com.jalvafen.injection.module;

import com.jalvafen.service.InformationService;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InformationModule_ProvidesInformationServiceFactory implements Factory<InformationService> {
  private final InformationModule module;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  public InformationModule_ProvidesInformationServiceFactory(
      InformationModule module, Provider<InformationServiceImpl> informationServiceImplProvider) {
    this.module = module;
    this.informationServiceImplProvider = informationServiceImplProvider;
  }

  @Override
  public InformationService get() {
    // The provider is queried on every get() call, and this factory caches nothing. Whether
    // callers share one service therefore depends on the provider and the module. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesInformationService(informationServiceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider as given, without null checks.
   */
  public static InformationModule_ProvidesInformationServiceFactory create(
      InformationModule module, Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new InformationModule_ProvidesInformationServiceFactory(module, informationServiceImplProvider);
  }

  /**
   * Same null rule as get(), with the implementation passed in directly.
   */
  public static InformationService proxyProvidesInformationService(InformationModule instance, InformationServiceImpl informationServiceImpl) {
    return Preconditions.checkNotNull(
        instance.providesInformationService(informationServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
