/*
 * Fills the three dependencies of an existing XiDeCoinPresenter. It takes the lifecycle provider
 * and context from their Providers and passes them to BasePresenter_MembersInjector, then assigns
 * the user service itself. XiDeCoinPresenter_Factory reuses the static injectUserServiceImpl, so
 * both ways of building a presenter set that field the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XiDeCoinPresenter_MembersInjector implements MembersInjector<XiDeCoinPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public XiDeCoinPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<XiDeCoinPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new XiDeCoinPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Each call fetches fresh values from all three Providers, and a second call on the same
   * instance overwrites whatever the first set.
   */
  @Override
  public void injectMembers(XiDeCoinPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Writes straight into the presenter's field, so that field must not be private. No check is
   * made on either argument.
   */
  public static void injectUserServiceImpl(
      XiDeCoinPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
