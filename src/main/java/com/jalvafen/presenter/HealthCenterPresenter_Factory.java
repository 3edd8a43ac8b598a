/*
 * Creates HealthCenterPresenter instances with four dependencies set. get() constructs the
 * presenter and writes the lifecycle provider and context through the base presenter's injector.
 * It then sets the index and doctor services through the static setters of
 * HealthCenterPresenter_MembersInjector. The four providers are fixed at construction, and create
 * builds the factory from the same four in the same order.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.IndexServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCenterPresenter_Factory implements Factory<HealthCenterPresenter> {
    /**
     * The four provider fields are final and each has a different generic type, so passing them to
     * the constructor in the wrong order fails to compile.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<IndexServiceImpl> indexServiceImplProvider;

    private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

    public HealthCenterPresenter_Factory(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<IndexServiceImpl> indexServiceImplProvider,
            Provider<DoctorServiceImpl> doctorServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.indexServiceImplProvider = indexServiceImplProvider;
        this.doctorServiceImplProvider = doctorServiceImplProvider;
    }

    @Override
    public HealthCenterPresenter get() {
        // Every get() makes a new object and calls get() once on each provider, so three
        // presenters mean twelve provider lookups.
        HealthCenterPresenter instance = new HealthCenterPresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        HealthCenterPresenter_MembersInjector.injectIndexServiceImpl(instance, indexServiceImplProvider.get());
        HealthCenterPresenter_MembersInjector.injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
        return instance;
    }

    public static HealthCenterPresenter_Factory create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<IndexServiceImpl> indexServiceImplProvider,
            Provider<DoctorServiceImpl> doctorServiceImplProvider) {
        return new HealthCenterPresenter_Factory(
                lifecycleProvider, contextProvider, indexServiceImplProvider, doctorServiceImplProvider);
    }

    /**
     * Constructs a presenter without injecting anything, so neither the service fields nor the
     * base fields are set here.
     */
    public static HealthCenterPresenter newHealthCenterPresenter() {
        return new HealthCenterPresenter();
    }
}
