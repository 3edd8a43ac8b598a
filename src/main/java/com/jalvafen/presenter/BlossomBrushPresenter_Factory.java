/*
 * Builds a fully wired BlossomBrushPresenter each time get() is called. It constructs the
 * presenter with its no-argument constructor and then fills the two base-class fields through
 * BasePresenter_MembersInjector. After that it fills the three service fields through the static
 * setters of BlossomBrushPresenter_MembersInjector. The five providers are kept for the factory's
 * lifetime, and each one is asked for a value on every get() call.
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

public final class BlossomBrushPresenter_Factory implements Factory<BlossomBrushPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BlossomBrushPresenter_Factory(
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

  @Override
  public BlossomBrushPresenter get() {
    // Plain construction comes first, and none of the injected fields is set until the calls below
    // run.
    BlossomBrushPresenter instance = new BlossomBrushPresenter();
    // Base-class fields go in before the subclass services, the same order that
    // BlossomBrushPresenter_MembersInjector.injectMembers uses, so both routes leave the presenter
    // in the same state.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The static setter writes straight into the presenter's field, so that field must not become
    // private or the assignment stops compiling.
    BlossomBrushPresenter_MembersInjector.injectShoppingServiceImpl(
        instance, shoppingServiceImplProvider.get());
    BlossomBrushPresenter_MembersInjector.injectBlossomServiceImpl(
        instance, blossomServiceImplProvider.get());
    BlossomBrushPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that stores the five providers and calls none of them.
   */
  public static BlossomBrushPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BlossomBrushPresenter_Factory(
        lifecycleProvider,
        contextProvider,
        shoppingServiceImplProvider,
        blossomServiceImplProvider,
        userServiceImplProvider);
  }

  /**
   * Returns a bare presenter; unlike get(), it sets none of the five injected fields.
   */
  public static BlossomBrushPresenter newBlossomBrushPresenter() {
    return new BlossomBrushPresenter();
  }
}
