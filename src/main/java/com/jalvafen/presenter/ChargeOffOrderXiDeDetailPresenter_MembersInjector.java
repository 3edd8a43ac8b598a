/*
 * Completes an existing ChargeOffOrderXiDeDetailPresenter by setting three fields from stored
 * providers. The first two fields belong to the base presenter and the third is the order service.
 * injectMembers retrieves a value from each provider at call time and applies them base-first. The
 * static order service setter is shared with ChargeOffOrderXiDeDetailPresenter_Factory, so both
 * creation routes write the field the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeOffOrderXiDeDetailPresenter_MembersInjector implements MembersInjector<ChargeOffOrderXiDeDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public ChargeOffOrderXiDeDetailPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<ChargeOffOrderXiDeDetailPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new ChargeOffOrderXiDeDetailPresenter_MembersInjector(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  @Override
  public void injectMembers(ChargeOffOrderXiDeDetailPresenter instance) {
    // The order here matters only for the base versus subclass split. The lifecycle provider and
    // context are set before the subclass field.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  /**
   * The direct write requires the field to be accessible from this package. A null service is
   * stored as given because there is no check.
   */
  public static void injectOrderServiceImpl(ChargeOffOrderXiDeDetailPresenter instance,
      OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }
}
