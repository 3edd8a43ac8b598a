/*
 * Creates FeedbackPresenter objects that depend on the user service. On each get, a new presenter
 * is made with the no-argument constructor and given a lifecycle provider and context through the
 * base injector. Its user service is then set through FeedbackPresenter_MembersInjector, so
 * factory-built and injected presenters share one assignment path.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public FeedbackPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Each call yields its own presenter; nothing is kept between calls.
    FeedbackPresenter instance = new FeedbackPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Base-class values are already set at this point, matching the order used by the members
    // injector.
    FeedbackPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static FeedbackPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
    return new FeedbackPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  /**
   * Returns a presenter with no dependencies set.
   */
  public static FeedbackPresenter newFeedbackPresenter() {
    return new FeedbackPresenter();
  }
}
