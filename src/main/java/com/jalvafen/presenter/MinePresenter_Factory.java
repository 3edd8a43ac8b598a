/*
 * Produces MinePresenter objects that hold a user service and a shopping service besides the base
 * presenter's lifecycle provider and context. get() builds the presenter with its no-argument
 * constructor and assigns all four through the static setters of BasePresenter_MembersInjector and
 * MinePresenter_MembersInjector. These are the same setters that the injector's injectMembers
 * uses.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public MinePresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  @Override
  public MinePresenter get() {
    // Nothing is cached between calls, so every get() returns a distinct presenter; the four
    // providers are each invoked once per call.
    MinePresenter instance = new MinePresenter();
    // If a provider throws here, the half-built presenter is dropped and the exception reaches the
    // caller.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MinePresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    MinePresenter_MembersInjector.injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    return instance;
  }

  public static MinePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new MinePresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider, shoppingServiceImplProvider);
  }

  /**
   * Construction only: the returned presenter has no lifecycle provider, context or services set.
   */
  public static MinePresenter newMinePresenter() {
    return new MinePresenter();
  }
}
