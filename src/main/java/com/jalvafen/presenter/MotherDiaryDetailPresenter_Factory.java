/*
 * Creates a MotherDiaryDetailPresenter on each get() call and wires four dependencies into it: the
 * base lifecycle provider and context first, then HappyServiceImpl, then UserServiceImpl. The four
 * providers are kept for the factory's life and each is asked once per get(), so whether two
 * presenters share a service is up to those providers. The field setters come from the matching
 * members injector, which keeps this path and injectMembers in step.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotherDiaryDetailPresenter_Factory implements Factory<MotherDiaryDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  /**
   * The constructor and create take the providers in the order lifecycle, context, happy service,
   * user service; because all four types differ, a mix-up fails to compile.
   */
  private final Provider<UserServiceImpl> userServiceImplProvider;

  public MotherDiaryDetailPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public MotherDiaryDetailPresenter get() {
    // Construction sets no dependency; the steps below write them in a fixed order, base fields
    // before subclass fields.
    MotherDiaryDetailPresenter instance = newMotherDiaryDetailPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MotherDiaryDetailPresenter_MembersInjector.injectHappyServiceImpl(
        instance, happyServiceImplProvider.get());
    // This is the last step, after HappyServiceImpl. The two writes touch different fields, so
    // their order matters only if a provider's get() has side effects.
    MotherDiaryDetailPresenter_MembersInjector.injectUserServiceImpl(
        instance, userServiceImplProvider.get());
    return instance;
  }

  public static MotherDiaryDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new MotherDiaryDetailPresenter_Factory(lifecycleProvider, contextProvider, happyServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Plain no-argument construction with no injection; get() uses it before wiring.
   */
  public static MotherDiaryDetailPresenter newMotherDiaryDetailPresenter() {
    return new MotherDiaryDetailPresenter();
  }
}
