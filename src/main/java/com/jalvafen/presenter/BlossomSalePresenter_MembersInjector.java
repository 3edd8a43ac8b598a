/*
 * Fills the injectable fields of a BlossomSalePresenter that already exists. injectMembers reads
 * one value from each of five providers, writes the lifecycle provider and context through
 * BasePresenter_MembersInjector, and then writes the blossom, shopping and user services through
 * this class's static setters. BlossomSalePresenter_Factory.get() calls the same setters, so both
 * routes write the same fields in the same order. Renaming or adding a presenter field therefore
 * has to be reflected in both classes.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.ShoppingServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlossomSalePresenter_MembersInjector implements MembersInjector<BlossomSalePresenter> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them afresh, and a
   * null provider only shows up then, as a NullPointerException.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BlossomSalePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, wrapping the providers with no
   * extra logic.
   */
  public static MembersInjector<BlossomSalePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BlossomSalePresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        blossomServiceImplProvider,
        shoppingServiceImplProvider,
        userServiceImplProvider);
  }

  /**
   * Overwrites any values the instance already holds; a second call reads every provider again and
   * replaces all five fields.
   */
  @Override
  public void injectMembers(BlossomSalePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so passing null leaves the field null.
   * The line compiles only while the presenter's blossomServiceImpl is visible from this package.
   */
  public static void injectBlossomServiceImpl(
      BlossomSalePresenter instance, BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }

  /**
   * Same direct assignment for shoppingServiceImpl, with the same visibility requirement.
   */
  public static void injectShoppingServiceImpl(
      BlossomSalePresenter instance, ShoppingServiceImpl shoppingServiceImpl) {
    instance.shoppingServiceImpl = shoppingServiceImpl;
  }

  /**
   * Same direct assignment for userServiceImpl, which injectMembers writes last, after the other
   * two services.
   */
  public static void injectUserServiceImpl(
      BlossomSalePresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
