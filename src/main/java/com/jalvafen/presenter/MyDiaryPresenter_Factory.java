/*
 * Returns a newly built MyDiaryPresenter from each get() call, with the base lifecycle provider
 * and context set first and the UserServiceImpl field set last. The three providers are fixed at
 * construction and each is read once per get(), so whether services are shared is up to what those
 * providers return.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDiaryPresenter_Factory implements Factory<MyDiaryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public MyDiaryPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  @Override
  public MyDiaryPresenter get() {
    // The object starts bare; it has no lifecycle, context or service until the three lines below
    // run.
    MyDiaryPresenter instance = newMyDiaryPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Goes through the members injector's setter, which keeps this path and injectMembers writing
    // one field.
    MyDiaryPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    return instance;
  }

  public static MyDiaryPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    // Only forwards to the constructor, with no validation or caching of factories.
    return new MyDiaryPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  public static MyDiaryPresenter newMyDiaryPresenter() {
    return new MyDiaryPresenter();
  }
}
