/*
 * Builds ShowNullPresenter objects. Each get() constructs one through newShowNullPresenter and
 * then fills in the lifecycle provider and context taken from the two stored providers. There is
 * no presenter-specific dependency, so only the base-presenter fields are set.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowNullPresenter_Factory implements Factory<ShowNullPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public ShowNullPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ShowNullPresenter get() {
        // The no-argument constructor runs before any field is injected, so the presenter's
        // constructor cannot rely on the lifecycle provider or context.
        ShowNullPresenter instance = newShowNullPresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        return instance;
    }

    public static ShowNullPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
        return new ShowNullPresenter_Factory(lifecycleProvider, contextProvider);
    }

    public static ShowNullPresenter newShowNullPresenter() {
        return new ShowNullPresenter();
    }
}
