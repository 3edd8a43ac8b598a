/*
 * Creates ChangeBrushPresenter instances with four dependencies set: a lifecycle provider, a
 * context, a blossom service and a user service. Providers are stored at construction and resolved
 * inside get(), once each per call. Each call makes a new presenter and fills the base-class
 * fields first. It then fills the two presenter fields, blossom service before user service,
 * through ChangeBrushPresenter_MembersInjector's static setters. The matching injectMembers uses
 * the same order.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeBrushPresenter_Factory implements Factory<ChangeBrushPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    /**
     * Adds a second service dependency beyond the user service.
     */
    private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

    private final Provider<UserServiceImpl> userServiceImplProvider;

    public ChangeBrushPresenter_Factory(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<BlossomServiceImpl> blossomServiceImplProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.blossomServiceImplProvider = blossomServiceImplProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    @Override
    public ChangeBrushPresenter get() {
        // A bare presenter with every field unset until the four injections below complete.
        ChangeBrushPresenter changeBrushPresenter = newChangeBrushPresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(
                changeBrushPresenter, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(changeBrushPresenter, contextProvider.get());
        // Blossom service is set before user service, matching injectMembers. A null from either
        // provider is stored as is.
        ChangeBrushPresenter_MembersInjector.injectBlossomServiceImpl(
                changeBrushPresenter, blossomServiceImplProvider.get());
        ChangeBrushPresenter_MembersInjector.injectUserServiceImpl(
                changeBrushPresenter, userServiceImplProvider.get());
        return changeBrushPresenter;
    }

    /**
     * The parameter order here must match the constructor: lifecycle, context, blossom service,
     * user service.
     */
    public static ChangeBrushPresenter_Factory create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<BlossomServiceImpl> blossomServiceImplProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        return new ChangeBrushPresenter_Factory(
                lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
    }

    /**
     * Skips all four injections; the caller must set the fields afterwards.
     */
    public static ChangeBrushPresenter newChangeBrushPresenter() {
        return new ChangeBrushPresenter();
    }
}
