/*
 * Builds a ready CheckPresenter. get constructs it with the no-argument constructor, then sets the
 * base lifecycle provider and context and the user service field. It reuses the static helpers of
 * the base and Check injectors instead of holding an injector of its own. Each get call returns a
 * new presenter and draws one fresh value from each of the three stored providers.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPresenter_Factory implements Factory<CheckPresenter> {

  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public CheckPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * Construction has to finish before any field is set; the base-then-subclass order matches
   * CheckPresenter_MembersInjector.injectMembers.
   */
  @Override
  public CheckPresenter get() {
    CheckPresenter instance = newCheckPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    CheckPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static CheckPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new CheckPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Public and static, so a presenter can be constructed the same way without going through the
   * providers.
   */
  public static CheckPresenter newCheckPresenter() {
    return new CheckPresenter();
  }
}
