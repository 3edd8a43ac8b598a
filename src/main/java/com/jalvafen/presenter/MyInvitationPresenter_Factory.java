/*
 * Creates a fresh MyInvitationPresenter on every get(), then writes the base lifecycle provider,
 * the base context and the UserServiceImpl field, in that order. The providers live as long as the
 * factory and are queried once per get(), so any sharing of the service between presenters comes
 * from the providers themselves.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInvitationPresenter_Factory implements Factory<MyInvitationPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public MyInvitationPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public MyInvitationPresenter get() {
    // Built with its no-argument constructor and nothing injected; the following steps fill in
    // every dependency.
    MyInvitationPresenter instance = newMyInvitationPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Calls the members injector's static setter, so both wiring paths stay in step on this field.
    MyInvitationPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static MyInvitationPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    // Equivalent to the constructor; each call yields a separate factory with no caching.
    return new MyInvitationPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  public static MyInvitationPresenter newMyInvitationPresenter() {
    return new MyInvitationPresenter();
  }
}
