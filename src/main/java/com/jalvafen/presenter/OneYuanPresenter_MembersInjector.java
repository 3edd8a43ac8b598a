/*
 * Injects dependencies into a OneYuanPresenter that was created elsewhere. The stored providers
 * are not called until injectMembers runs. injectMembers resolves each provider once, passes the
 * lifecycle provider and context to BasePresenter_MembersInjector, and then writes
 * happyServiceImpl. The static injectHappyServiceImpl sets that single field and is shared with
 * OneYuanPresenter_Factory, so both paths place the service in the same field.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneYuanPresenter_MembersInjector implements MembersInjector<OneYuanPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  public OneYuanPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  public static MembersInjector<OneYuanPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new OneYuanPresenter_MembersInjector(lifecycleProvider, contextProvider, happyServiceImplProvider);
  }

  @Override
  public void injectMembers(OneYuanPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // happyServiceImpl is assigned here without going through injectHappyServiceImpl, so it has to
    // remain accessible from this package.
    instance.happyServiceImpl = happyServiceImplProvider.get();
  }

  public static void injectHappyServiceImpl(
      OneYuanPresenter instance, HappyServiceImpl happyServiceImpl) {
    instance.happyServiceImpl = happyServiceImpl;
  }

}
