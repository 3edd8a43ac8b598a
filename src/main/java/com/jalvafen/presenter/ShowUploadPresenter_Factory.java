/*
 * Builds ShowUploadPresenter objects. Each get() makes a fresh presenter with
 * newShowUploadPresenter, then sets its lifecycle provider and context from the two providers
 * stored at construction. Only base-presenter fields are injected.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowUploadPresenter_Factory implements Factory<ShowUploadPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public ShowUploadPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ShowUploadPresenter get() {
        // The presenter's constructor runs before either field is assigned, so it sees both unset.
        ShowUploadPresenter instance = newShowUploadPresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        return instance;
    }

    /**
     * Does the same as the public constructor and exists so callers can build the factory through
     * a static method.
     */
    public static ShowUploadPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
        return new ShowUploadPresenter_Factory(lifecycleProvider, contextProvider);
    }

    public static ShowUploadPresenter newShowUploadPresenter() {
        return new ShowUploadPresenter();
    }
}
