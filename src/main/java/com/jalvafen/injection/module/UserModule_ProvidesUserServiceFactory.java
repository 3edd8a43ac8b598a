/*
 * Dagger factory that produces a UserService by passing a UserServiceImpl from the provider into
 * UserModule.providesUserService. get() and the static proxy both null-check the result.
 */
package com.jalvafen.injection.module;

import com.jalvafen.service.UserService;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesUserServiceFactory implements Factory<UserService> {
  private final UserModule module;

  /**
   * Despite its name, this provider supplies the UserServiceImpl that the module method receives.
   */
  private final Provider<UserServiceImpl> userServiceProvider;

  public UserModule_ProvidesUserServiceFactory(
      UserModule module, Provider<UserServiceImpl> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserService get() {
    // Queries the provider each time and keeps nothing. A null module result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesUserService(userServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does not validate its arguments; nulls fail at get().
   */
  public static UserModule_ProvidesUserServiceFactory create(
      UserModule module, Provider<UserServiceImpl> userServiceProvider) {
    return new UserModule_ProvidesUserServiceFactory(module, userServiceProvider);
  }

  /**
   * Same null rule, applied to an implementation the caller passes in.
   */
  public static UserService proxyProvidesUserService(UserModule instance, UserServiceImpl userService) {
    return Preconditions.checkNotNull(
        instance.providesUserService(userService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
