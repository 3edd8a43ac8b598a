/*
 * Creates a new BrushStatusPresenter on every get() call and injects four fields. The presenter
 * comes from its no-argument constructor. BasePresenter_MembersInjector then sets the inherited
 * lifecycle provider and context, and BrushStatusPresenter_MembersInjector's static setters set
 * the blossom and user services. Nothing is cached, so each call returns a distinct presenter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrushStatusPresenter_Factory implements Factory<BrushStatusPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Only stores the providers; a null one throws a NullPointerException when get() reaches it.
   */
  public BrushStatusPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public BrushStatusPresenter get() {
    // Injection follows construction, so the constructor cannot use any of the four fields.
    BrushStatusPresenter instance = newBrushStatusPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Each provider is asked once per presenter; sharing of services across presenters depends on
    // how each provider was bound.
    BrushStatusPresenter_MembersInjector.injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    BrushStatusPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static BrushStatusPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BrushStatusPresenter_Factory(lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Returns the presenter with no fields set.
   */
  public static BrushStatusPresenter newBrushStatusPresenter() {
    return new BrushStatusPresenter();
  }
}
