/*
 * Injects the four fields of an existing BrushStatusPresenter. injectMembers pulls one value from
 * each provider. It passes the lifecycle provider and context to BasePresenter_MembersInjector,
 * and the blossom and user services to the static setters below. Those setters are shared with the
 * matching factory, so injecting an existing presenter and building a new one set the fields
 * identically.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrushStatusPresenter_MembersInjector implements MembersInjector<BrushStatusPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Holds the four providers without calling them, so no service is created here.
   */
  public BrushStatusPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<BrushStatusPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BrushStatusPresenter_MembersInjector(lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(BrushStatusPresenter instance) {
    // Each call replaces all four fields with new provider results, base fields first.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Writes the field directly; blossomServiceImpl must stay visible within this package, and null
   * is stored without a check.
   */
  public static void injectBlossomServiceImpl(BrushStatusPresenter instance,
      BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }

  /**
   * Same direct write for the user service field.
   */
  public static void injectUserServiceImpl(BrushStatusPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
