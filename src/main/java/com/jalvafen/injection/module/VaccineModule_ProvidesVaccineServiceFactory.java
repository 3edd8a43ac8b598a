/*
 * Dagger factory that produces a VaccineService by handing a VaccineServiceImpl from its provider
 * to VaccineModule.providesVaccineService. Both get() and the static proxy treat a null result
 * from the module as an error.
 */
package com.jalvafen.injection.module;

import com.jalvafen.service.VaccineService;
import com.jalvafen.service.impl.VaccineServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VaccineModule_ProvidesVaccineServiceFactory implements Factory<VaccineService> {
  private final VaccineModule module;

  private final Provider<VaccineServiceImpl> vaccineServiceImplProvider;

  public VaccineModule_ProvidesVaccineServiceFactory(
      VaccineModule module, Provider<VaccineServiceImpl> vaccineServiceImplProvider) {
    this.module = module;
    this.vaccineServiceImplProvider = vaccineServiceImplProvider;
  }

  @Override
  public VaccineService get() {
    // Asks the provider on every call and keeps no result, so whether callers share a service
    // depends on that provider. A null module result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providesVaccineService(vaccineServiceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider unchecked; a null shows up at the first get().
   */
  public static VaccineModule_ProvidesVaccineServiceFactory create(
      VaccineModule module, Provider<VaccineServiceImpl> vaccineServiceImplProvider) {
    return new VaccineModule_ProvidesVaccineServiceFactory(module, vaccineServiceImplProvider);
  }

  /**
   * For callers that already hold both objects; it applies the same null check as get().
   */
  public static VaccineService proxyProvidesVaccineService(VaccineModule instance, VaccineServiceImpl vaccineServiceImpl) {
    return Preconditions.checkNotNull(
        instance.providesVaccineService(vaccineServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
