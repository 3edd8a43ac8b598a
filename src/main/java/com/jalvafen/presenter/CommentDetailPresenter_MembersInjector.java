/*
 * Fills the four injected fields of an existing CommentDetailPresenter. The base presenter's
 * lifecycle provider and context are set through the base injector, then the happy service and the
 * information service through the two static helpers here. Each injectMembers call asks each of
 * the four stored providers for one value. The static helpers are also used by
 * CommentDetailPresenter_Factory, so they are the single place where those two fields are written.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDetailPresenter_MembersInjector implements MembersInjector<CommentDetailPresenter> {

  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * Only dereferenced in injectMembers, which calls get on it once per injection.
   */
  private final Provider<HappyServiceImpl> happyServiceImplProvider;
  /**
   * Read last in injectMembers, after the other three values have already been written.
   */
  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  public CommentDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
  }

  public static MembersInjector<CommentDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new CommentDetailPresenter_MembersInjector(
        lifecycleProvider, contextProvider, happyServiceImplProvider, informationServiceImplProvider);
  }

  /**
   * If a provider's get throws, the fields written before it keep their new values and the later
   * fields stay as they were.
   */
  @Override
  public void injectMembers(CommentDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectHappyServiceImpl(instance, happyServiceImplProvider.get());
    injectInformationServiceImpl(instance, informationServiceImplProvider.get());
  }

  /**
   * Plain field assignment, so passing null leaves the presenter without a happy service.
   */
  public static void injectHappyServiceImpl(
      CommentDetailPresenter instance, HappyServiceImpl happyServiceImpl) {
    instance.happyServiceImpl = happyServiceImpl;
  }

  /**
   * Plain field assignment with no check, so passing null leaves the presenter without an
   * information service.
   */
  public static void injectInformationServiceImpl(
      CommentDetailPresenter instance, InformationServiceImpl informationServiceImpl) {
    instance.informationServiceImpl = informationServiceImpl;
  }
}
