/*
 * Produces CertificationPresenter instances with their dependencies already set. get() builds a
 * new presenter each time and asks each stored provider for one value. It wires the base-class
 * lifecycle provider and context first, then the user service through
 * CertificationPresenter_MembersInjector's static setter. The steps are the same as in that
 * injector's injectMembers, so a change to one path needs the same change in the other.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificationPresenter_Factory implements Factory<CertificationPresenter> {
    /**
     * Not resolved at construction. Each get() asks it again.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UserServiceImpl> userServiceImplProvider;

    public CertificationPresenter_Factory(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    @Override
    public CertificationPresenter get() {
        // The presenter starts with no fields set and must not be used until the injections below
        // finish.
        CertificationPresenter certificationPresenter = newCertificationPresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(
                certificationPresenter, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(certificationPresenter, contextProvider.get());
        CertificationPresenter_MembersInjector.injectUserServiceImpl(
                certificationPresenter, userServiceImplProvider.get());
        return certificationPresenter;
    }

    public static CertificationPresenter_Factory create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        return new CertificationPresenter_Factory(
                lifecycleProvider, contextProvider, userServiceImplProvider);
    }

    /**
     * Skips all injection, so the result lacks its lifecycle provider, context and user service.
     */
    public static CertificationPresenter newCertificationPresenter() {
        return new CertificationPresenter();
    }
}
