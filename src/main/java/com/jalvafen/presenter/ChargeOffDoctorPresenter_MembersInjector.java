/*
 * Fills the injectable fields of an already built ChargeOffDoctorPresenter from three stored
 * providers. BasePresenter_MembersInjector sets the lifecycle provider and context that belong to
 * the base presenter, and this class then sets the order service itself. The providers are only
 * asked for values inside injectMembers, so each injection pass calls get() on all three again.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeOffDoctorPresenter_MembersInjector implements MembersInjector<ChargeOffDoctorPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  public ChargeOffDoctorPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
  }

  public static MembersInjector<ChargeOffDoctorPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<OrderServiceImpl> orderServiceImplProvider) {
    return new ChargeOffDoctorPresenter_MembersInjector(lifecycleProvider, contextProvider, orderServiceImplProvider);
  }

  @Override
  public void injectMembers(ChargeOffDoctorPresenter instance) {
    // Base presenter members are set before the subclass field, so the lifecycle provider and
    // context are already in place when the order service arrives.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
  }

  /**
   * This setter is static so factories can share it. Its direct assignment needs orderServiceImpl
   * to be non-private within this package. A null service is stored unchanged because nothing here
   * checks it.
   */
  public static void injectOrderServiceImpl(ChargeOffDoctorPresenter instance, OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }
}
