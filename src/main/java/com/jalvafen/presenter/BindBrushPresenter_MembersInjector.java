/*
 * Injects dependencies into an existing BindBrushPresenter. injectMembers obtains one value from
 * each provider stored at construction and assigns the lifecycle provider and context through
 * BasePresenter_MembersInjector. It then sets blossomServiceImpl through the static setter below,
 * which BindBrushPresenter_Factory also calls right after constructing a presenter, so both paths
 * assign the field identically.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBrushPresenter_MembersInjector implements MembersInjector<BindBrushPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  public BindBrushPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
  }

  public static MembersInjector<BindBrushPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    return new BindBrushPresenter_MembersInjector(
        lifecycleProvider, contextProvider, blossomServiceImplProvider);
  }

  @Override
  public void injectMembers(BindBrushPresenter instance) {
    // Providers are read only here, at injection time, so nothing is requested from them when the
    // injector is created.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
  }

  public static void injectBlossomServiceImpl(BindBrushPresenter instance,
      BlossomServiceImpl blossomServiceImpl) {
    // Stores the argument without a null check, overwriting any value the field held before.
    instance.blossomServiceImpl = blossomServiceImpl;
  }
}
