/*
 * Assembles AttentionDiaryPresenter objects for Dagger. It differs from the other presenter
 * factories here in needing four providers: besides the lifecycle provider, context and user
 * service, it needs a happy service. Each get call builds a new presenter and reads every provider
 * once. The base fields are set through BasePresenter_MembersInjector, then the two service fields
 * are set through AttentionDiaryPresenter_MembersInjector, user service before happy service.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionDiaryPresenter_Factory implements Factory<AttentionDiaryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  /**
   * All four providers must be supplied. Only the references are stored here, and none is read
   * until get is called.
   */
  public AttentionDiaryPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  /**
   * Returns a new presenter on every call, with all four fields filled from the providers in the
   * order shown. No value is checked for null.
   */
  @Override
  public AttentionDiaryPresenter get() {
    AttentionDiaryPresenter instance = new AttentionDiaryPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AttentionDiaryPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    AttentionDiaryPresenter_MembersInjector.injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    return instance;
  }

  public static AttentionDiaryPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new AttentionDiaryPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider, happyServiceImplProvider);
  }

  /**
   * Skips all four injections, so the returned presenter has neither service nor its base fields
   * set.
   */
  public static AttentionDiaryPresenter newAttentionDiaryPresenter() {
    return new AttentionDiaryPresenter();
  }
}
