/*
 * Supplies the dependencies of a HotActionPresenter after it has been constructed. injectMembers
 * pulls from four providers in a fixed sequence: the base presenter's lifecycle provider and
 * context first, then the information and doctor services through the static setters below.
 * HotActionPresenter_Factory reuses those setters, so a presenter made by the factory and one
 * injected here end up with the same fields set.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotActionPresenter_MembersInjector implements MembersInjector<HotActionPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<InformationServiceImpl> informationServiceImplProvider;

    private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

    /**
     * Only stores references; no provider is queried until injectMembers, and a null provider
     * throws there.
     */
    public HotActionPresenter_MembersInjector(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<InformationServiceImpl> informationServiceImplProvider,
            Provider<DoctorServiceImpl> doctorServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.informationServiceImplProvider = informationServiceImplProvider;
        this.doctorServiceImplProvider = doctorServiceImplProvider;
    }

    /**
     * Returns the injector typed as MembersInjector, the interface through which injectMembers is
     * reached.
     */
    public static MembersInjector<HotActionPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<InformationServiceImpl> informationServiceImplProvider,
            Provider<DoctorServiceImpl> doctorServiceImplProvider) {
        return new HotActionPresenter_MembersInjector(
                lifecycleProvider,
                contextProvider,
                informationServiceImplProvider,
                doctorServiceImplProvider);
    }

    @Override
    public void injectMembers(HotActionPresenter instance) {
        // Each call asks every provider again, so injecting one presenter twice costs eight get()
        // calls and overwrites all four fields.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        injectInformationServiceImpl(instance, informationServiceImplProvider.get());
        injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    }

    public static void injectInformationServiceImpl(
            HotActionPresenter instance, InformationServiceImpl informationServiceImpl) {
        // Needs a non-private field reachable from this package; a null argument is stored as is.
        instance.informationServiceImpl = informationServiceImpl;
    }

    public static void injectDoctorServiceImpl(
            HotActionPresenter instance, DoctorServiceImpl doctorServiceImpl) {
        instance.doctorServiceImpl = doctorServiceImpl;
    }
}
