/*
 * Sets the dependencies of a CertificationPresenter that already exists. The three providers are
 * held from construction and only queried in injectMembers, one value each per call. The
 * base-class lifecycle provider and context go in first, then the user service through
 * injectUserServiceImpl. The certification factory reuses that same static setter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationPresenter_MembersInjector
        implements MembersInjector<CertificationPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UserServiceImpl> userServiceImplProvider;

    public CertificationPresenter_MembersInjector(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    /**
     * Equivalent to calling the constructor; the result is typed as MembersInjector.
     */
    public static MembersInjector<CertificationPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        return new CertificationPresenter_MembersInjector(
                lifecycleProvider, contextProvider, userServiceImplProvider);
    }

    /**
     * A null instance fails on the first injection call.
     */
    @Override
    public void injectMembers(CertificationPresenter instance) {
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        injectUserServiceImpl(instance, userServiceImplProvider.get());
    }

    /**
     * Assigns the field directly, so userServiceImpl must be visible within the package. A null
     * service is stored without complaint.
     */
    public static void injectUserServiceImpl(
            CertificationPresenter instance, UserServiceImpl userServiceImpl) {
        instance.userServiceImpl = userServiceImpl;
    }
}
