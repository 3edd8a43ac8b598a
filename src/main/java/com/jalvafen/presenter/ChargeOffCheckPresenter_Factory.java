/*
 * Creates ChargeOffCheckPresenter instances with two service dependencies in addition to the
 * base-class lifecycle provider and context. The four providers are held unresolved and queried
 * once each inside get(). Each call builds a new presenter and sets the base-class fields first.
 * It then sets the user service and after that the order service, through
 * ChargeOffCheckPresenter_MembersInjector's static setters. That injector's injectMembers follows
 * the same order, so the two paths stay consistent.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeOffCheckPresenter_Factory implements Factory<ChargeOffCheckPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UserServiceImpl> userServiceImplProvider;

    /**
     * Provider for the second service dependency; it is queried only inside get().
     */
    private final Provider<OrderServiceImpl> orderServiceImplProvider;

    public ChargeOffCheckPresenter_Factory(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider,
            Provider<OrderServiceImpl> orderServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
        this.orderServiceImplProvider = orderServiceImplProvider;
    }

    @Override
    public ChargeOffCheckPresenter get() {
        // The presenter has no fields set at this point and must not be handed out before the
        // steps below.
        ChargeOffCheckPresenter chargeOffCheckPresenter = newChargeOffCheckPresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(
                chargeOffCheckPresenter, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(chargeOffCheckPresenter, contextProvider.get());
        // User service first, then order service, matching injectMembers. Neither setter checks
        // for null.
        ChargeOffCheckPresenter_MembersInjector.injectUserServiceImpl(
                chargeOffCheckPresenter, userServiceImplProvider.get());
        ChargeOffCheckPresenter_MembersInjector.injectOrderServiceImpl(
                chargeOffCheckPresenter, orderServiceImplProvider.get());
        return chargeOffCheckPresenter;
    }

    /**
     * The parameters follow the constructor's order: lifecycle, context, user service, order
     * service.
     */
    public static ChargeOffCheckPresenter_Factory create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider,
            Provider<OrderServiceImpl> orderServiceImplProvider) {
        return new ChargeOffCheckPresenter_Factory(
                lifecycleProvider, contextProvider, userServiceImplProvider, orderServiceImplProvider);
    }

    /**
     * Skips all injection, so the returned presenter lacks all four dependencies.
     */
    public static ChargeOffCheckPresenter newChargeOffCheckPresenter() {
        return new ChargeOffCheckPresenter();
    }
}
