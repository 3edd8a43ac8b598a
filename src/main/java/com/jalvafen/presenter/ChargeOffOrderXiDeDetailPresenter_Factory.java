/*
 * Produces ChargeOffOrderXiDeDetailPresenter instances with their dependencies in place. The
 * factory keeps providers for a lifecycle provider, a context and the order service. get() builds
 * the presenter with its no-argument constructor, applies the two base presenter setters, and then
 * applies the order service setter from ChargeOffOrderXiDeDetailPresenter_MembersInjector. Every
 * get() call makes a new presenter and queries each provider once.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeOffOrderXiDeDetailPresenter_Factory implements Factory<ChargeOffOrderXiDeDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public ChargeOffOrderXiDeDetailPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  @Override
  public ChargeOffOrderXiDeDetailPresenter get() {
    // Dependencies cannot be passed to this constructor, so the presenter briefly exists with
    // unset fields until the three setters below finish.
    ChargeOffOrderXiDeDetailPresenter instance = new ChargeOffOrderXiDeDetailPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ChargeOffOrderXiDeDetailPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    return instance;
  }

  public static ChargeOffOrderXiDeDetailPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new ChargeOffOrderXiDeDetailPresenter_Factory(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  /**
   * This bypasses all providers and returns a bare presenter whose injected fields have not been
   * assigned by this code.
   */
  public static ChargeOffOrderXiDeDetailPresenter newChargeOffOrderXiDeDetailPresenter() {
    return new ChargeOffOrderXiDeDetailPresenter();
  }
}
