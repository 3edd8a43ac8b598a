/*
 * Fills the mPresenter field of a BaseMvpActivity through the Dagger MembersInjector contract,
 * using a presenter taken from the Provider given at construction.
 */
package com.jalvafen.ui.activity;

import com.prinoza.baselibrary.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<T extends BasePresenter<?>> implements MembersInjector<BaseMvpActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<?>> MembersInjector<BaseMvpActivity<T>> create(Provider<T> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {  
    // Calls the provider on every injection, so whether activities share one presenter depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter<?>> void injectMPresenter(BaseMvpActivity<T> instance, T mPresenter) { 
    // Writes the field directly, so mPresenter must stay visible from this package.
    instance.mPresenter = mPresenter;
  }
}
