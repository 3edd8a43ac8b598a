/*
 * Assigns a presenter from the held Provider to the mPresenter field of a BaseMvpFragment when
 * Dagger injects the fragment's members.
 */
package com.jalvafen.ui.fragment;

import com.prinoza.baselibrary.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter<?>> implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<?>> MembersInjector<BaseMvpFragment<T>> create(Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {  
    // The provider is queried on each injection rather than once, so its scope decides sharing
    // between fragments.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter<?>> void injectMPresenter(BaseMvpFragment<T> instance, T mPresenter) { 
    // Direct assignment needs mPresenter to be visible within this package.
    instance.mPresenter = mPresenter;
  }
}
