/*
 * Returns a newly built and injected BrushAccountSwitchPresenter from each get() call. Four
 * providers supply the values: the lifecycle provider and context are handed to
 * BasePresenter_MembersInjector, and the blossom and user services are then stored through the
 * static setters of BrushAccountSwitchPresenter_MembersInjector. The factory keeps providers, not
 * values, so each call obtains fresh results from all four.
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
 * Factory implementation for {@link BrushAccountSwitchPresenter}.
 */
public final class BrushAccountSwitchPresenter_Factory implements Factory<BrushAccountSwitchPresenter> {
  /**
   * Stored without null checks; a null provider fails with NullPointerException only when get()
   * calls it.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BrushAccountSwitchPresenter_Factory(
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
  public BrushAccountSwitchPresenter get() {
    // Base fields go in before the blossom service and then the user service, the same order
    // injectMembers uses, so both routes give the same result.
    BrushAccountSwitchPresenter instance = new BrushAccountSwitchPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BrushAccountSwitchPresenter_MembersInjector.injectBlossomServiceImpl(
        instance, blossomServiceImplProvider.get());
    BrushAccountSwitchPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, wrapping the four providers with no caching.
   */
  public static BrushAccountSwitchPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BrushAccountSwitchPresenter_Factory(
        lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Returns a presenter with no injected field assigned by this code, so its services stay unset
   * until a caller wires them.
   */
  public static BrushAccountSwitchPresenter newBrushAccountSwitchPresenter() {
    return new BrushAccountSwitchPresenter();
  }
}
