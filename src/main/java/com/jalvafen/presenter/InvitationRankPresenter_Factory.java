/*
 * Produces a new InvitationRankPresenter on every get() call and wires it in three steps. First
 * the no-argument constructor runs, then the base presenter's lifecycle provider and context are
 * set via BasePresenter_MembersInjector. Last, the user service is set via the static setter in
 * InvitationRankPresenter_MembersInjector.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationRankPresenter_Factory
    implements Factory<InvitationRankPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Read once per get(). This factory keeps no reference to the service it returns, so sharing
   * across presenters depends only on the provider.
   */
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public InvitationRankPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public InvitationRankPresenter get() {
    InvitationRankPresenter instance = new InvitationRankPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    InvitationRankPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static InvitationRankPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    return new InvitationRankPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Gives back an unwired presenter, so callers that use it must inject members themselves before
   * the user service is set.
   */
  public static InvitationRankPresenter newInvitationRankPresenter() {
    return new InvitationRankPresenter();
  }
}
