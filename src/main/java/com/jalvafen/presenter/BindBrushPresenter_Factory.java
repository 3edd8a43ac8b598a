/*
 * Builds BindBrushPresenter objects ready for use. get() runs the no-argument constructor, assigns
 * the base presenter's lifecycle provider and context through BasePresenter_MembersInjector, then
 * assigns blossomServiceImpl through the static setter of BindBrushPresenter_MembersInjector. The
 * three providers are captured once and read on every get(), so this factory holds no presenter
 * and each call constructs a fresh one.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindBrushPresenter_Factory implements Factory<BindBrushPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  public BindBrushPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
  }

  @Override
  public BindBrushPresenter get() {
    // Injection follows construction, so the constructor runs before any of the three fields are
    // assigned.
    BindBrushPresenter instance = new BindBrushPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BindBrushPresenter_MembersInjector.injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    return instance;
  }

  public static BindBrushPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    return new BindBrushPresenter_Factory(lifecycleProvider, contextProvider, blossomServiceImplProvider);
  }

  /**
   * Bypasses injection entirely, so the caller receives an instance with blossomServiceImpl
   * unassigned.
   */
  public static BindBrushPresenter newBindBrushPresenter() {
    return new BindBrushPresenter();
  }
}
