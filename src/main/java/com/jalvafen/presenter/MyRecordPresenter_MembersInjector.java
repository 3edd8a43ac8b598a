/*
 * Injects dependencies into a MyRecordPresenter that was created elsewhere. The constructor only
 * stores the three providers, and nothing is resolved until injectMembers runs. injectMembers asks
 * each provider once and hands the lifecycle provider and context to BasePresenter_MembersInjector
 * before writing userServiceImpl. injectUserServiceImpl is the single-field setter that
 * MyRecordPresenter_Factory calls after building a presenter itself.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRecordPresenter_MembersInjector implements MembersInjector<MyRecordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public MyRecordPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<MyRecordPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new MyRecordPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(MyRecordPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // This writes the field directly, so userServiceImpl must stay visible to this package. A
    // private field would break both this line and injectUserServiceImpl.
    instance.userServiceImpl = userServiceImplProvider.get();
  }

  public static void injectUserServiceImpl(
      MyRecordPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }

}
