/*
 * Fills in the dependencies of a FriendFamilyPresenter that has already been constructed, using
 * four providers stored by the constructor. injectMembers takes one value from each provider. It
 * sets the lifecycle provider and context through the base presenter's injector, then the
 * information and doctor services through the two static setters below. Those setters can also be
 * called on their own by code that already holds the service objects.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendFamilyPresenter_MembersInjector implements MembersInjector<FriendFamilyPresenter> {
    /**
     * Providers are stored instead of values, so nothing is fetched until injectMembers runs, and
     * each call asks every provider again.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<InformationServiceImpl> informationServiceImplProvider;

    private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

    /**
     * There are no null checks here: a null provider only shows up when injectMembers calls get()
     * on it and gets a NullPointerException.
     */
    public FriendFamilyPresenter_MembersInjector(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<InformationServiceImpl> informationServiceImplProvider,
            Provider<DoctorServiceImpl> doctorServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.informationServiceImplProvider = informationServiceImplProvider;
        this.doctorServiceImplProvider = doctorServiceImplProvider;
    }

    public static MembersInjector<FriendFamilyPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<InformationServiceImpl> informationServiceImplProvider,
            Provider<DoctorServiceImpl> doctorServiceImplProvider) {
        return new FriendFamilyPresenter_MembersInjector(
                lifecycleProvider,
                contextProvider,
                informationServiceImplProvider,
                doctorServiceImplProvider);
    }

    @Override
    public void injectMembers(FriendFamilyPresenter instance) {
        // Base-class fields are set before the presenter's own fields; if any get() throws, the
        // fields after it stay unassigned on the instance.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        injectInformationServiceImpl(instance, informationServiceImplProvider.get());
        injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    }

    public static void injectInformationServiceImpl(
            FriendFamilyPresenter instance, InformationServiceImpl informationServiceImpl) {
        // This direct field write compiles only while the presenter's field is not private and
        // this class stays in the same package.
        instance.informationServiceImpl = informationServiceImpl;
    }

    public static void injectDoctorServiceImpl(
            FriendFamilyPresenter instance, DoctorServiceImpl doctorServiceImpl) {
        instance.doctorServiceImpl = doctorServiceImpl;
    }
}
