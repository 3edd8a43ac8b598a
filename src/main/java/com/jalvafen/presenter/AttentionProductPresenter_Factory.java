/*
 * Builds AttentionProductPresenter instances with their fields already set, for Dagger. get()
 * constructs the presenter, sets the lifecycle provider and context through
 * BasePresenter_MembersInjector, then sets the user and shopping services through
 * AttentionProductPresenter_MembersInjector's static setters. Each of the four providers is
 * resolved at that moment. create only stores the providers, and newAttentionProductPresenter
 * returns a presenter this class leaves uninjected.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionProductPresenter_Factory
    implements Factory<AttentionProductPresenter> {
  /**
   * Held without resolving; get() asks it each time.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public AttentionProductPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  /**
   * Makes a new presenter per call. Whether two presenters share a service object depends on the
   * provider's binding, not on this code.
   */
  @Override
  public AttentionProductPresenter get() {
    AttentionProductPresenter instance = new AttentionProductPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AttentionProductPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    AttentionProductPresenter_MembersInjector.injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    return instance;
  }

  public static AttentionProductPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new AttentionProductPresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider, shoppingServiceImplProvider);
  }

  /**
   * Injectable fields are left for a caller, such as
   * AttentionProductPresenter_MembersInjector.injectMembers.
   */
  public static AttentionProductPresenter newAttentionProductPresenter() {
    return new AttentionProductPresenter();
  }
}
