/*
 * Dagger module that binds LuckDrawService to LuckDrawServiceImpl by returning the instance Dagger
 * passes in.
 */
package com.jalvafen.injection.module

import com.jalvafen.service.LuckDrawService
import com.jalvafen.service.impl.LuckDrawServiceImpl
import dagger.Module
import dagger.Provides

@Module
class LuckDrawModule {
    @Provides
    fun providesLuckDrawService(luckDrawServiceImpl: LuckDrawServiceImpl):LuckDrawService{
        return luckDrawServiceImpl
    }
}
