/*
 * Injects the base presenter members and the order service into a ChargeOffMallPresenter that was
 * constructed elsewhere. The constructor only stores the providers. injectMembers fetches a value
 * from each provider and hands it to the matching setter. The static injectOrderServiceImpl is
 * reused by ChargeOffMallPresenter_Factory, so there is one assignment path for that field.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeOffMallPresenter_MembersInjector implements MembersInjector<ChargeOffMallPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public ChargeOffMallPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<ChargeOffMallPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new ChargeOffMallPresenter_MembersInjector(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  @Override
  public void injectMembers(ChargeOffMallPresenter instance) {
    // The lifecycle provider and context go through BasePresenter_MembersInjector because those
    // fields belong to the base presenter, not to ChargeOffMallPresenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  /**
   * Assigns directly, so orderServiceImpl cannot be private. Whatever the caller passes, including
   * null, ends up on the instance.
   */
  public static void injectOrderServiceImpl(ChargeOffMallPresenter instance, OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }
}
