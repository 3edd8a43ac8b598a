/*
 * Produces HappySetPresenter objects with their dependencies already set. get() constructs one and
 * fills the lifecycle provider and context through the base presenter's injector. It then sets the
 * HappyServiceImpl through the static setter in HappySetPresenter_MembersInjector, drawing every
 * value from the providers passed in at construction.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HappySetPresenter_Factory implements Factory<HappySetPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  /**
   * Providers are only stored here; nothing is resolved until get(), and a null provider fails
   * there with a NullPointerException.
   */
  public HappySetPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  @Override
  public HappySetPresenter get() {
    HappySetPresenter instance = new HappySetPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    HappySetPresenter_MembersInjector.injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    return instance;
  }

  public static HappySetPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new HappySetPresenter_Factory(lifecycleProvider, contextProvider, happyServiceImplProvider);
  }

  /**
   * Skips all injection: this method sets none of the returned presenter's service, context or
   * lifecycle fields.
   */
  public static HappySetPresenter newHappySetPresenter() {
    return new HappySetPresenter();
  }
}
