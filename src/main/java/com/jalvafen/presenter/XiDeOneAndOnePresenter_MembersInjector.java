/*
 * Fills the five dependencies of an XiDeOneAndOnePresenter that already exists. injectMembers gets
 * each value from its Provider and sets the lifecycle provider and context through
 * BasePresenter_MembersInjector. It then sets the happy, order and doctor services through this
 * class's own static helpers. XiDeOneAndOnePresenter_Factory calls the same three helpers, so each
 * field is assigned in exactly one place for both paths.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XiDeOneAndOnePresenter_MembersInjector
    implements MembersInjector<XiDeOneAndOnePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<HappyServiceImpl> happyServiceImplProvider;
  private final Provider<OrderServiceImpl> orderServiceImplProvider;
  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public XiDeOneAndOnePresenter_MembersInjector(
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

  public static MembersInjector<XiDeOneAndOnePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new XiDeOneAndOnePresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        happyServiceImplProvider,
        orderServiceImplProvider,
        doctorServiceImplProvider);
  }

  /**
   * Every call reads all five Providers again. Calling it twice on the same instance replaces each
   * field with the values current at the second call.
   */
  @Override
  public void injectMembers(XiDeOneAndOnePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
  }

  /**
   * Plain field write with no check. Because it is a direct assignment, happyServiceImpl must not
   * be private in the presenter.
   */
  public static void injectHappyServiceImpl(
      XiDeOneAndOnePresenter instance, HappyServiceImpl happyServiceImpl) {
    instance.happyServiceImpl = happyServiceImpl;
  }

  /**
   * Same pattern as injectHappyServiceImpl: a direct write to a field that must not be private,
   * with no check of either argument.
   */
  public static void injectOrderServiceImpl(
      XiDeOneAndOnePresenter instance, OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }

  /**
   * Sets the last of the five fields. After injectMembers returns, all of them hold whatever their
   * Providers produced.
   */
  public static void injectDoctorServiceImpl(
      XiDeOneAndOnePresenter instance, DoctorServiceImpl doctorServiceImpl) {
    instance.doctorServiceImpl = doctorServiceImpl;
  }
}
