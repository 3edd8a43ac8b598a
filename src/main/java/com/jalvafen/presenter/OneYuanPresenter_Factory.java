/*
 * Creates OneYuanPresenter objects for Dagger. get() builds the presenter with its no-argument
 * constructor and gives BasePresenter_MembersInjector the resolved lifecycle provider and context.
 * It then sets happyServiceImpl through OneYuanPresenter_MembersInjector.injectHappyServiceImpl.
 * Each call returns a fresh presenter and queries each of the three providers once. create() and
 * the public constructor are equivalent ways to build the factory.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneYuanPresenter_Factory implements Factory<OneYuanPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  public OneYuanPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  @Override
  public OneYuanPresenter get() {
    // newOneYuanPresenter only calls the constructor, so all three injected values stay unset
    // until the lines below run.
    OneYuanPresenter instance = newOneYuanPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    OneYuanPresenter_MembersInjector.injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    return instance;
  }

  public static OneYuanPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new OneYuanPresenter_Factory(lifecycleProvider, contextProvider, happyServiceImplProvider);
  }

  public static OneYuanPresenter newOneYuanPresenter() {
    return new OneYuanPresenter();
  }
}
