/*
 * Builds a SearchPresenter wired to six services plus the base lifecycle provider and context, one
 * new presenter per get() call. The constructor runs first, then BasePresenter_MembersInjector
 * sets the two base members. SearchPresenter_MembersInjector's static setters then write the
 * blossom, index, shopping, happy, doctor and information services, in that order. The eight
 * providers are captured once at construction and queried afresh on every get(), so whether
 * presenters share a service depends on each provider.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Six service providers, one for each setter called in get(); a provider added here without a
   * matching setter call there leaves that presenter member unset.
   */
  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<IndexServiceImpl> indexServiceImplProvider;

  private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  public SearchPresenter_Factory(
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
   * Injection follows construction, so SearchPresenter's constructor sees none of these members;
   * if any provider throws, the partly filled presenter is dropped and the exception reaches the
   * caller.
   */
  @Override
  public SearchPresenter get() {
    SearchPresenter instance = new SearchPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The six service setters belong to SearchPresenter_MembersInjector, which decides which field
    // each one writes; this factory only supplies the values.
    SearchPresenter_MembersInjector.injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    SearchPresenter_MembersInjector.injectIndexServiceImpl(instance, indexServiceImplProvider.get());
    SearchPresenter_MembersInjector.injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
    SearchPresenter_MembersInjector.injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    SearchPresenter_MembersInjector.injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    SearchPresenter_MembersInjector.injectInformationServiceImpl(instance, informationServiceImplProvider.get());
    return instance;
  }

  /**
   * Static wrapper over the constructor with no checks; a null provider fails only when get()
   * first calls it.
   */
  public static SearchPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<IndexServiceImpl> indexServiceImplProvider,
      Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new SearchPresenter_Factory(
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
   * Bare construction with none of the eight members injected.
   */
  public static SearchPresenter newSearchPresenter() {
    return new SearchPresenter();
  }
}
