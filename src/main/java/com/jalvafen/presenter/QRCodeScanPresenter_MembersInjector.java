/*
 * Fills the injected members of a QRCodeScanPresenter that something else has already constructed,
 * using five providers stored at construction. injectMembers first sets the two base-presenter
 * members, the lifecycle provider and the context, through BasePresenter_MembersInjector. It then
 * sets the three service fields through the static setters below, asking each provider for its
 * value only when injectMembers runs. The static setters can also be called directly with ready
 * values, which is how the factories in this package fill their own presenters.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.InformationServiceImpl;
import com.jalvafen.service.impl.LuckDrawServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeScanPresenter_MembersInjector implements MembersInjector<QRCodeScanPresenter> {
  /**
   * Providers are stored rather than their values, so each injectMembers call asks them again;
   * whether that yields a new or a shared object depends on the provider.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  public QRCodeScanPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.luckDrawServiceImplProvider = luckDrawServiceImplProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
  }

  /**
   * Static entry point that only wraps the constructor and checks nothing, so a null provider
   * fails only when injectMembers calls get() on it.
   */
  public static MembersInjector<QRCodeScanPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new QRCodeScanPresenter_MembersInjector(
        lifecycleProvider,
        contextProvider,
        userServiceImplProvider,
        luckDrawServiceImplProvider,
        informationServiceImplProvider);
  }

  @Override
  public void injectMembers(QRCodeScanPresenter instance) {
    // Base members are set before the subclass's own services; if a provider throws, the fields
    // after it are left unset.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
    injectLuckDrawServiceImpl(instance, luckDrawServiceImplProvider.get());
    injectInformationServiceImpl(instance, informationServiceImplProvider.get());
  }

  /**
   * Writes straight to the field, so that field cannot be private; a later call replaces any
   * earlier value, and null is stored as is.
   */
  public static void injectUserServiceImpl(
      QRCodeScanPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }

  public static void injectLuckDrawServiceImpl(
      QRCodeScanPresenter instance, LuckDrawServiceImpl luckDrawServiceImpl) {
    instance.luckDrawServiceImpl = luckDrawServiceImpl;
  }

  public static void injectInformationServiceImpl(
      QRCodeScanPresenter instance, InformationServiceImpl informationServiceImpl) {
    instance.informationServiceImpl = informationServiceImpl;
  }
}
