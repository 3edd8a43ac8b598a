/*
 * Copies a lifecycle provider and a context from Dagger providers into the two injected fields of
 * a BasePresenter; injectMembers draws one value from each provider on every call, while the
 * static setters take values already obtained.
 */
package com.prinoza.baselibrary.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.view.BaseView;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two injected fields of BasePresenter. Every presenter's own injector calls the static
 * methods first, then sets its services.
 */
public final class BasePresenter_MembersInjector<V extends BaseView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public BasePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
    return new BasePresenter_MembersInjector<V>(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // Each get() runs anew per injection, so whether presenters share an instance is up to the
    // provider's scope; the lifecycle provider is set before the context.
    injectLifecycleProvider(instance, lifecycleProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Assigns the lateinit field directly from Java, with no null check on the value.
   */
  public static <V extends BaseView> void injectLifecycleProvider(
      BasePresenter<V> instance, LifecycleProvider<?> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider;
  }

  public static <V extends BaseView> void injectContext(BasePresenter<V> instance, Context context) {
    instance.context = context;
  }
}
