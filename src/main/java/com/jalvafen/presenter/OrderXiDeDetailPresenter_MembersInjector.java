/*
 * Fills the injectable fields of an OrderXiDeDetailPresenter whose constructor already ran.
 * injectMembers reads one value from each stored provider and assigns them in a fixed order:
 * lifecycle provider and context through the base presenter's injector, then the order service.
 * The static injectOrderServiceImpl is also called by the matching factory, so both creation paths
 * set that field the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderXiDeDetailPresenter_MembersInjector implements MembersInjector<OrderXiDeDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  /**
   * Keeps the providers unresolved until injectMembers asks for them.
   */
  public OrderXiDeDetailPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<OrderXiDeDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderXiDeDetailPresenter_MembersInjector(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * Each call queries every provider again, so injecting the same presenter twice may replace its
   * objects if the providers are unscoped.
   */
  @Override
  public void injectMembers(OrderXiDeDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  /**
   * Assigns the presenter's orderServiceImpl field directly, so the field must stay visible to
   * this package; a null argument is stored as given.
   */
  public static void injectOrderServiceImpl(OrderXiDeDetailPresenter instance,
      OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }
}
