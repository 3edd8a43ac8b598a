/*
 * Fills the fields of a SplashPresenter that has already been created. The constructor stores
 * three providers, and injectMembers pulls a lifecycle provider, a context and a UserServiceImpl
 * from them and writes each into the presenter. The static injectUserServiceImpl does the last
 * assignment and is also called by SplashPresenter_Factory.get, so both creation paths set that
 * field identically.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserServiceImpl> userServiceImplProvider;

    public SplashPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    public static MembersInjector<SplashPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
        return new SplashPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
    }

    @Override
    public void injectMembers(SplashPresenter instance) {
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        // Whatever the provider returns, null included, is stored unchecked.
        injectUserServiceImpl(instance, this.userServiceImplProvider.get());
    }

    public static void injectUserServiceImpl(SplashPresenter instance, UserServiceImpl userServiceImpl) {
        // The field must be accessible from this package for this assignment to compile.
        instance.userServiceImpl = userServiceImpl;
    }
}
