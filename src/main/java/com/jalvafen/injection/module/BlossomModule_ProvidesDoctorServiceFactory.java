/*
 * Dagger factory that produces a BlossomService by passing an implementation from the held
 * Provider into BlossomModule.providesDoctorService. get() asks the provider for an implementation
 * on every call, while the static proxy serves callers that already hold both objects.
 */
package com.jalvafen.injection.module;

import com.jalvafen.service.BlossomService;
import com.jalvafen.service.impl.BlossomServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlossomModule_ProvidesDoctorServiceFactory implements Factory<BlossomService> {
  private final BlossomModule module;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  public BlossomModule_ProvidesDoctorServiceFactory(
      BlossomModule module, Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    this.module = module;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
  }

  @Override
  public BlossomService get() {
    // This class does not cache anything. Whether repeated get() calls return the same object
    // depends on the provider and the module method.
    return Preconditions.checkNotNull(
        module.providesDoctorService(blossomServiceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlossomModule_ProvidesDoctorServiceFactory create(
      BlossomModule module, Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    return new BlossomModule_ProvidesDoctorServiceFactory(module, blossomServiceImplProvider);
  }

  /**
   * Throws NullPointerException with the message if the module method returns null.
   */
  public static BlossomService proxyProvidesDoctorService(BlossomModule instance, BlossomServiceImpl blossomServiceImpl) {
    return Preconditions.checkNotNull(
        instance.providesDoctorService(blossomServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
