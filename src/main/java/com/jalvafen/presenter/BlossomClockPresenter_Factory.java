/*
 * Builds a BlossomClockPresenter with its lifecycle provider, context and blossom service set.
 * get() creates the instance, applies the two base-class fields through
 * BasePresenter_MembersInjector, then the service through BlossomClockPresenter_MembersInjector's
 * static setter. Each call to get() queries the three providers afresh.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlossomClockPresenter_Factory implements Factory<BlossomClockPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  public BlossomClockPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
  }

  @Override
  public BlossomClockPresenter get() {
    // At this point the presenter has no injected values.
    BlossomClockPresenter instance = new BlossomClockPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Reuses the injector's static setter, so the factory and injectMembers write the field in the
    // same way and in the same order.
    BlossomClockPresenter_MembersInjector.injectBlossomServiceImpl(
        instance, blossomServiceImplProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor; it only keeps the providers.
   */
  public static BlossomClockPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    return new BlossomClockPresenter_Factory(
        lifecycleProvider, contextProvider, blossomServiceImplProvider);
  }

  /**
   * Returns a presenter with none of the three fields injected.
   */
  public static BlossomClockPresenter newBlossomClockPresenter() {
    return new BlossomClockPresenter();
  }
}
