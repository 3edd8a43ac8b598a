/*
 * Builds OrderConfirmPresenter objects, whose presenter needs two services. get() constructs a
 * bare presenter and passes the resolved lifecycle provider and context to
 * BasePresenter_MembersInjector. It then sets orderServiceImpl and userServiceImpl through the
 * matching static setters on OrderConfirmPresenter_MembersInjector. Each get() call returns a new
 * presenter and asks each of the four stored providers once. The constructor and create() take the
 * providers in the same order: lifecycle, context, order service, user service.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderConfirmPresenter_Factory implements Factory<OrderConfirmPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public OrderConfirmPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public OrderConfirmPresenter get() {
    // Nothing is injected yet; newOrderConfirmPresenter on its own yields a presenter with all
    // four values unset.
    OrderConfirmPresenter instance = newOrderConfirmPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The two service setters write separate fields, so swapping them would only change which
    // provider is asked first.
    OrderConfirmPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    OrderConfirmPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static OrderConfirmPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new OrderConfirmPresenter_Factory(lifecycleProvider, contextProvider, orderServiceImplProvider, userServiceImplProvider);
  }

  public static OrderConfirmPresenter newOrderConfirmPresenter() {
    return new OrderConfirmPresenter();
  }
}
