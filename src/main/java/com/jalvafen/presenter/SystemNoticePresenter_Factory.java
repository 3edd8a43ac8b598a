/*
 * Produces SystemNoticePresenter objects. Each get() instantiates a presenter with the no-argument
 * constructor, then fills the lifecycle provider and context through
 * BasePresenter_MembersInjector, and the UserServiceImpl through
 * SystemNoticePresenter_MembersInjector.injectUserServiceImpl. The three providers are supplied
 * once at construction and read on every get().
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemNoticePresenter_Factory implements Factory<SystemNoticePresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserServiceImpl> userServiceImplProvider;

    public SystemNoticePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    @Override
    public SystemNoticePresenter get() {
        // The presenter exists before its fields are filled, so its constructor sees them unset.
        SystemNoticePresenter instance = newSystemNoticePresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        // Using the injector's static method means the field assignment lives in one place, shared
        // with injectMembers.
        SystemNoticePresenter_MembersInjector.injectUserServiceImpl(instance, this.userServiceImplProvider.get());
        return instance;
    }

    /**
     * Equivalent to calling the public constructor with the same three providers.
     */
    public static SystemNoticePresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider) {
        return new SystemNoticePresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider);
    }

    public static SystemNoticePresenter newSystemNoticePresenter() {
        return new SystemNoticePresenter();
    }
}
