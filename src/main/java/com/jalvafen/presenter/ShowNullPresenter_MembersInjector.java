/*
 * Injects a ShowNullPresenter that was created elsewhere. injectMembers reads one value from each
 * of the two stored providers and passes it to the base-presenter injection methods. Nothing else
 * on the presenter is touched.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowNullPresenter_MembersInjector implements MembersInjector<ShowNullPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;

    public ShowNullPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<ShowNullPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
        return new ShowNullPresenter_MembersInjector(lifecycleProvider, contextProvider);
    }

    @Override
    public void injectMembers(ShowNullPresenter instance) {
        // The two fields are set in the same order ShowNullPresenter_Factory.get uses, so both
        // paths leave the presenter in the same state. Whatever get() returns, null included, is
        // passed on unchecked.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
    }
}
