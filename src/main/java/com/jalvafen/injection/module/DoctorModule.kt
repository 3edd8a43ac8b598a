/*
 * Dagger module that binds DoctorService to DoctorServiceImpl by returning the injected
 * implementation unchanged.
 */
package com.jalvafen.injection.module

import com.jalvafen.service.DoctorService
import com.jalvafen.service.impl.DoctorServiceImpl
import dagger.Module
import dagger.Provides

@Module
class DoctorModule {
    @Provides
    fun providesDoctorService(doctorServiceImpl: DoctorServiceImpl):DoctorService{
        return doctorServiceImpl
    }
}
