/*
 * Builds a wired IntegralMallPresenter each time get() is called. It runs the no-argument
 * constructor, then fills the lifecycle provider and context held by the base presenter through
 * BasePresenter_MembersInjector. It then sets the shopping service through the static setter on
 * IntegralMallPresenter_MembersInjector, so both classes write that field the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralMallPresenter_Factory
    implements Factory<IntegralMallPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public IntegralMallPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  @Override
  public IntegralMallPresenter get() {
    IntegralMallPresenter instance = new IntegralMallPresenter();
    // Base-class fields go in before the subclass field. Each provider is asked once per call, so
    // whether two get() calls share a service depends on how the provider was bound.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    IntegralMallPresenter_MembersInjector.injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    return instance;
  }

  public static IntegralMallPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new IntegralMallPresenter_Factory(lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  /**
   * Skips all injection, so nothing here sets the lifecycle provider, context or shopping service
   * on the returned presenter.
   */
  public static IntegralMallPresenter newIntegralMallPresenter() {
    return new IntegralMallPresenter();
  }
}
