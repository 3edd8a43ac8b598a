/*
 * Sets the injectable fields of an AttentionProductPresenter that already exists, for Dagger. The
 * four providers are kept unresolved until injectMembers runs, so each injection reads them
 * afresh. Base-class members are handed to BasePresenter_MembersInjector before the user and
 * shopping services are assigned. The static setters are reused by
 * AttentionProductPresenter_Factory.get, which sets the same fields in the same order.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionProductPresenter_MembersInjector
    implements MembersInjector<AttentionProductPresenter> {
  /**
   * No get() happens at construction; it waits for injectMembers.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public AttentionProductPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  public static MembersInjector<AttentionProductPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new AttentionProductPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider, shoppingServiceImplProvider);
  }

  /**
   * Base-class setters run first, then the two service fields. Calling it again on the same
   * presenter replaces both services with new provider results.
   */
  @Override
  public void injectMembers(AttentionProductPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
    injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
  }

  /**
   * Plain write to the presenter's field, which therefore must stay visible in this package. A
   * null argument is stored as is.
   */
  public static void injectUserServiceImpl(
      AttentionProductPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }

  /**
   * Same direct assignment for shoppingServiceImpl.
   */
  public static void injectShoppingServiceImpl(
      AttentionProductPresenter instance, ShoppingServiceImpl shoppingServiceImpl) {
    instance.shoppingServiceImpl = shoppingServiceImpl;
  }
}
