/*
 * Builds ChargeOffDoctorPresenter objects with three dependencies. This presenter gets an order
 * service but no user service, unlike the other charge-off presenter. get() creates a new
 * presenter on each call and takes one value from each stored provider. It sets the base-class
 * lifecycle provider and context, then the order service through
 * ChargeOffDoctorPresenter_MembersInjector's static setter.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeOffDoctorPresenter_Factory implements Factory<ChargeOffDoctorPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    /**
     * The only presenter-specific dependency; it is resolved inside get().
     */
    private final Provider<OrderServiceImpl> orderServiceImplProvider;

    public ChargeOffDoctorPresenter_Factory(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<OrderServiceImpl> orderServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.orderServiceImplProvider = orderServiceImplProvider;
    }

    @Override
    public ChargeOffDoctorPresenter get() {
        // A bare presenter until the three injections below are done.
        ChargeOffDoctorPresenter chargeOffDoctorPresenter = newChargeOffDoctorPresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(
                chargeOffDoctorPresenter, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(chargeOffDoctorPresenter, contextProvider.get());
        // A null order service from the provider would be stored without any check.
        ChargeOffDoctorPresenter_MembersInjector.injectOrderServiceImpl(
                chargeOffDoctorPresenter, orderServiceImplProvider.get());
        return chargeOffDoctorPresenter;
    }

    public static ChargeOffDoctorPresenter_Factory create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<OrderServiceImpl> orderServiceImplProvider) {
        // Returns a new factory; no provider is queried until get() is called.
        return new ChargeOffDoctorPresenter_Factory(
                lifecycleProvider, contextProvider, orderServiceImplProvider);
    }

    /**
     * Performs no injection. The caller must set the lifecycle provider, context and order service
     * itself.
     */
    public static ChargeOffDoctorPresenter newChargeOffDoctorPresenter() {
        return new ChargeOffDoctorPresenter();
    }
}
