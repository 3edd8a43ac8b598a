/*
 * Produces a new BrushScorePkPresenter per get() call, using the no-argument constructor and then
 * setting three fields: the inherited lifecycle provider and context through
 * BasePresenter_MembersInjector, and the user service through
 * BrushScorePkPresenter_MembersInjector's static setter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrushScorePkPresenter_Factory implements Factory<BrushScorePkPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Only stores the providers; nothing is fetched until get() runs, and a null provider fails
   * there with a NullPointerException.
   */
  public BrushScorePkPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public BrushScorePkPresenter get() {
    // Injection happens after construction, so none of the three fields is set while the
    // presenter's constructor runs.
    BrushScorePkPresenter instance = newBrushScorePkPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BrushScorePkPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static BrushScorePkPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BrushScorePkPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Bare instance with all three fields still null.
   */
  public static BrushScorePkPresenter newBrushScorePkPresenter() {
    return new BrushScorePkPresenter();
  }
}
