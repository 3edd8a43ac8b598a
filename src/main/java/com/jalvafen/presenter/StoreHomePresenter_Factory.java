/*
 * Creates StoreHomePresenter objects. Each get() constructs a new presenter and then injects three
 * values drawn from the stored providers: the lifecycle provider and context through
 * BasePresenter_MembersInjector, and the ShoppingServiceImpl through
 * StoreHomePresenter_MembersInjector.injectShoppingServiceImpl. Nothing is cached, so every get()
 * yields a distinct presenter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreHomePresenter_Factory implements Factory<StoreHomePresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

    public StoreHomePresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.shoppingServiceImplProvider = shoppingServiceImplProvider;
    }

    @Override
    public StoreHomePresenter get() {
        // Construction comes first, so the presenter's constructor cannot use any of the injected
        // fields.
        StoreHomePresenter instance = newStoreHomePresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        // Delegates to the injector's static method so that this factory and injectMembers share
        // one assignment of shoppingServiceImpl.
        StoreHomePresenter_MembersInjector.injectShoppingServiceImpl(instance, this.shoppingServiceImplProvider.get());
        return instance;
    }

    public static StoreHomePresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
        return new StoreHomePresenter_Factory(lifecycleProvider, contextProvider, shoppingServiceImplProvider);
    }

    public static StoreHomePresenter newStoreHomePresenter() {
        return new StoreHomePresenter();
    }
}
