/*
 * Supplies ChangeNicknamePresenter objects with their lifecycle provider, context and user service
 * set. The providers are only stored at construction. get() creates a new presenter and takes one
 * value from each provider. It wires the base-class fields before the user service, which is set
 * through ChangeNicknamePresenter_MembersInjector's static setter. Changes to the wiring here need
 * the same change in that injector's injectMembers.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeNicknamePresenter_Factory implements Factory<ChangeNicknamePresenter> {
    /**
     * Resolved again on every get() call rather than once.
     */
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UserServiceImpl> userServiceImplProvider;

    public ChangeNicknamePresenter_Factory(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.userServiceImplProvider = userServiceImplProvider;
    }

    @Override
    public ChangeNicknamePresenter get() {
        // Until the injections below run, this presenter has none of its dependencies.
        ChangeNicknamePresenter changeNicknamePresenter = newChangeNicknamePresenter();
        BasePresenter_MembersInjector.injectLifecycleProvider(
                changeNicknamePresenter, lifecycleProvider.get());
        BasePresenter_MembersInjector.injectContext(changeNicknamePresenter, contextProvider.get());
        ChangeNicknamePresenter_MembersInjector.injectUserServiceImpl(
                changeNicknamePresenter, userServiceImplProvider.get());
        return changeNicknamePresenter;
    }

    /**
     * Equivalent to the constructor, taking the same three providers in the same order.
     */
    public static ChangeNicknamePresenter_Factory create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<UserServiceImpl> userServiceImplProvider) {
        return new ChangeNicknamePresenter_Factory(
                lifecycleProvider, contextProvider, userServiceImplProvider);
    }

    /**
     * Gives a presenter with no injected fields.
     */
    public static ChangeNicknamePresenter newChangeNicknamePresenter() {
        return new ChangeNicknamePresenter();
    }
}
