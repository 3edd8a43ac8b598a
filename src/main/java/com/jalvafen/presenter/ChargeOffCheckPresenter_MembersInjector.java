/*
 * Writes four dependencies into a ChargeOffCheckPresenter that already exists. The lifecycle
 * provider and context are set through the base-class injector. The user service and the order
 * service are set through the two static setters defined here. injectMembers takes exactly one
 * value from each stored provider per call, in a fixed order. The presenter factory uses the same
 * setters, so both paths leave the same fields set.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.OrderServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeOffCheckPresenter_MembersInjector
        implements MembersInjector<ChargeOffCheckPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UserServiceImpl> userServiceImplProvider;

    private final Provider<OrderServiceImpl> orderServiceImplProvider;

    public ChargeOffCheckPresenter_MembersInjector(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider,
            Provider<OrderServiceImpl> orderServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
        this.orderServiceImplProvider = orderServiceImplProvider;
    }

    /**
     * Equivalent to the constructor and typed as MembersInjector. Swapping the two service
     * providers would not compile, because their types differ.
     */
    public static MembersInjector<ChargeOffCheckPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider,
            Provider<OrderServiceImpl> orderServiceImplProvider) {
        return new ChargeOffCheckPresenter_MembersInjector(
                lifecycleProvider, contextProvider, userServiceImplProvider, orderServiceImplProvider);
    }

    /**
     * A second call on the same instance replaces all four fields with new provider values.
     */
    @Override
    public void injectMembers(ChargeOffCheckPresenter instance) {
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        injectUserServiceImpl(instance, userServiceImplProvider.get());
        injectOrderServiceImpl(instance, orderServiceImplProvider.get());
    }

    /**
     * Assigns the field directly, with no null check, so userServiceImpl must not be private.
     */
    public static void injectUserServiceImpl(
            ChargeOffCheckPresenter instance, UserServiceImpl userServiceImpl) {
        instance.userServiceImpl = userServiceImpl;
    }

    /**
     * Same direct assignment as injectUserServiceImpl, applied to the order service field.
     */
    public static void injectOrderServiceImpl(
            ChargeOffCheckPresenter instance, OrderServiceImpl orderServiceImpl) {
        instance.orderServiceImpl = orderServiceImpl;
    }
}
