/*
 * Sets the injected members on a RankPresenter that has already been constructed. injectMembers
 * takes a lifecycle provider and a context from its providers and hands them to
 * BasePresenter_MembersInjector, then stores a shopping service in the presenter's own field.
 * RankPresenter_Factory also calls the static injectShoppingServiceImpl after building a
 * presenter, so changing how that field is set here changes both paths.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankPresenter_MembersInjector implements MembersInjector<RankPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public RankPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  public static MembersInjector<RankPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new RankPresenter_MembersInjector(
        lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  /**
   * Base members are set first, then the subclass field; if a provider throws, the later fields
   * stay unset.
   */
  @Override
  public void injectMembers(RankPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
  }

  /**
   * Plain field write with no null check; calling it again replaces the previous service.
   */
  public static void injectShoppingServiceImpl(
      RankPresenter instance, ShoppingServiceImpl shoppingServiceImpl) {
    instance.shoppingServiceImpl = shoppingServiceImpl;
  }
}
