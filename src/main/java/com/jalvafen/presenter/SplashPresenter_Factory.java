/*
 * Produces SplashPresenter objects ready for use. Each get() creates a new presenter with its
 * no-argument constructor. It then sets the lifecycle provider and context through the
 * base-presenter injector, and the user service through SplashPresenter_MembersInjector. The three
 * providers are fixed at construction and each is queried once per get().
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserServiceImpl> userServiceImplProvider;

    public SplashPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    @Override
    public SplashPresenter get() {
        // Fields are set only after construction, so SplashPresenter's constructor sees them
        // unset.
        SplashPresenter instance = newSplashPresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        // Reusing the static injector method keeps the field assignment in one place. Renaming or
        // hiding the userServiceImpl field means changing that method rather than this line.
        SplashPresenter_MembersInjector.injectUserServiceImpl(instance, this.userServiceImplProvider.get());
        return instance;
    }

    public static SplashPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
        return new SplashPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
    }

    public static SplashPresenter newSplashPresenter() {
        return new SplashPresenter();
    }
}
