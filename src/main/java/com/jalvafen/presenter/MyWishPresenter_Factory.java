/*
 * Produces MyWishPresenter objects for Dagger. In get(), a bare presenter from newMyWishPresenter
 * first receives the lifecycle provider and context through BasePresenter_MembersInjector. It then
 * receives shoppingServiceImpl through MyWishPresenter_MembersInjector.injectShoppingServiceImpl,
 * the same setter used when members are injected into an existing presenter. Every get() call
 * returns a new instance and resolves each stored provider once, in that order.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWishPresenter_Factory implements Factory<MyWishPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public MyWishPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  @Override
  public MyWishPresenter get() {
    // newMyWishPresenter on its own returns a presenter whose three dependencies are still unset;
    // only the calls below fill them.
    MyWishPresenter instance = newMyWishPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MyWishPresenter_MembersInjector.injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    return instance;
  }

  public static MyWishPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new MyWishPresenter_Factory(lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  public static MyWishPresenter newMyWishPresenter() {
    return new MyWishPresenter();
  }
}
