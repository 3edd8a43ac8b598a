/*
 * Creates a BlossomShowPersonPresenter on every get() call and wires it from three providers. The
 * lifecycle provider and context are stored through BasePresenter_MembersInjector, then the
 * blossom service through BlossomShowPersonPresenter_MembersInjector.injectBlossomServiceImpl.
 * Each call reads the providers again, so the presenter gets whatever they return at that moment.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory implementation for {@link BlossomShowPersonPresenter}.
 */
public final class BlossomShowPersonPresenter_Factory
    implements Factory<BlossomShowPersonPresenter> {
  /**
   * None of the three providers is checked for null; a null one only fails when get() calls it.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  public BlossomShowPersonPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
  }

  @Override
  public BlossomShowPersonPresenter get() {
    // Base fields are set first, then the single service field, the same order injectMembers uses.
    BlossomShowPersonPresenter instance = new BlossomShowPersonPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BlossomShowPersonPresenter_MembersInjector.injectBlossomServiceImpl(
        instance, blossomServiceImplProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, adding no checks or caching.
   */
  public static BlossomShowPersonPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    return new BlossomShowPersonPresenter_Factory(
        lifecycleProvider, contextProvider, blossomServiceImplProvider);
  }

  /**
   * Returns an unwired presenter, since none of its injected fields is set here.
   */
  public static BlossomShowPersonPresenter newBlossomShowPersonPresenter() {
    return new BlossomShowPersonPresenter();
  }
}
