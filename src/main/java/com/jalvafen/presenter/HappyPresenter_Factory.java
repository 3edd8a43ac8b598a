/*
 * Builds a fully wired HappyPresenter on each get() call. It constructs the presenter, then sets
 * the base lifecycle provider and context and the HappyServiceImpl field from three stored
 * providers. The service field is set through the static setter in HappyPresenter_MembersInjector,
 * so both paths write that field the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HappyPresenter_Factory implements Factory<HappyPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  public HappyPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  @Override
  public HappyPresenter get() {
    // A new presenter is created on every call, so two get() calls return two distinct objects,
    // each with its own three fetched values.
    HappyPresenter instance = new HappyPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    HappyPresenter_MembersInjector.injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    return instance;
  }

  public static HappyPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new HappyPresenter_Factory(lifecycleProvider, contextProvider, happyServiceImplProvider);
  }

  /**
   * Returns a presenter with no injection done; its injected fields are not set by this method.
   */
  public static HappyPresenter newHappyPresenter() {
    return new HappyPresenter();
  }
}
