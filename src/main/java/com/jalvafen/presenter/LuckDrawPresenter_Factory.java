/*
 * Creates a LuckDrawPresenter wired with four dependencies on every get() call. Two belong to the
 * base presenter, the lifecycle provider and context, and are set through
 * BasePresenter_MembersInjector. The other two, LuckDrawServiceImpl and DoctorServiceImpl, are set
 * through the static setters in LuckDrawPresenter_MembersInjector. The factory keeps only the
 * providers, never the presenters or services it obtains.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.LuckDrawServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LuckDrawPresenter_Factory implements Factory<LuckDrawPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider;

  /**
   * Fourth provider, read after the LuckDrawServiceImpl one, so a presenter built by get()
   * receives both services.
   */
  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public LuckDrawPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.luckDrawServiceImplProvider = luckDrawServiceImplProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  @Override
  public LuckDrawPresenter get() {
    // Each call makes four provider lookups, so building two presenters calls each provider's
    // get() twice, eight lookups in all.
    LuckDrawPresenter instance = new LuckDrawPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    LuckDrawPresenter_MembersInjector.injectLuckDrawServiceImpl(instance, luckDrawServiceImplProvider.get());
    LuckDrawPresenter_MembersInjector.injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    return instance;
  }

  public static LuckDrawPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider, Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new LuckDrawPresenter_Factory(lifecycleProvider, contextProvider, luckDrawServiceImplProvider, doctorServiceImplProvider);
  }

  /**
   * Returns the presenter with none of the four fields injected.
   */
  public static LuckDrawPresenter newLuckDrawPresenter() {
    return new LuckDrawPresenter();
  }
}
