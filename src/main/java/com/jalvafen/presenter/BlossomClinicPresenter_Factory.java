/*
 * Builds a BlossomClinicPresenter with its three dependencies in place. get() constructs the
 * presenter and sets the lifecycle provider and context through BasePresenter_MembersInjector. It
 * then sets the blossom service through the static setter of
 * BlossomClinicPresenter_MembersInjector, and every get() call asks all three providers again.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlossomClinicPresenter_Factory implements Factory<BlossomClinicPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  public BlossomClinicPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
  }

  @Override
  public BlossomClinicPresenter get() {
    // Nothing is injected at this point.
    BlossomClinicPresenter instance = new BlossomClinicPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The service field is set after the base fields, matching the order in
    // BlossomClinicPresenter_MembersInjector.injectMembers.
    BlossomClinicPresenter_MembersInjector.injectBlossomServiceImpl(
        instance, blossomServiceImplProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; the providers are only stored.
   */
  public static BlossomClinicPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    return new BlossomClinicPresenter_Factory(
        lifecycleProvider, contextProvider, blossomServiceImplProvider);
  }

  /**
   * Bare presenter with none of the three fields set.
   */
  public static BlossomClinicPresenter newBlossomClinicPresenter() {
    return new BlossomClinicPresenter();
  }
}
