/*
 * Dagger module whose provider returns the injected UserServiceImpl wherever UserService is
 * requested.
 */
package com.jalvafen.injection.module

import com.jalvafen.service.UserService
import com.jalvafen.service.impl.UserServiceImpl
import dagger.Module
import dagger.Provides

@Module
class UserModule {
    @Provides
    fun providesUserService(userService: UserServiceImpl): UserService {
        return userService
    }
}
