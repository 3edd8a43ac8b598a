/*
 * Injects dependencies into an OrderXiDePresenter that was constructed elsewhere. injectMembers
 * takes one value from each provider, writing the lifecycle provider and context through the base
 * presenter's injector and then the order service. The static injectOrderServiceImpl performs only
 * the last assignment and is shared with OrderXiDePresenter_Factory, which calls it after building
 * the instance.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderXiDePresenter_MembersInjector implements MembersInjector<OrderXiDePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  /**
   * Providers are only stored here; resolution is deferred to injectMembers.
   */
  public OrderXiDePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<OrderXiDePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new OrderXiDePresenter_MembersInjector(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * A fresh get on each provider per call means repeated injection can overwrite earlier objects
   * with new ones.
   */
  @Override
  public void injectMembers(OrderXiDePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  /**
   * Writes the field without any null check, so whatever the provider returned, including null,
   * ends up on the presenter.
   */
  public static void injectOrderServiceImpl(OrderXiDePresenter instance,
      OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }
}
