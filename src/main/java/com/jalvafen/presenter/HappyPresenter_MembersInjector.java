/*
 * Injects dependencies into a HappyPresenter created elsewhere. injectMembers reads one value from
 * each of three providers and writes them in order: the lifecycle provider and context go through
 * the base presenter's injector, then the happy service goes through injectHappyServiceImpl.
 * HappyPresenter_Factory calls that same setter when it builds a presenter itself.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HappyPresenter_MembersInjector implements MembersInjector<HappyPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<HappyServiceImpl> happyServiceImplProvider;

    public HappyPresenter_MembersInjector(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<HappyServiceImpl> happyServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.happyServiceImplProvider = happyServiceImplProvider;
    }

    /**
     * Takes the same arguments as the constructor but returns the injector typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<HappyPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<HappyServiceImpl> happyServiceImplProvider) {
        return new HappyPresenter_MembersInjector(
                lifecycleProvider, contextProvider, happyServiceImplProvider);
    }

    @Override
    public void injectMembers(HappyPresenter instance) {
        // Each injectMembers call fetches fresh values, so injecting the same presenter twice
        // overwrites all three fields with whatever the providers return at that point.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    }

    public static void injectHappyServiceImpl(
            HappyPresenter instance, HappyServiceImpl happyServiceImpl) {
        instance.happyServiceImpl = happyServiceImpl;
    }
}
