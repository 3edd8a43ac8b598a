/*
 * Injects into a MotherClassroomDetailPresenter that was created elsewhere. Three providers are
 * held from construction. Each injectMembers call reads them once and writes the lifecycle
 * provider and context into the base presenter's fields and the HappyServiceImpl into the
 * presenter's own field.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotherClassroomDetailPresenter_MembersInjector implements MembersInjector<MotherClassroomDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  public MotherClassroomDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  public static MembersInjector<MotherClassroomDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new MotherClassroomDetailPresenter_MembersInjector(lifecycleProvider, contextProvider, happyServiceImplProvider);
  }

  @Override
  public void injectMembers(MotherClassroomDetailPresenter instance) {
    // The base fields are assigned first, matching the factory's order; calling this twice
    // replaces all three values.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectHappyServiceImpl(instance, happyServiceImplProvider.get());
  }

  /**
   * Direct field write shared with the factory; it needs happyServiceImpl to stay visible to this
   * package and stores null if given null.
   */
  public static void injectHappyServiceImpl(
      MotherClassroomDetailPresenter instance, HappyServiceImpl happyServiceImpl) {
    instance.happyServiceImpl = happyServiceImpl;
  }
}
