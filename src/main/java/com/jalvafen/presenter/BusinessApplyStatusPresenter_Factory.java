/*
 * Builds ready-to-use BusinessApplyStatusPresenter objects for the dependency-injection container.
 * The three providers are stored when the factory is built and are only asked for values inside
 * get(). Each call creates a new presenter through the no-argument constructor and then fills in
 * the lifecycle provider, the context and the user service. The base-class fields are set before
 * the presenter's own field, which matches the order in
 * BusinessApplyStatusPresenter_MembersInjector.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessApplyStatusPresenter_Factory
        implements Factory<BusinessApplyStatusPresenter> {
    /**
     * Kept unresolved until get() runs. Whether presenters share one lifecycle provider depends on
     * how this provider is bound.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UserServiceImpl> userServiceImplProvider;

    public BusinessApplyStatusPresenter_Factory(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    /**
     * Each provider is queried once per call. A null user service from its provider is stored as
     * is.
     */
    @Override
    public BusinessApplyStatusPresenter get() {
        BusinessApplyStatusPresenter businessApplyStatusPresenter =
                newBusinessApplyStatusPresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(
                businessApplyStatusPresenter, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(businessApplyStatusPresenter, contextProvider.get());
        BusinessApplyStatusPresenter_MembersInjector.injectUserServiceImpl(
                businessApplyStatusPresenter, userServiceImplProvider.get());
        return businessApplyStatusPresenter;
    }

    public static BusinessApplyStatusPresenter_Factory create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        return new BusinessApplyStatusPresenter_Factory(
                lifecycleProvider, contextProvider, userServiceImplProvider);
    }

    /**
     * Returns a bare presenter with no dependencies set. Anyone calling this directly must inject
     * the fields afterwards, for example with
     * BusinessApplyStatusPresenter_MembersInjector.injectMembers.
     */
    public static BusinessApplyStatusPresenter newBusinessApplyStatusPresenter() {
        return new BusinessApplyStatusPresenter();
    }
}
