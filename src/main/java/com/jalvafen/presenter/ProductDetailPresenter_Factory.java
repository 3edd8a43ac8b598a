/*
 * Builds ProductDetailPresenter instances that need both a shopping service and a user service in
 * addition to the base lifecycle provider and context. get constructs the presenter, sets the two
 * base fields through the base presenter's injector, then assigns the shopping service and the
 * user service through ProductDetailPresenter_MembersInjector, in that order. The four providers
 * are captured at construction and each is read once per get, so every presenter receives whatever
 * instances those providers hand out at that moment.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Only records the four providers; none is called until get.
   */
  public ProductDetailPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Five steps run in sequence: construct, lifecycle provider, context, shopping service, user
   * service. If any provider throws, the partially filled presenter is dropped, not returned.
   */
  @Override
  public ProductDetailPresenter get() {
    ProductDetailPresenter instance = new ProductDetailPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ProductDetailPresenter_MembersInjector.injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    ProductDetailPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, including the deferred provider access.
   */
  public static ProductDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new ProductDetailPresenter_Factory(lifecycleProvider, contextProvider, shoppingServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Returns a presenter whose lifecycle provider, context, shopping service and user service are
   * all still unset.
   */
  public static ProductDetailPresenter newProductDetailPresenter() {
    return new ProductDetailPresenter();
  }
}
