/*
 * Dagger module that binds ShoppingService to ShoppingServiceImpl by returning the instance Dagger
 * passes in.
 */
package com.jalvafen.injection.module

import com.jalvafen.service.ShoppingService
import com.jalvafen.service.impl.ShoppingServiceImpl
import dagger.Module
import dagger.Provides

@Module
class ShoppingModule {
    @Provides
    fun providesShoppingService(shoppingServiceImpl: ShoppingServiceImpl): ShoppingService {
        return shoppingServiceImpl
    }
}
