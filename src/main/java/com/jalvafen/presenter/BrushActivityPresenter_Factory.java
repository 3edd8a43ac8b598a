/*
 * Builds a fresh BrushActivityPresenter on every get() call and fills its fields from five
 * providers. The presenter is made with the no-argument constructor. BasePresenter_MembersInjector
 * then sets the lifecycle provider and context the presenter inherits.
 * BrushActivityPresenter_MembersInjector's static setters fill the blossom, order and user service
 * fields. The providers are only held until get() runs, so building the factory creates none of
 * those objects.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.OrderServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrushActivityPresenter_Factory implements Factory<BrushActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Providers are stored as given and not called here; a null one surfaces as a
   * NullPointerException only when get() reaches it.
   */
  public BrushActivityPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public BrushActivityPresenter get() {
    // The constructor runs before any field is set, so the presenter's own constructor sees null
    // lifecycle, context and service fields.
    BrushActivityPresenter instance = newBrushActivityPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Each provider's get() is called once per presenter; whether two presenters share a service
    // object depends on how that provider was bound.
    BrushActivityPresenter_MembersInjector.injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    BrushActivityPresenter_MembersInjector.injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    BrushActivityPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static BrushActivityPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BrushActivityPresenter_Factory(lifecycleProvider, contextProvider, blossomServiceImplProvider, orderServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Returns a bare presenter with no fields injected; callers using it directly must set those
   * fields themselves, for example through the members injector.
   */
  public static BrushActivityPresenter newBrushActivityPresenter() {
    return new BrushActivityPresenter();
  }
}
