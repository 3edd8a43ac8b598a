/*
 * Builds a LuckDrawGiftFragmentPresenter with its dependencies in place each time get() is called.
 * After the no-argument constructor runs, the lifecycle provider and context belonging to the base
 * presenter are set via BasePresenter_MembersInjector. The LuckDrawServiceImpl is then set via the
 * static setter in LuckDrawGiftFragmentPresenter_MembersInjector.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.LuckDrawServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LuckDrawGiftFragmentPresenter_Factory
    implements Factory<LuckDrawGiftFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Asked for one LuckDrawServiceImpl per presenter built; this class never stores the result.
   */
  private final Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider;

  public LuckDrawGiftFragmentPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.luckDrawServiceImplProvider = luckDrawServiceImplProvider;
  }

  @Override
  public LuckDrawGiftFragmentPresenter get() {
    LuckDrawGiftFragmentPresenter instance = new LuckDrawGiftFragmentPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    LuckDrawGiftFragmentPresenter_MembersInjector.injectLuckDrawServiceImpl(instance, luckDrawServiceImplProvider.get());
    return instance;
  }

  /**
   * Static entry point that returns a new factory around the same three providers, unchanged.
   */
  public static LuckDrawGiftFragmentPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider) {
    return new LuckDrawGiftFragmentPresenter_Factory(lifecycleProvider, contextProvider, luckDrawServiceImplProvider);
  }

  /**
   * Returns the presenter without any injection, so this method sets none of its three
   * dependencies.
   */
  public static LuckDrawGiftFragmentPresenter newLuckDrawGiftFragmentPresenter() {
    return new LuckDrawGiftFragmentPresenter();
  }
}
