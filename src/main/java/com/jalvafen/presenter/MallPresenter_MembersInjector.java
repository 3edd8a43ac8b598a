/*
 * Completes an existing MallPresenter by writing four dependencies into it. injectMembers takes
 * one value from each stored provider and assigns the base presenter's lifecycle provider and
 * context, then the shopping service and the doctor service declared on MallPresenter. The two
 * static setters are also called by MallPresenter_Factory, so they are the single place where
 * those fields are written.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallPresenter_MembersInjector implements MembersInjector<MallPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public MallPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<MallPresenter>, with providers in constructor
   * order.
   */
  public static MembersInjector<MallPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new MallPresenter_MembersInjector(lifecycleProvider, contextProvider, shoppingServiceImplProvider, doctorServiceImplProvider);
  }

  @Override
  public void injectMembers(MallPresenter instance) {
    // Order is base fields first, then subclass fields; a provider that throws stops the sequence
    // and leaves later fields unassigned.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
  }

  /**
   * Writes the shopping service directly into the package-visible field.
   */
  public static void injectShoppingServiceImpl(
      MallPresenter instance, ShoppingServiceImpl shoppingServiceImpl) {
    instance.shoppingServiceImpl = shoppingServiceImpl;
  }

  /**
   * Same direct assignment for the doctor service field.
   */
  public static void injectDoctorServiceImpl(
      MallPresenter instance, DoctorServiceImpl doctorServiceImpl) {
    instance.doctorServiceImpl = doctorServiceImpl;
  }
}
