/*
 * Injects dependencies into a HealthCenterPresenter that something else has already constructed.
 * The injector keeps four providers. injectMembers fetches one value from each and assigns them in
 * order: base class first, then the index service, then the doctor service.
 * HealthCenterPresenter_Factory shares the two static setters and calls them after creating the
 * presenter itself, so the field writes live in one place.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.IndexServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthCenterPresenter_MembersInjector implements MembersInjector<HealthCenterPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<IndexServiceImpl> indexServiceImplProvider;

    private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

    /**
     * Stores the providers without checking them; a null one only surfaces as a
     * NullPointerException inside injectMembers.
     */
    public HealthCenterPresenter_MembersInjector(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<IndexServiceImpl> indexServiceImplProvider,
            Provider<DoctorServiceImpl> doctorServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.indexServiceImplProvider = indexServiceImplProvider;
        this.doctorServiceImplProvider = doctorServiceImplProvider;
    }

    public static MembersInjector<HealthCenterPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<IndexServiceImpl> indexServiceImplProvider,
            Provider<DoctorServiceImpl> doctorServiceImplProvider) {
        return new HealthCenterPresenter_MembersInjector(
                lifecycleProvider,
                contextProvider,
                indexServiceImplProvider,
                doctorServiceImplProvider);
    }

    @Override
    public void injectMembers(HealthCenterPresenter instance) {
        // If an earlier get() throws, the index and doctor service fields keep whatever values
        // they held before the call.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        injectIndexServiceImpl(instance, indexServiceImplProvider.get());
        injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    }

    public static void injectIndexServiceImpl(
            HealthCenterPresenter instance, IndexServiceImpl indexServiceImpl) {
        // This is a direct write, so calling it again replaces the previous service; null is
        // accepted and simply stored.
        instance.indexServiceImpl = indexServiceImpl;
    }

    public static void injectDoctorServiceImpl(
            HealthCenterPresenter instance, DoctorServiceImpl doctorServiceImpl) {
        // Independent of injectIndexServiceImpl; either setter can be called alone without
        // touching the other field.
        instance.doctorServiceImpl = doctorServiceImpl;
    }
}
