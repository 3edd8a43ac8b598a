/*
 * Dagger factory that produces a LuckDrawService by giving LuckDrawModule.providesLuckDrawService
 * an implementation taken from its provider. Both get() and the static proxy turn a null module
 * result into a NullPointerException.
 */
package com.jalvafen.injection.module;

import com.jalvafen.service.LuckDrawService;
import com.jalvafen.service.impl.LuckDrawServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LuckDrawModule_ProvidesLuckDrawServiceFactory implements Factory<LuckDrawService> {
  private final LuckDrawModule module;

  private final Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider;

  public LuckDrawModule_ProvidesLuckDrawServiceFactory(
      LuckDrawModule module, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider) {
    this.module = module;
    this.luckDrawServiceImplProvider = luckDrawServiceImplProvider;
  }

  @Override
  public LuckDrawService get() {
    // Each call asks the provider again and keeps no reference to the result, so instance reuse is
    // decided by the provider's scope, not by this class.
    return Preconditions.checkNotNull(
        module.providesLuckDrawService(luckDrawServiceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Accepts both arguments unchecked; a null one surfaces only at get().
   */
  public static LuckDrawModule_ProvidesLuckDrawServiceFactory create(
      LuckDrawModule module, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider) {
    return new LuckDrawModule_ProvidesLuckDrawServiceFactory(module, luckDrawServiceImplProvider);
  }

  /**
   * For callers that already hold a LuckDrawServiceImpl. It applies the same null check as get().
   */
  public static LuckDrawService proxyProvidesLuckDrawService(LuckDrawModule instance, LuckDrawServiceImpl luckDrawServiceImpl) {
    return Preconditions.checkNotNull(
        instance.providesLuckDrawService(luckDrawServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
