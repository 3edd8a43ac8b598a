/*
 * Dagger module that binds BlossomService to BlossomServiceImpl by returning the instance Dagger
 * passes in.
 */
package com.jalvafen.injection.module

import com.jalvafen.service.BlossomService
import com.jalvafen.service.impl.BlossomServiceImpl
import dagger.Module
import dagger.Provides

@Module
class BlossomModule {
    @Provides
    fun providesDoctorService(blossomServiceImpl: BlossomServiceImpl):BlossomService{
        return blossomServiceImpl
    }
}
