/*
 * Dagger module whose provider returns the injected IndexServiceImpl wherever IndexService is
 * requested.
 */
package com.jalvafen.injection.module

import com.jalvafen.service.IndexService
import com.jalvafen.service.impl.IndexServiceImpl
import dagger.Module
import dagger.Provides

@Module
class IndexModule {
    @Provides
    fun providesIndexService(indexServiceImpl: IndexServiceImpl): IndexService {
        return indexServiceImpl
    }
}
