/*
 * Fills the injectable fields of a BrushActivityPresenter that already exists, rather than
 * creating one. injectMembers takes the lifecycle provider and context from the base presenter's
 * injector, then the blossom, order and user services through this class's static setters. The
 * factory for the same presenter also calls those setters after constructing an instance, so both
 * paths fill the fields the same way. Each setter writes its field directly, so those fields must
 * stay reachable from classes in com.jalvafen.presenter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.OrderServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrushActivityPresenter_MembersInjector implements MembersInjector<BrushActivityPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<OrderServiceImpl> orderServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Holds the same five providers as the factory; none is called until injectMembers runs.
   */
  public BrushActivityPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
    this.orderServiceImplProvider = orderServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<BrushActivityPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<OrderServiceImpl> orderServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BrushActivityPresenter_MembersInjector(lifecycleProvider, contextProvider, blossomServiceImplProvider, orderServiceImplProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(BrushActivityPresenter instance) {
    // Base fields come first, then subclass fields; each injectMembers call pulls a new value from
    // every provider and overwrites whatever the field held, so calling it twice replaces the
    // earlier services.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Static so the factory can reuse it without an injector instance; a null service is stored as
   * null with no check.
   */
  public static void injectBlossomServiceImpl(BrushActivityPresenter instance,
      BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }

  /**
   * Same direct assignment for the order service field.
   */
  public static void injectOrderServiceImpl(BrushActivityPresenter instance,
      OrderServiceImpl orderServiceImpl) {
    instance.orderServiceImpl = orderServiceImpl;
  }

  public static void injectUserServiceImpl(BrushActivityPresenter instance,
      UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
