/*
 * Supplies the dependencies of an existing BestRecommendPresenter. injectMembers takes one value
 * from each stored provider and assigns the base-presenter lifecycle and context fields through
 * BasePresenter_MembersInjector. It then sets shoppingServiceImpl with the static setter below,
 * which BestRecommendPresenter_Factory also uses after it constructs an instance.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BestRecommendPresenter_MembersInjector implements MembersInjector<BestRecommendPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public BestRecommendPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  public static MembersInjector<BestRecommendPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new BestRecommendPresenter_MembersInjector(
        lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  @Override
  public void injectMembers(BestRecommendPresenter instance) {
    // Providers are read at injection time, not when this injector is built, so each call may
    // receive different values if a provider returns new objects.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
  }

  public static void injectShoppingServiceImpl(BestRecommendPresenter instance,
      ShoppingServiceImpl shoppingServiceImpl) {
    // Writes the field directly, which requires shoppingServiceImpl to be accessible from this
    // package.
    instance.shoppingServiceImpl = shoppingServiceImpl;
  }
}
