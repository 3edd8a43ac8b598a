/*
 * Builds MotherClassroomDetailPresenter objects that carry a HappyServiceImpl in addition to the
 * base presenter's lifecycle provider and context. get() creates the presenter with the
 * no-argument constructor. It then sets the two base fields through BasePresenter_MembersInjector
 * and the service through MotherClassroomDetailPresenter_MembersInjector.injectHappyServiceImpl.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotherClassroomDetailPresenter_Factory implements Factory<MotherClassroomDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  public MotherClassroomDetailPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  @Override
  public MotherClassroomDetailPresenter get() {
    // Not cached: every call yields a separate presenter and queries each of the three providers
    // once, in field order.
    MotherClassroomDetailPresenter instance = new MotherClassroomDetailPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MotherClassroomDetailPresenter_MembersInjector.injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, keeping the provider order lifecycle, context, service.
   */
  public static MotherClassroomDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new MotherClassroomDetailPresenter_Factory(lifecycleProvider, contextProvider, happyServiceImplProvider);
  }

  /**
   * Plain construction with no injection; the caller must supply all three fields before the
   * presenter is used.
   */
  public static MotherClassroomDetailPresenter newMotherClassroomDetailPresenter() {
    return new MotherClassroomDetailPresenter();
  }
}
