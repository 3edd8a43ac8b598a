/*
 * Injects dependencies into a LuckDrawGiftFragmentPresenter that already exists. injectMembers
 * reads the three stored providers once each and writes the results in a set order. The lifecycle
 * provider and context go through BasePresenter_MembersInjector, then the LuckDrawServiceImpl goes
 * through the static setter below, which the factory also calls.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.LuckDrawServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LuckDrawGiftFragmentPresenter_MembersInjector
    implements MembersInjector<LuckDrawGiftFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider;

  public LuckDrawGiftFragmentPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.luckDrawServiceImplProvider = luckDrawServiceImplProvider;
  }

  public static MembersInjector<LuckDrawGiftFragmentPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider) {
    return new LuckDrawGiftFragmentPresenter_MembersInjector(lifecycleProvider, contextProvider, luckDrawServiceImplProvider);
  }

  @Override
  public void injectMembers(LuckDrawGiftFragmentPresenter instance) {
    // If an earlier step throws, later fields stay as they were, so a failure can leave the
    // presenter partly injected.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectLuckDrawServiceImpl(instance, luckDrawServiceImplProvider.get());
  }

  /**
   * Assigns straight to luckDrawServiceImpl without a null check, so that field must be visible
   * within this package.
   */
  public static void injectLuckDrawServiceImpl(LuckDrawGiftFragmentPresenter instance,
      LuckDrawServiceImpl luckDrawServiceImpl) {
    instance.luckDrawServiceImpl = luckDrawServiceImpl;
  }
}
