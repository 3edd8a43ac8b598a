/*
 * Sets the injectable fields of a SearchPresenter that already exists. The constructor only stores
 * eight providers. injectMembers then takes one value from each provider and writes it onto the
 * instance. The lifecycle provider and the context go through BasePresenter_MembersInjector first,
 * so the superclass fields are filled before the six service fields that SearchPresenter declares
 * itself; javax.inject requires supertype members to be injected before subtype members. Each
 * static inject method is a single field write, and it can be called on any SearchPresenter
 * without building an injector.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.IndexServiceImpl;
import com.jalvafen.service.impl.InformationServiceImpl;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  /**
   * Source for the base presenter's lifecycle field; the wildcard lets a LifecycleProvider of any
   * event type be supplied.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<IndexServiceImpl> indexServiceImplProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  /**
   * Keeps the provider references and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public SearchPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<IndexServiceImpl> indexServiceImplProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.indexServiceImplProvider = indexServiceImplProvider;
    this.shoppingServiceImplProvider = shoppingServiceImplProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<SearchPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<IndexServiceImpl> indexServiceImplProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new SearchPresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        blossomServiceImplProvider,
        indexServiceImplProvider,
        shoppingServiceImplProvider,
        happyServiceImplProvider,
        doctorServiceImplProvider,
        informationServiceImplProvider);
  }

  /**
   * Calls get() on all eight providers in the order written, every time it runs. Injecting the
   * same presenter twice therefore overwrites every field with whatever the providers return at
   * that moment. Whether those objects are new or shared depends on how each provider is bound. No
   * value is checked for null before it is stored.
   */
  @Override
  public void injectMembers(SearchPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(
        instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    injectIndexServiceImpl(instance, indexServiceImplProvider.get());
    injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    injectInformationServiceImpl(instance, informationServiceImplProvider.get());
  }

  /**
   * Writes straight to the field, which only compiles while that field stays visible to this
   * package; any value already there is replaced.
   */
  public static void injectBlossomServiceImpl(
      SearchPresenter instance, BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }

  public static void injectIndexServiceImpl(
      SearchPresenter instance, IndexServiceImpl indexServiceImpl) {
    instance.indexServiceImpl = indexServiceImpl;
  }

  public static void injectShoppingServiceImpl(
      SearchPresenter instance, ShoppingServiceImpl shoppingServiceImpl) {
    instance.shoppingServiceImpl = shoppingServiceImpl;
  }

  public static void injectHappyServiceImpl(
      SearchPresenter instance, HappyServiceImpl happyServiceImpl) {
    instance.happyServiceImpl = happyServiceImpl;
  }

  public static void injectDoctorServiceImpl(
      SearchPresenter instance, DoctorServiceImpl doctorServiceImpl) {
    instance.doctorServiceImpl = doctorServiceImpl;
  }

  public static void injectInformationServiceImpl(
      SearchPresenter instance, InformationServiceImpl informationServiceImpl) {
    // Like the five service setters above, this assigns without checking, so a null argument
    // leaves the field null.
    instance.informationServiceImpl = informationServiceImpl;
  }
}
