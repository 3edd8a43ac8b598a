/*
 * Creates IndexFragmentPresenter objects with seven dependencies filled in. The factory keeps
 * seven providers. get() constructs a presenter and sets the lifecycle provider and context
 * through the base presenter's injector. It then sets the index, information, doctor, shopping and
 * happy services through static setters in IndexFragmentPresenter_MembersInjector. create mirrors
 * the constructor, and newIndexFragmentPresenter returns an uninjected instance.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexFragmentPresenter_Factory implements Factory<IndexFragmentPresenter> {
    /**
     * All seven fields are final and set once in the constructor, so a factory draws from the same
     * providers for its whole life.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<IndexServiceImpl> indexServiceImplProvider;

    private final Provider<InformationServiceImpl> informationServiceImplProvider;

    private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

    private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

    private final Provider<HappyServiceImpl> happyServiceImplProvider;

    /**
     * Each parameter is a different Provider type, so the compiler rejects arguments passed in the
     * wrong order. Null providers are not rejected here and fail later in get().
     */
    public IndexFragmentPresenter_Factory(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<IndexServiceImpl> indexServiceImplProvider,
            Provider<InformationServiceImpl> informationServiceImplProvider,
            Provider<DoctorServiceImpl> doctorServiceImplProvider,
            Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
            Provider<HappyServiceImpl> happyServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.indexServiceImplProvider = indexServiceImplProvider;
        this.informationServiceImplProvider = informationServiceImplProvider;
        this.doctorServiceImplProvider = doctorServiceImplProvider;
        this.shoppingServiceImplProvider = shoppingServiceImplProvider;
        this.happyServiceImplProvider = happyServiceImplProvider;
    }

    @Override
    public IndexFragmentPresenter get() {
        // Every get() returns a new presenter and calls get() once on each of the seven providers,
        // so two presenters cost fourteen lookups.
        IndexFragmentPresenter instance = new IndexFragmentPresenter();
        // Base fields are set before the five services. If a provider throws, the half-filled
        // presenter is never handed out, because get() does not reach its return.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        IndexFragmentPresenter_MembersInjector.injectIndexServiceImpl(instance, indexServiceImplProvider.get());
        IndexFragmentPresenter_MembersInjector.injectInformationServiceImpl(instance, informationServiceImplProvider.get());
        IndexFragmentPresenter_MembersInjector.injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
        IndexFragmentPresenter_MembersInjector.injectShoppingServiceImpl(instance, shoppingServiceImplProvider.get());
        IndexFragmentPresenter_MembersInjector.injectHappyServiceImpl(instance, happyServiceImplProvider.get());
        return instance;
    }

    public static IndexFragmentPresenter_Factory create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<IndexServiceImpl> indexServiceImplProvider,
            Provider<InformationServiceImpl> informationServiceImplProvider,
            Provider<DoctorServiceImpl> doctorServiceImplProvider,
            Provider<ShoppingServiceImpl> shoppingServiceImplProvider,
            Provider<HappyServiceImpl> happyServiceImplProvider) {
        // Argument order here must match the constructor's parameter list; the differing generic
        // types keep a mismatch from compiling.
        return new IndexFragmentPresenter_Factory(
                lifecycleProvider,
                contextProvider,
                indexServiceImplProvider,
                informationServiceImplProvider,
                doctorServiceImplProvider,
                shoppingServiceImplProvider,
                happyServiceImplProvider);
    }

    /**
     * Constructs a presenter without touching any provider, so this method sets none of the seven
     * injected fields.
     */
    public static IndexFragmentPresenter newIndexFragmentPresenter() {
        return new IndexFragmentPresenter();
    }
}
