/*
 * Injects dependencies into an existing ChangeNicknamePresenter. injectMembers draws one value
 * from each stored provider. It sets the base-class lifecycle provider and context, then the user
 * service. The static injectUserServiceImpl setter is shared with the nickname presenter factory,
 * so both paths assign the field the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNicknamePresenter_MembersInjector
        implements MembersInjector<ChangeNicknamePresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UserServiceImpl> userServiceImplProvider;

    public ChangeNicknamePresenter_MembersInjector(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    /**
     * Returns a new injector typed as MembersInjector; no provider is queried yet.
     */
    public static MembersInjector<ChangeNicknamePresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        return new ChangeNicknamePresenter_MembersInjector(
                lifecycleProvider, contextProvider, userServiceImplProvider);
    }

    /**
     * Overwrites any values already in the three fields. A null instance fails at the first
     * injection call.
     */
    @Override
    public void injectMembers(ChangeNicknamePresenter instance) {
        BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        injectUserServiceImpl(instance, userServiceImplProvider.get());
    }

    /**
     * Assigns the field directly, so userServiceImpl must be package-visible. A null service is
     * stored as given.
     */
    public static void injectUserServiceImpl(
            ChangeNicknamePresenter instance, UserServiceImpl userServiceImpl) {
        instance.userServiceImpl = userServiceImpl;
    }
}
