/*
 * Builds a fully wired MotherClassroomPresenter on each get() call. It creates the object with its
 * no-argument constructor, then sets the base-presenter lifecycle provider and context, and last
 * the HappyServiceImpl field. The three providers are kept for the factory's lifetime and each is
 * asked for a value once per get(), so whether presenters share a service depends only on those
 * providers.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotherClassroomPresenter_Factory implements Factory<MotherClassroomPresenter> {
  /**
   * Supplies the lifecycle handed to the base presenter; it is stored as given, with no null
   * check.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  public MotherClassroomPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  @Override
  public MotherClassroomPresenter get() {
    // The constructor runs with nothing injected and every dependency is written afterwards, so
    // the constructor itself cannot use them.
    MotherClassroomPresenter instance = newMotherClassroomPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Reuses the members injector's static setter, so this path and injectMembers write the same
    // field.
    MotherClassroomPresenter_MembersInjector.injectHappyServiceImpl(
        instance, happyServiceImplProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; a new factory comes back on every call and nothing is cached.
   */
  public static MotherClassroomPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new MotherClassroomPresenter_Factory(
        lifecycleProvider, contextProvider, happyServiceImplProvider);
  }

  public static MotherClassroomPresenter newMotherClassroomPresenter() {
    return new MotherClassroomPresenter();
  }
}
