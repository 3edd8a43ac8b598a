/*
 * Sets the three injectable fields on a BlossomClinicPresenter that is already constructed.
 * injectMembers pulls a value from each stored provider and assigns the lifecycle provider and
 * context through BasePresenter_MembersInjector. It then assigns the blossom service through the
 * static setter below, which BlossomClinicPresenter_Factory also uses.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlossomClinicPresenter_MembersInjector
    implements MembersInjector<BlossomClinicPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  public BlossomClinicPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
  }

  /**
   * Stores the providers without calling them.
   */
  public static MembersInjector<BlossomClinicPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    return new BlossomClinicPresenter_MembersInjector(
        lifecycleProvider, contextProvider, blossomServiceImplProvider);
  }

  @Override
  public void injectMembers(BlossomClinicPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
  }

  /**
   * Assigns the field directly with no check, which requires the field to stay accessible from
   * this package.
   */
  public static void injectBlossomServiceImpl(
      BlossomClinicPresenter instance, BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }
}
