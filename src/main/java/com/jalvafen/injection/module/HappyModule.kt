/*
 * Dagger module whose provider returns the injected HappyServiceImpl wherever HappyService is
 * requested.
 */
package com.jalvafen.injection.module

import com.jalvafen.service.HappyService
import com.jalvafen.service.impl.HappyServiceImpl
import dagger.Module
import dagger.Provides

@Module
class HappyModule {
    @Provides
    fun providesHappyService(happyServiceImpl: HappyServiceImpl): HappyService {
        return happyServiceImpl
    }
}
