/*
 * Fills dependencies on a MyWishPresenter that already exists. The constructor and create() only
 * keep the providers, and injectMembers resolves each one once per call. It hands the lifecycle
 * provider and context to BasePresenter_MembersInjector and then assigns shoppingServiceImpl.
 * injectShoppingServiceImpl sets only that one field and is what MyWishPresenter_Factory calls.
 * Calling injectMembers again on the same presenter replaces shoppingServiceImpl with whatever the
 * provider returns at that moment.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWishPresenter_MembersInjector implements MembersInjector<MyWishPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  public MyWishPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
  }

  public static MembersInjector<MyWishPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
    return new MyWishPresenter_MembersInjector(lifecycleProvider, contextProvider, shoppingServiceImplProvider);
  }

  @Override
  public void injectMembers(MyWishPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Assigning the field directly from this package requires shoppingServiceImpl to be
    // non-private in MyWishPresenter.
    instance.shoppingServiceImpl = shoppingServiceImplProvider.get();
  }

  public static void injectShoppingServiceImpl(
      MyWishPresenter instance, ShoppingServiceImpl shoppingServiceImpl) {
    instance.shoppingServiceImpl = shoppingServiceImpl;
  }

}
