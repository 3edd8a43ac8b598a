/*
 * Wires a BlossomShowPersonPresenter that has already been created. injectMembers takes one value
 * from each of three providers, passes the lifecycle provider and context to
 * BasePresenter_MembersInjector, then assigns the blossom service directly.
 * BlossomShowPersonPresenter_Factory.get() shares this static setter, so both creation paths set
 * that field the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlossomShowPersonPresenter_MembersInjector implements MembersInjector<BlossomShowPersonPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  public BlossomShowPersonPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
  }

  /**
   * Returns the injector as a MembersInjector around the same three providers.
   */
  public static MembersInjector<BlossomShowPersonPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    return new BlossomShowPersonPresenter_MembersInjector(
        lifecycleProvider, contextProvider, blossomServiceImplProvider);
  }

  /**
   * Replaces any values the instance already holds, and queries the providers again on every call.
   */
  @Override
  public void injectMembers(BlossomShowPersonPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
  }

  /**
   * Direct assignment with no null check. The presenter's blossomServiceImpl must stay visible to
   * this package for this line to compile.
   */
  public static void injectBlossomServiceImpl(
      BlossomShowPersonPresenter instance, BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }
}
