/*
 * Creates MallPresenter instances wired with four dependencies: a lifecycle provider and context
 * stored on the base presenter, plus a shopping service and a doctor service stored on
 * MallPresenter itself. get() constructs the presenter, then calls the static setters of
 * BasePresenter_MembersInjector and MallPresenter_MembersInjector in turn. As a result, this
 * factory and that injector assign fields the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallPresenter_Factory implements Factory<MallPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public MallPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  @Override
  public MallPresenter get() {
    // A new presenter per call; each of the four providers is asked once, in the order lifecycle,
    // context, shopping, doctor.
    MallPresenter instance = new MallPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MallPresenter_MembersInjector.injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    MallPresenter_MembersInjector.injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MallPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new MallPresenter_Factory(lifecycleProvider, contextProvider, shoppingServiceImplProvider, doctorServiceImplProvider);
  }

  /**
   * Constructs the presenter without any of the four fields injected.
   */
  public static MallPresenter newMallPresenter() {
    return new MallPresenter();
  }
}
