/*
 * Completes an OrderConfirmPresenter that already exists by filling its dependencies. The
 * constructor only stores four providers, and injectMembers resolves each one once per call. It
 * passes the lifecycle provider and context to BasePresenter_MembersInjector, then assigns
 * orderServiceImpl and userServiceImpl directly. The two static setters write one field each and
 * are the calls OrderConfirmPresenter_Factory makes after constructing a presenter. The factory
 * and the injector therefore fill the same fields in the same order.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmPresenter_MembersInjector implements MembersInjector<OrderConfirmPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public OrderConfirmPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<OrderConfirmPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new OrderConfirmPresenter_MembersInjector(lifecycleProvider, contextProvider, orderServiceImplProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(OrderConfirmPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Both service fields are written straight from this package, so neither may become private in
    // OrderConfirmPresenter.
    instance.orderServiceImpl = orderServiceImplProvider.get();
    instance.userServiceImpl = userServiceImplProvider.get();
  }

  /**
   * Sets only orderServiceImpl; the other three values on the instance are left as they are.
   */
  public static void injectOrderServiceImpl(
      OrderConfirmPresenter instance, OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }

  /**
   * Sets only userServiceImpl and does not depend on injectOrderServiceImpl, so either setter may
   * be called alone.
   */
  public static void injectUserServiceImpl(
      OrderConfirmPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }

}
