/*
 * Builds ExchangePresenter instances whose dependency is the luck draw service rather than a
 * doctor service. get constructs the presenter with its no-argument constructor. It injects the
 * lifecycle provider and context through the base presenter's injector, then sets the luck draw
 * service through ExchangePresenter_MembersInjector's static setter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.LuckDrawServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangePresenter_Factory implements Factory<ExchangePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider;

  public ExchangePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.luckDrawServiceImplProvider = luckDrawServiceImplProvider;
  }

  @Override
  public ExchangePresenter get() {
    // A fresh presenter is created per call, so scoping, if any, comes only from the providers.
    ExchangePresenter instance = new ExchangePresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Sharing this setter with the members injector keeps factory-built and member-injected
    // presenters set up the same way.
    ExchangePresenter_MembersInjector.injectLuckDrawServiceImpl(instance, luckDrawServiceImplProvider.get());
    return instance;
  }

  public static ExchangePresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider) {
    return new ExchangePresenter_Factory(lifecycleProvider, contextProvider, luckDrawServiceImplProvider);
  }

  /**
   * Constructs the presenter without injecting anything into it.
   */
  public static ExchangePresenter newExchangePresenter() {
    return new ExchangePresenter();
  }
}
