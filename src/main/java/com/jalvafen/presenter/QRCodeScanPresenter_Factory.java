/*
 * Builds QRCodeScanPresenter instances needing three services besides the base lifecycle provider
 * and context. get constructs the presenter, sets the base fields through the base presenter's
 * injector, and then assigns the user, lucky-draw and information services in that order through
 * QRCodeScanPresenter_MembersInjector. All five providers are captured when the factory is created
 * and each is asked once per get, so the services a presenter receives depend on how those
 * providers are scoped.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.InformationServiceImpl;
import com.jalvafen.service.impl.LuckDrawServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRCodeScanPresenter_Factory implements Factory<QRCodeScanPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  /**
   * The five providers are stored in the order given and none is invoked here, so construction
   * succeeds even if a binding would later fail.
   */
  public QRCodeScanPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<UserServiceImpl> userServiceImplProvider,
      Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.luckDrawServiceImplProvider = luckDrawServiceImplProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
  }

  /**
   * Six steps run in fixed order: construct, lifecycle provider, context, user service, lucky-draw
   * service, information service. A provider that throws stops the sequence, and no presenter is
   * returned.
   */
  @Override
  public QRCodeScanPresenter get() {
    QRCodeScanPresenter instance = new QRCodeScanPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    QRCodeScanPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    QRCodeScanPresenter_MembersInjector.injectLuckDrawServiceImpl(instance, luckDrawServiceImplProvider.get());
    QRCodeScanPresenter_MembersInjector.injectInformationServiceImpl(instance, informationServiceImplProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor; argument order must match it: lifecycle, context, user,
   * lucky-draw, information.
   */
  public static QRCodeScanPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<LuckDrawServiceImpl> luckDrawServiceImplProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new QRCodeScanPresenter_Factory(lifecycleProvider, contextProvider, userServiceImplProvider, luckDrawServiceImplProvider, informationServiceImplProvider);
  }

  /**
   * Returns a presenter with none of its five injectable fields set, so nothing that relies on
   * them has been wired yet.
   */
  public static QRCodeScanPresenter newQRCodeScanPresenter() {
    return new QRCodeScanPresenter();
  }
}
