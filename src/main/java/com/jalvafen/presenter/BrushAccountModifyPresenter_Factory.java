/*
 * Returns a new, injected BrushAccountModifyPresenter from each get() call. Four providers supply
 * the values: the lifecycle provider and context go to BasePresenter_MembersInjector, then the
 * blossom and user services are stored through the static setters of
 * BrushAccountModifyPresenter_MembersInjector. Because the factory keeps providers instead of
 * values, each call gets fresh results from all four.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory implementation for {@link BrushAccountModifyPresenter}.
 */
public final class BrushAccountModifyPresenter_Factory implements Factory<BrushAccountModifyPresenter> {
  /**
   * No provider is checked when stored; a null one only fails inside get().
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BrushAccountModifyPresenter_Factory(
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
  public BrushAccountModifyPresenter get() {
    // The order is base class first, then blossom service, then user service, matching
    // injectMembers so both routes leave the presenter in the same state.
    BrushAccountModifyPresenter instance = new BrushAccountModifyPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BrushAccountModifyPresenter_MembersInjector.injectBlossomServiceImpl(
        instance, blossomServiceImplProvider.get());
    BrushAccountModifyPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Builds a factory from the same providers, exactly as the constructor would.
   */
  public static BrushAccountModifyPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BrushAccountModifyPresenter_Factory(
        lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Gives back a presenter with no injected field assigned here, so a caller must wire it before
   * relying on its services.
   */
  public static BrushAccountModifyPresenter newBrushAccountModifyPresenter() {
    return new BrushAccountModifyPresenter();
  }
}
