/*
 * Supplies ready MyRecordPresenter objects to Dagger. get() creates a presenter with the
 * no-argument constructor and passes the resolved lifecycle provider and context to
 * BasePresenter_MembersInjector. It then sets userServiceImpl through the static setter on
 * MyRecordPresenter_MembersInjector, so the factory and the members injector write that field the
 * same way. Each get() call builds a new presenter and asks each of the three stored providers
 * exactly once.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRecordPresenter_Factory implements Factory<MyRecordPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public MyRecordPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public MyRecordPresenter get() {
    // The new presenter has no lifecycle provider, context or service until the three calls below
    // run. newMyRecordPresenter used alone returns it in that state.
    MyRecordPresenter instance = newMyRecordPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MyRecordPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static MyRecordPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new MyRecordPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  public static MyRecordPresenter newMyRecordPresenter() {
    return new MyRecordPresenter();
  }
}
