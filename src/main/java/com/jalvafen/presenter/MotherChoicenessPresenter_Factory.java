/*
 * Makes MotherChoicenessPresenter objects with a shopping service as their only own dependency,
 * alongside the lifecycle provider and context kept by the base presenter. get() constructs the
 * presenter and fills those three fields through BasePresenter_MembersInjector and the static
 * setter in MotherChoicenessPresenter_MembersInjector.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotherChoicenessPresenter_Factory implements Factory<MotherChoicenessPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public MotherChoicenessPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  @Override
  public MotherChoicenessPresenter get() {
    // Each call returns a new presenter and calls get() once on each of the three providers, base
    // fields before the shopping service.
    MotherChoicenessPresenter instance = new MotherChoicenessPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MotherChoicenessPresenter_MembersInjector.injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor with the same provider order.
   */
  public static MotherChoicenessPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new MotherChoicenessPresenter_Factory(lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  /**
   * Returns an uninjected presenter; its lifecycle provider, context and shopping service stay
   * unset until something injects them.
   */
  public static MotherChoicenessPresenter newMotherChoicenessPresenter() {
    return new MotherChoicenessPresenter();
  }
}
