/*
 * Dagger module whose provider returns the injected OrderServiceImpl wherever OrderService is
 * requested.
 */
package com.jalvafen.injection.module

import com.jalvafen.service.OrderService
import com.jalvafen.service.impl.OrderServiceImpl
import dagger.Module
import dagger.Provides

@Module
class OrderModule {
    @Provides
    fun providesOrderService(orderServiceImpl: OrderServiceImpl):OrderService{
        return orderServiceImpl
    }
}
