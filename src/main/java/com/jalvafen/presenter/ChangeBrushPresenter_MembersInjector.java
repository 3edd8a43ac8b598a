/*
 * Writes four dependencies into a ChangeBrushPresenter that already exists. The two base-class
 * fields, lifecycle provider and context, go through BasePresenter_MembersInjector. The blossom
 * service and the user service go through this class's two static setters. injectMembers asks each
 * of the four stored providers for exactly one value per call, in a fixed order. The presenter
 * factory calls the same static setters, so both creation paths leave the presenter in the same
 * state.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeBrushPresenter_MembersInjector
        implements MembersInjector<ChangeBrushPresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

    private final Provider<UserServiceImpl> userServiceImplProvider;

    public ChangeBrushPresenter_MembersInjector(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<BlossomServiceImpl> blossomServiceImplProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.blossomServiceImplProvider = blossomServiceImplProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    /**
     * Returns the same kind of object as the constructor, typed as MembersInjector. The argument
     * order matters because two of the parameters are service providers.
     */
    public static MembersInjector<ChangeBrushPresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<BlossomServiceImpl> blossomServiceImplProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        return new ChangeBrushPresenter_MembersInjector(
                lifecycleProvider, contextProvider, blossomServiceImplProvider, userServiceImplProvider);
    }

    /**
     * Calling this twice replaces all four fields with new provider values.
     */
    @Override
    public void injectMembers(ChangeBrushPresenter instance) {
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
        injectUserServiceImpl(instance, userServiceImplProvider.get());
    }

    /**
     * Assigns the field directly, with no null check, so blossomServiceImpl must not be private on
     * the presenter.
     */
    public static void injectBlossomServiceImpl(
            ChangeBrushPresenter instance, BlossomServiceImpl blossomServiceImpl) {
        instance.blossomServiceImpl = blossomServiceImpl;
    }

    /**
     * Same as injectBlossomServiceImpl, but for the user service field.
     */
    public static void injectUserServiceImpl(
            ChangeBrushPresenter instance, UserServiceImpl userServiceImpl) {
        instance.userServiceImpl = userServiceImpl;
    }
}
