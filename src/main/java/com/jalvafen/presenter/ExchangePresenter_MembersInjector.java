/*
 * Supplies dependencies to an existing ExchangePresenter: the inherited lifecycle provider and
 * context, plus its luck draw service. The three providers are held in final fields from
 * construction and each is read once per injectMembers call. injectLuckDrawServiceImpl is static
 * so that ExchangePresenter_Factory can reuse it on instances it creates.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.LuckDrawServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangePresenter_MembersInjector implements MembersInjector<ExchangePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider;

  public ExchangePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.luckDrawServiceImplProvider = luckDrawServiceImplProvider;
  }

  public static MembersInjector<ExchangePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider) {
    return new ExchangePresenter_MembersInjector(lifecycleProvider, contextProvider, luckDrawServiceImplProvider);
  }

  @Override
  public void injectMembers(ExchangePresenter instance) {
    // Inherited members are injected before the subclass's own field.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectLuckDrawServiceImpl(instance, luckDrawServiceImplProvider.get());
  }

  /**
   * Assigns the package-visible field straight from the argument; a null argument is stored
   * unchanged.
   */
  public static void injectLuckDrawServiceImpl(ExchangePresenter instance, LuckDrawServiceImpl luckDrawServiceImpl) {
    instance.luckDrawServiceImpl = luckDrawServiceImpl;
  }
}
