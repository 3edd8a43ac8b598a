/*
 * Creates VaccineListPresenter objects. Each get() makes a new presenter with the no-argument
 * constructor, then injects the lifecycle provider and context through
 * BasePresenter_MembersInjector, and a VaccineServiceImpl through
 * VaccineListPresenter_MembersInjector.injectVaccineServiceImpl. The three providers are set once
 * at construction and each is asked for one value per get(), so every call returns a separate
 * presenter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.VaccineServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VaccineListPresenter_Factory implements Factory<VaccineListPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<VaccineServiceImpl> vaccineServiceImplProvider;

    public VaccineListPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<VaccineServiceImpl> vaccineServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.vaccineServiceImplProvider = vaccineServiceImplProvider;
    }

    @Override
    public VaccineListPresenter get() {
        // The presenter's constructor runs before any field is filled, so it must not use the
        // lifecycle provider, context or vaccine service.
        VaccineListPresenter instance = newVaccineListPresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        // The service field is written through the injector's static method rather than directly,
        // so the assignment stays shared with that injector.
        VaccineListPresenter_MembersInjector.injectVaccineServiceImpl(instance, this.vaccineServiceImplProvider.get());
        return instance;
    }

    public static VaccineListPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<VaccineServiceImpl> vaccineServiceImplProvider) {
        return new VaccineListPresenter_Factory(lifecycleProvider, contextProvider, vaccineServiceImplProvider);
    }

    public static VaccineListPresenter newVaccineListPresenter() {
        return new VaccineListPresenter();
    }
}
