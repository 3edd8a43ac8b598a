/*
 * Dagger module that binds InformationService to InformationServiceImpl by returning the
 * implementation Dagger passes in.
 */
package com.jalvafen.injection.module

import com.jalvafen.service.InformationService
import com.jalvafen.service.impl.InformationServiceImpl
import dagger.Module
import dagger.Provides

@Module
class InformationModule {
    @Provides
    fun providesInformationService(informationServiceImpl: InformationServiceImpl): InformationService {
        return informationServiceImpl
    }
}
