/*
 * Dagger factory that produces a DoctorService by passing a DoctorServiceImpl from the provider
 * into DoctorModule.providesDoctorService. get() and the static proxy run the same null check on
 * the module's result.
 */
package com.jalvafen.injection.module;

import com.jalvafen.service.DoctorService;
import com.jalvafen.service.impl.DoctorServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoctorModule_ProvidesDoctorServiceFactory implements Factory<DoctorService> {
  private final DoctorModule module;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public DoctorModule_ProvidesDoctorServiceFactory(
      DoctorModule module, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.module = module;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  @Override
  public DoctorService get() {
    // The implementation is requested from the provider on every get() call, so any reuse of
    // instances depends on that provider's scope.
    return Preconditions.checkNotNull(
        module.providesDoctorService(doctorServiceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider without checking them for null. A null argument fails only
   * later, when get() is called.
   */
  public static DoctorModule_ProvidesDoctorServiceFactory create(
      DoctorModule module, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new DoctorModule_ProvidesDoctorServiceFactory(module, doctorServiceImplProvider);
  }

  /**
   * Lets callers with a ready implementation skip the provider; a null result throws
   * NullPointerException.
   */
  public static DoctorService proxyProvidesDoctorService(DoctorModule instance, DoctorServiceImpl doctorServiceImpl) {
    return Preconditions.checkNotNull(
        instance.providesDoctorService(doctorServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
