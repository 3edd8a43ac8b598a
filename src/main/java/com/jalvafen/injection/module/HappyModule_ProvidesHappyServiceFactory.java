/*
 * Dagger factory that produces a HappyService from HappyModule.providesHappyService, fed by a
 * HappyServiceImpl provider. The module's result is null-checked both in get() and in the static
 * proxy.
 */
package com.jalvafen.injection.module;

import com.jalvafen.service.HappyService;
import com.jalvafen.service.impl.HappyServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HappyModule_ProvidesHappyServiceFactory implements Factory<HappyService> {
  private final HappyModule module;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  public HappyModule_ProvidesHappyServiceFactory(
      HappyModule module, Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.module = module;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  @Override
  public HappyService get() {
    // Asks the provider for a new lookup on every call. A null return from the module throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesHappyService(happyServiceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores both arguments unchecked, so null problems show up only when get() runs.
   */
  public static HappyModule_ProvidesHappyServiceFactory create(
      HappyModule module, Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new HappyModule_ProvidesHappyServiceFactory(module, happyServiceImplProvider);
  }

  /**
   * Same contract as get(), but with the implementation supplied directly.
   */
  public static HappyService proxyProvidesHappyService(HappyModule instance, HappyServiceImpl happyServiceImpl) {
    return Preconditions.checkNotNull(
        instance.providesHappyService(happyServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
