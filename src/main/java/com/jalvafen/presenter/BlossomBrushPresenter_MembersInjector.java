/*
 * Fills the injectable fields of a BlossomBrushPresenter that already exists. injectMembers draws
 * one value from each of the five stored providers and writes them in a fixed order. The lifecycle
 * provider and context go in through BasePresenter_MembersInjector, then the shopping, blossom and
 * user services through this class's static setters. BlossomBrushPresenter_Factory.get() calls the
 * same static setters, so both routes assign the same fields in the same way.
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

public final class BlossomBrushPresenter_MembersInjector
    implements MembersInjector<BlossomBrushPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BlossomBrushPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Equivalent to the constructor, and no provider is queried until injectMembers runs.
   */
  public static MembersInjector<BlossomBrushPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BlossomBrushPresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        shoppingServiceImplProvider,
        blossomServiceImplProvider,
        userServiceImplProvider);
  }

  @Override
  public void injectMembers(BlossomBrushPresenter instance) {
    // Base-class fields first, then the subclass's own fields.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Direct field write with no check, so the value is stored exactly as passed; the target field
   * has to stay visible to this package for this line to compile.
   */
  public static void injectShoppingServiceImpl(
      BlossomBrushPresenter instance, ShoppingServiceImpl shoppingServiceImpl) {
    instance.shoppingServiceImpl = shoppingServiceImpl;
  }

  /**
   * Same direct write, this time into the blossom service field.
   */
  public static void injectBlossomServiceImpl(
      BlossomBrushPresenter instance, BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }

  /**
   * Same direct write into the user service field; each static setter can be called on its own to
   * replace one service without touching the others.
   */
  public static void injectUserServiceImpl(
      BlossomBrushPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
