/*
 * Injects a ShowUploadPresenter that already exists. injectMembers reads one value from each of
 * the two providers held since construction and hands it to the base-presenter injection methods.
 * No other presenter state is changed.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowUploadPresenter_MembersInjector implements MembersInjector<ShowUploadPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public ShowUploadPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<ShowUploadPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
        return new ShowUploadPresenter_MembersInjector(lifecycleProvider, contextProvider);
    }

    @Override
    public void injectMembers(ShowUploadPresenter instance) {
        // The same two assignments, in the same order, as ShowUploadPresenter_Factory.get, so both
        // creation paths give matching results. Provider values are passed on without any null
        // check.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
    }
}
