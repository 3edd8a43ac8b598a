/*
 * Fills dependencies on an UpdateHeadPicPresenter that already exists. Three providers are kept
 * from construction. injectMembers draws a lifecycle provider, a context and a UserServiceImpl
 * from them, passing the first two to the base-presenter injector and the last to
 * injectUserServiceImpl. UpdateHeadPicPresenter_Factory.get calls that same static method, so both
 * routes leave the presenter alike.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateHeadPicPresenter_MembersInjector implements MembersInjector<UpdateHeadPicPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserServiceImpl> userServiceImplProvider;

    public UpdateHeadPicPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    public static MembersInjector<UpdateHeadPicPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
        return new UpdateHeadPicPresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
    }

    @Override
    public void injectMembers(UpdateHeadPicPresenter instance) {
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        // Base fields first, then the presenter's own service field; provider results, null
        // included, pass through unchecked.
        injectUserServiceImpl(instance, this.userServiceImplProvider.get());
    }

    public static void injectUserServiceImpl(UpdateHeadPicPresenter instance, UserServiceImpl userServiceImpl) {
        // Works only while userServiceImpl is reachable from this package.
        instance.userServiceImpl = userServiceImpl;
    }
}
