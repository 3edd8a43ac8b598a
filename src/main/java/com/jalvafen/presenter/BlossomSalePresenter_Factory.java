/*
 * Builds a fully wired BlossomSalePresenter on every get() call. It creates the presenter with its
 * no-argument constructor, then takes one value from each of five providers and stores it through
 * the static setters of BasePresenter_MembersInjector and BlossomSalePresenter_MembersInjector.
 * The lifecycle provider and context go in first, then the blossom, shopping and user services.
 * The factory holds providers rather than values, so each get() asks every provider again and the
 * presenter receives whatever each one returns at that moment.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.ShoppingServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory implementation for {@link BlossomSalePresenter}.
 */
public final class BlossomSalePresenter_Factory implements Factory<BlossomSalePresenter> {
  /**
   * There is one provider per injected field, and none is checked for null here, so a null
   * provider only fails with a NullPointerException when get() calls it.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BlossomSalePresenter_Factory(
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

  @Override
  public BlossomSalePresenter get() {
    // Base-class fields are filled before the presenter's own service fields, the same order
    // injectMembers uses in the members injector.
    BlossomSalePresenter instance = new BlossomSalePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BlossomSalePresenter_MembersInjector.injectBlossomServiceImpl(
        instance, blossomServiceImplProvider.get());
    BlossomSalePresenter_MembersInjector.injectShoppingServiceImpl(
        instance, shoppingServiceImplProvider.get());
    BlossomSalePresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Static shortcut that wraps the same five providers in a new factory, with no caching.
   */
  public static BlossomSalePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BlossomSalePresenter_Factory(
        lifecycleProvider,
        contextProvider,
        blossomServiceImplProvider,
        shoppingServiceImplProvider,
        userServiceImplProvider);
  }

  /**
   * Returns a presenter with none of its injected fields set by this code, so the caller must
   * inject them itself, for example through the members injector.
   */
  public static BlossomSalePresenter newBlossomSalePresenter() {
    return new BlossomSalePresenter();
  }
}
