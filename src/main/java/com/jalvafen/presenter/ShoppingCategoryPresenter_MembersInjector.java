/*
 * Fills the dependency fields of a ShoppingCategoryPresenter that already exists. The constructor
 * stores three providers, and injectMembers pulls one value from each and writes it into the
 * presenter. The lifecycle provider and context go through BasePresenter_MembersInjector, while
 * the shopping service is set here by injectShoppingServiceImpl.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.ShoppingServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCategoryPresenter_MembersInjector implements MembersInjector<ShoppingCategoryPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ShoppingServiceImpl> shoppingServiceImplProvider;

    public ShoppingCategoryPresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.shoppingServiceImplProvider = shoppingServiceImplProvider;
    }

    public static MembersInjector<ShoppingCategoryPresenter> create(Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<ShoppingServiceImpl> shoppingServiceImplProvider) {
        return new ShoppingCategoryPresenter_MembersInjector(lifecycleProvider, contextProvider, shoppingServiceImplProvider);
    }

    @Override
    public void injectMembers(ShoppingCategoryPresenter instance) {
        // Each get() is asked again at injection time, so a presenter injected twice may receive
        // different objects unless the provider hands back a shared one.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, this.lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        injectShoppingServiceImpl(instance, this.shoppingServiceImplProvider.get());
    }

    /**
     * Public and static, so the single service field can be set without building an injector.
     */
    public static void injectShoppingServiceImpl(ShoppingCategoryPresenter instance, ShoppingServiceImpl shoppingServiceImpl) {
        // Direct assignment needs the presenter's field to be visible from this package; making it
        // private stops this line compiling.
        instance.shoppingServiceImpl = shoppingServiceImpl;
    }
}
