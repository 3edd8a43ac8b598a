/*
 * Injects the five dependencies into a BlossomPresenter that is already built. injectMembers draws
 * one value from each stored provider in turn. It sets the lifecycle provider and context through
 * BasePresenter_MembersInjector, then the blossom, index and user services through the static
 * setters below. BlossomPresenter_Factory.get() calls the same setters, so an instance from either
 * route ends up with the same fields assigned in the same order.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.IndexServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlossomPresenter_MembersInjector implements MembersInjector<BlossomPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  private final Provider<IndexServiceImpl> indexServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public BlossomPresenter_MembersInjector(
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

  /**
   * Convenience form of the constructor; providers are kept, not queried.
   */
  public static MembersInjector<BlossomPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider,
      Provider<IndexServiceImpl> indexServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new BlossomPresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        blossomServiceImplProvider,
        indexServiceImplProvider,
        userServiceImplProvider);
  }

  @Override
  public void injectMembers(BlossomPresenter instance) {
    // Superclass fields are handled before this presenter's own fields.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    injectIndexServiceImpl(instance, indexServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * Writes the field directly without a check, so the value is stored exactly as passed; the field
   * must stay accessible from this package.
   */
  public static void injectBlossomServiceImpl(
      BlossomPresenter instance, BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }

  /**
   * Same direct write for the index service field.
   */
  public static void injectIndexServiceImpl(
      BlossomPresenter instance, IndexServiceImpl indexServiceImpl) {
    instance.indexServiceImpl = indexServiceImpl;
  }

  /**
   * Same direct write for the user service field; each setter can be used alone to swap a single
   * service, leaving the other fields untouched.
   */
  public static void injectUserServiceImpl(
      BlossomPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
