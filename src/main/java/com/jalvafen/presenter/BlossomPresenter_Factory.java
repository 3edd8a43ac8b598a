/*
 * Builds a BlossomPresenter wired with a lifecycle provider, a context, and the blossom, index and
 * user services. get() constructs the presenter with its no-argument constructor, sets the two
 * base-class fields through BasePresenter_MembersInjector, and then sets the three services
 * through BlossomPresenter_MembersInjector's static setters. The five providers are stored once,
 * and every get() call draws a new value from each of them, so whether presenters share a service
 * depends only on those providers.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.IndexServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlossomPresenter_Factory implements Factory<BlossomPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<IndexServiceImpl> indexServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BlossomPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<IndexServiceImpl> indexServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.indexServiceImplProvider = indexServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public BlossomPresenter get() {
    // The presenter starts with none of its injected fields set.
    BlossomPresenter instance = new BlossomPresenter();
    // Base fields are assigned before the services, the same sequence
    // BlossomPresenter_MembersInjector.injectMembers follows.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Static setters write the presenter's fields directly, so those fields cannot be made private
    // without breaking these calls.
    BlossomPresenter_MembersInjector.injectBlossomServiceImpl(
        instance, blossomServiceImplProvider.get());
    BlossomPresenter_MembersInjector.injectIndexServiceImpl(
        instance, indexServiceImplProvider.get());
    BlossomPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  /**
   * Same result as the constructor; no provider is called here.
   */
  public static BlossomPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<IndexServiceImpl> indexServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BlossomPresenter_Factory(
        lifecycleProvider,
        contextProvider,
        blossomServiceImplProvider,
        indexServiceImplProvider,
        userServiceImplProvider);
  }

  /**
   * Builds the presenter without setting any of its five injected fields, in contrast to get().
   */
  public static BlossomPresenter newBlossomPresenter() {
    return new BlossomPresenter();
  }
}
