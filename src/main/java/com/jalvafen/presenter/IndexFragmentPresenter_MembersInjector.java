/*
 * Fills an already-constructed IndexFragmentPresenter with seven dependencies, each taken from its
 * own Provider. The constructor or create stores the providers. injectMembers then calls get on
 * each one: the lifecycle provider and Context go to BasePresenter_MembersInjector, and the five
 * services go through this class's public static setters.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.IndexServiceImpl;
import com.jalvafen.service.impl.InformationServiceImpl;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the Dagger MembersInjector contract: it never creates the presenter and only assigns
 * fields on an instance the caller already holds.
 */
public final class IndexFragmentPresenter_MembersInjector implements MembersInjector<IndexFragmentPresenter> {
    /**
     * Each field holds a Provider rather than a value, so every dependency is resolved on each
     * injectMembers call; whether get returns a shared or a new object depends on the binding
     * behind it.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<IndexServiceImpl> indexServiceImplProvider;
    private final Provider<InformationServiceImpl> informationServiceImplProvider;
    private final Provider<DoctorServiceImpl> doctorServiceImplProvider;
    private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;
    private final Provider<HappyServiceImpl> happyServiceImplProvider;

    /**
     * Stores the providers as given with no null check; a null provider only shows up as a
     * NullPointerException when injectMembers calls get on it.
     */
    public IndexFragmentPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<IndexServiceImpl> indexServiceImplProvider, Provider<InformationServiceImpl> informationServiceImplProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider, Provider<ShoppingServiceImpl> shoppingServiceImplProvider, Provider<HappyServiceImpl> happyServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.indexServiceImplProvider = indexServiceImplProvider;
        this.informationServiceImplProvider = informationServiceImplProvider;
        this.doctorServiceImplProvider = doctorServiceImplProvider;
        this.shoppingServiceImplProvider = shoppingServiceImplProvider;
        this.happyServiceImplProvider = happyServiceImplProvider;
    }

    @Override
    public void injectMembers(IndexFragmentPresenter instance) {
        // Base-class fields are set before the subclass services, so if any get call throws, the
        // fields already assigned stay set and the later ones are left untouched.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        // Each setter writes a presenter field directly, so those fields must not be private for
        // this same-package access to compile.
        injectIndexServiceImpl(instance, indexServiceImplProvider.get());
        injectInformationServiceImpl(instance, informationServiceImplProvider.get());
        injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
        injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
        injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    }

    /**
     * Same result as the constructor, returned as the MembersInjector interface type.
     */
    public static MembersInjector<IndexFragmentPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<IndexServiceImpl> indexServiceImplProvider, Provider<InformationServiceImpl> informationServiceImplProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider, Provider<ShoppingServiceImpl> shoppingServiceImplProvider, Provider<HappyServiceImpl> happyServiceImplProvider) {
        return new IndexFragmentPresenter_MembersInjector(
            lifecycleProvider, contextProvider, indexServiceImplProvider, informationServiceImplProvider, doctorServiceImplProvider, shoppingServiceImplProvider, happyServiceImplProvider);
    }

    /**
     * Plain assignment with no validation: a null instance throws NullPointerException, and a null
     * service is stored as is.
     */
    public static void injectIndexServiceImpl(IndexFragmentPresenter instance, IndexServiceImpl indexServiceImpl) {
        instance.indexServiceImpl = indexServiceImpl;
    }

    public static void injectInformationServiceImpl(IndexFragmentPresenter instance, InformationServiceImpl informationServiceImpl) {
        instance.informationServiceImpl = informationServiceImpl;
    }

    public static void injectDoctorServiceImpl(IndexFragmentPresenter instance, DoctorServiceImpl doctorServiceImpl) {
        instance.doctorServiceImpl = doctorServiceImpl;
    }

    public static void injectShoppingServiceImpl(IndexFragmentPresenter instance, ShoppingServiceImpl shoppingServiceImpl) {
        instance.shoppingServiceImpl = shoppingServiceImpl;
    }

    public static void injectHappyServiceImpl(IndexFragmentPresenter instance, HappyServiceImpl happyServiceImpl) {
        instance.happyServiceImpl = happyServiceImpl;
    }
}
