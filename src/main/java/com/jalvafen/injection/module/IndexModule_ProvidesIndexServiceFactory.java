/*
 * Dagger factory that produces an IndexService by calling IndexModule.providesIndexService with an
 * IndexServiceImpl obtained from the provider. get() and the static proxy both refuse a null
 * result.
 */
package com.jalvafen.injection.module;

import com.jalvafen.service.IndexService;
import com.jalvafen.service.impl.IndexServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndexModule_ProvidesIndexServiceFactory implements Factory<IndexService> {
  private final IndexModule module;

  private final Provider<IndexServiceImpl> indexServiceImplProvider;

  public IndexModule_ProvidesIndexServiceFactory(
      IndexModule module, Provider<IndexServiceImpl> indexServiceImplProvider) {
    this.module = module;
    this.indexServiceImplProvider = indexServiceImplProvider;
  }

  @Override
  public IndexService get() {
    // Performs a provider lookup on each call, and the factory itself keeps no result. If the
    // module returns null, a NullPointerException is thrown.
    return Preconditions.checkNotNull(
        module.providesIndexService(indexServiceImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Neither argument is null-checked here; a missing one fails at the first get().
   */
  public static IndexModule_ProvidesIndexServiceFactory create(
      IndexModule module, Provider<IndexServiceImpl> indexServiceImplProvider) {
    return new IndexModule_ProvidesIndexServiceFactory(module, indexServiceImplProvider);
  }

  /**
   * Bypasses the provider for callers that already hold an implementation.
   */
  public static IndexService proxyProvidesIndexService(IndexModule instance, IndexServiceImpl indexServiceImpl) {
    return Preconditions.checkNotNull(
        instance.providesIndexService(indexServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
