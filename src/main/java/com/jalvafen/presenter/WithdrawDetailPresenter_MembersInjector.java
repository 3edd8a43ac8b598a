/*
 * Fills the fields of a WithdrawDetailPresenter that already exists, from three providers kept in
 * final fields. Each injectMembers call asks every provider again, so one injector can wire any
 * number of presenters. The base presenter's lifecycle provider and context are set through
 * BasePresenter_MembersInjector, and the UserServiceImpl field through the static setter that
 * WithdrawDetailPresenter_Factory also uses.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDetailPresenter_MembersInjector implements MembersInjector<WithdrawDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  public WithdrawDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  public static MembersInjector<WithdrawDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new WithdrawDetailPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider);
  }

  @Override
  public void injectMembers(WithdrawDetailPresenter instance) {
    // Base-class fields are set first, and the subclass's user service is set after them.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  /**
   * It writes the package-visible field directly and keeps whatever value it is handed, null
   * included.
   */
  public static void injectUserServiceImpl(
      WithdrawDetailPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
