/*
 * Builds a ready-to-use XiDeOneAndOnePresenter for Dagger, with five dependencies. The lifecycle
 * provider and context are set through BasePresenter_MembersInjector. The happy, order and doctor
 * service implementations are set through the static helpers of
 * XiDeOneAndOnePresenter_MembersInjector. The constructor and create() only hold on to the
 * Providers, and each one is asked for its value once per get() call, when the presenter is built.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XiDeOneAndOnePresenter_Factory implements Factory<XiDeOneAndOnePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public XiDeOneAndOnePresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  /**
   * Sets the base-class fields first and then the three services, the same order as
   * XiDeOneAndOnePresenter_MembersInjector.injectMembers, so both paths produce the same state.
   * The presenter's constructor has already run by then and sees every injected field unset.
   */
  @Override
  public XiDeOneAndOnePresenter get() {
    XiDeOneAndOnePresenter instance = new XiDeOneAndOnePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    XiDeOneAndOnePresenter_MembersInjector.injectHappyServiceImpl(
        instance, happyServiceImplProvider.get());
    XiDeOneAndOnePresenter_MembersInjector.injectOrderServiceImpl(
        instance, orderServiceImplProvider.get());
    XiDeOneAndOnePresenter_MembersInjector.injectDoctorServiceImpl(
        instance, doctorServiceImplProvider.get());
    return instance;
  }

  /**
   * Wraps the constructor. Each parameter has a distinct Provider type, so passing the Providers
   * in the wrong order is a compile error rather than a wrong wiring.
   */
  public static XiDeOneAndOnePresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new XiDeOneAndOnePresenter_Factory(
        lifecycleProvider,
        contextProvider,
        happyServiceImplProvider,
        orderServiceImplProvider,
        doctorServiceImplProvider);
  }

  /**
   * Returns a presenter with all five injected fields unset. The caller has to inject them, for
   * example through XiDeOneAndOnePresenter_MembersInjector.injectMembers, before the presenter is
   * used.
   */
  public static XiDeOneAndOnePresenter newXiDeOneAndOnePresenter() {
    return new XiDeOneAndOnePresenter();
  }
}
