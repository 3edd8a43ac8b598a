/*
 * Injects a presenter into the mPresenter field of a BaseTakePhotoActivity. create() and the
 * constructor only store the Provider, and injectMembers pulls one presenter from it for each
 * instance.
 */
package com.jalvafen.ui.activity;

import com.prinoza.baselibrary.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTakePhotoActivity_MembersInjector<T extends BasePresenter<?>> implements MembersInjector<BaseTakePhotoActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseTakePhotoActivity_MembersInjector(Provider<T> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<?>> MembersInjector<BaseTakePhotoActivity<T>> create(Provider<T> mPresenterProvider) {
    return new BaseTakePhotoActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseTakePhotoActivity<T> instance) {  
    // A new get() per call; the provider's binding decides whether that is a fresh or shared
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter<?>> void injectMPresenter(BaseTakePhotoActivity<T> instance, T mPresenter) { 
    // Direct field write, so mPresenter cannot be private.
    instance.mPresenter = mPresenter;
  }
}
