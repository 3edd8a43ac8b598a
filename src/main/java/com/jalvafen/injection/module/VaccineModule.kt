/*
 * Dagger module that binds VaccineService to VaccineServiceImpl by returning the instance Dagger
 * passes in.
 */
package com.jalvafen.injection.module

import com.jalvafen.service.VaccineService
import com.jalvafen.service.impl.VaccineServiceImpl
import dagger.Module
import dagger.Provides

@Module
class VaccineModule {
    @Provides
    fun providesVaccineService(vaccineServiceImpl: VaccineServiceImpl):VaccineService{
        return vaccineServiceImpl
    }
}
