/*
 * Fills the dependencies of a BusinessApplyStatusPresenter that already exists, rather than
 * creating one. injectMembers takes one value from each stored provider. It writes the lifecycle
 * provider and context through the base-class injector, then writes the user service through this
 * class's own static setter. The presenter factory calls that same setter, so both paths set the
 * field identically.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessApplyStatusPresenter_MembersInjector
        implements MembersInjector<BusinessApplyStatusPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UserServiceImpl> userServiceImplProvider;

    public BusinessApplyStatusPresenter_MembersInjector(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    /**
     * Gives the same object as the constructor, typed as the MembersInjector interface.
     */
    public static MembersInjector<BusinessApplyStatusPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        return new BusinessApplyStatusPresenter_MembersInjector(
                lifecycleProvider, contextProvider, userServiceImplProvider);
    }

    /**
     * Calling this again on the same instance overwrites all three fields with new provider
     * values.
     */
    @Override
    public void injectMembers(BusinessApplyStatusPresenter instance) {
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        injectUserServiceImpl(instance, userServiceImplProvider.get());
    }

    /**
     * Assigns the field directly, so userServiceImpl on the presenter must not be private. No null
     * check is made.
     */
    public static void injectUserServiceImpl(
            BusinessApplyStatusPresenter instance, UserServiceImpl userServiceImpl) {
        instance.userServiceImpl = userServiceImpl;
    }
}
