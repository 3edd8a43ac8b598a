/*
 * Completes an existing HappySetPresenter by writing three provider-supplied values into it.
 * injectMembers sets the lifecycle provider and context through the base presenter's injector,
 * then the happy service through injectHappyServiceImpl. HappySetPresenter_Factory uses that same
 * static setter after its own construction step.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HappySetPresenter_MembersInjector implements MembersInjector<HappySetPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<HappyServiceImpl> happyServiceImplProvider;

    public HappySetPresenter_MembersInjector(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<HappyServiceImpl> happyServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.happyServiceImplProvider = happyServiceImplProvider;
    }

    public static MembersInjector<HappySetPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<HappyServiceImpl> happyServiceImplProvider) {
        return new HappySetPresenter_MembersInjector(
                lifecycleProvider, contextProvider, happyServiceImplProvider);
    }

    @Override
    public void injectMembers(HappySetPresenter instance) {
        // Fields are set base class first, then subclass; a get() that throws leaves every later
        // field unassigned on the instance.
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    }

    public static void injectHappyServiceImpl(
            HappySetPresenter instance, HappyServiceImpl happyServiceImpl) {
        // This is a plain assignment with no check, so passing null clears the field. It needs the
        // presenter's field to be non-private and reachable from this package.
        instance.happyServiceImpl = happyServiceImpl;
    }
}
