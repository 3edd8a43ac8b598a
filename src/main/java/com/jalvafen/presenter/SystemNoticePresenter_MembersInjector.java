/*
 * Injects a SystemNoticePresenter that was created elsewhere. The constructor holds three
 * providers. injectMembers asks each for a value and writes the lifecycle provider and context
 * through the base-presenter injector, then the user service through injectUserServiceImpl.
 * SystemNoticePresenter_Factory.get reuses that same static method, so both creation routes set
 * userServiceImpl the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemNoticePresenter_MembersInjector implements MembersInjector<SystemNoticePresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserServiceImpl> userServiceImplProvider;

    public SystemNoticePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    public static MembersInjector<SystemNoticePresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
        return new SystemNoticePresenter_MembersInjector(lifecycleProvider, contextProvider, userServiceImplProvider);
    }

    @Override
    public void injectMembers(SystemNoticePresenter instance) {
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        // Values come straight from the providers with no null check, and the service is set after
        // the base fields.
        injectUserServiceImpl(instance, this.userServiceImplProvider.get());
    }

    public static void injectUserServiceImpl(SystemNoticePresenter instance, UserServiceImpl userServiceImpl) {
        // This assignment compiles only while userServiceImpl stays visible to this package.
        instance.userServiceImpl = userServiceImpl;
    }
}
