/*
 * Creates and wires an InviteFriendPresenter each time get() runs. The presenter is built with its
 * no-argument constructor and given the lifecycle provider and context kept by the base presenter.
 * It is then handed a user service, and that last step reuses the static setter from
 * InviteFriendPresenter_MembersInjector.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteFriendPresenter_Factory
    implements Factory<InviteFriendPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public InviteFriendPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public InviteFriendPresenter get() {
    // A fresh presenter is made per call and the factory caches nothing, so two calls never return
    // the same presenter object.
    InviteFriendPresenter instance = new InviteFriendPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    InviteFriendPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static InviteFriendPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    return new InviteFriendPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Only constructs the presenter; no provider is consulted and no field is injected.
   */
  public static InviteFriendPresenter newInviteFriendPresenter() {
    return new InviteFriendPresenter();
  }
}
