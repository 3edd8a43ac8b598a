/*
 * Creates UpdateHeadPicPresenter objects. Each get() builds a fresh presenter with its no-argument
 * constructor, then sets the lifecycle provider and context via BasePresenter_MembersInjector, and
 * the UserServiceImpl via UpdateHeadPicPresenter_MembersInjector.injectUserServiceImpl. The stored
 * providers are consulted once per get(), and no presenter is cached between calls.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateHeadPicPresenter_Factory implements Factory<UpdateHeadPicPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserServiceImpl> userServiceImplProvider;

    public UpdateHeadPicPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    @Override
    public UpdateHeadPicPresenter get() {
        // Construction precedes injection, so the presenter's constructor cannot depend on any of
        // the three fields.
        UpdateHeadPicPresenter instance = newUpdateHeadPicPresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        // Sharing the injector's static method keeps this path and injectMembers writing
        // userServiceImpl identically.
        UpdateHeadPicPresenter_MembersInjector.injectUserServiceImpl(instance, this.userServiceImplProvider.get());
        return instance;
    }

    public static UpdateHeadPicPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
        return new UpdateHeadPicPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
    }

    public static UpdateHeadPicPresenter newUpdateHeadPicPresenter() {
        return new UpdateHeadPicPresenter();
    }
}
