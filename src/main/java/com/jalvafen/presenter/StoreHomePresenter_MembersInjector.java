/*
 * Writes dependencies into an existing StoreHomePresenter. The constructor keeps three providers,
 * and injectMembers takes one value from each: lifecycle provider and context via the
 * base-presenter injector, then the shopping service via injectShoppingServiceImpl. That static
 * method is also what StoreHomePresenter_Factory.get calls, so a presenter made by the factory and
 * one injected here end with the same fields set.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreHomePresenter_MembersInjector implements MembersInjector<StoreHomePresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

    public StoreHomePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.shoppingServiceImplProvider = shoppingServiceImplProvider;
    }

    public static MembersInjector<StoreHomePresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
        return new StoreHomePresenter_MembersInjector(lifecycleProvider, contextProvider, shoppingServiceImplProvider);
    }

    @Override
    public void injectMembers(StoreHomePresenter instance) {
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        // Base-presenter fields are set before the presenter's own service field, matching the
        // factory's order.
        injectShoppingServiceImpl(instance, this.shoppingServiceImplProvider.get());
    }

    public static void injectShoppingServiceImpl(StoreHomePresenter instance, ShoppingServiceImpl shoppingServiceImpl) {
        // Requires shoppingServiceImpl to be non-private and reachable from this package; any
        // value passed in, null included, is stored as is.
        instance.shoppingServiceImpl = shoppingServiceImpl;
    }
}
