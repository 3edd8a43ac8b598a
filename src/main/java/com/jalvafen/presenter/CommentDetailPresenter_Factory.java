/*
 * Produces CommentDetailPresenter objects with four dependencies filled. get constructs the
 * presenter, passes a lifecycle provider and a context to the base injector's helpers, and then
 * sets the happy service and the information service through the CommentDetail injector's static
 * helpers, in that order. The constructor and create store only the four providers. Each get call
 * builds a new presenter and takes one value from each provider, so any sharing of the services
 * between presenters comes from how those providers are bound.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentDetailPresenter_Factory implements Factory<CommentDetailPresenter> {

  private final Provider<LifecycleProvider<?>> lifecycleProvider;
  private final Provider<Context> contextProvider;
  /**
   * Holds the source of the happy service; it is queried once per get call.
   */
  private final Provider<HappyServiceImpl> happyServiceImplProvider;
  /**
   * Holds the source of the information service; it is read after the happy service on each get
   * call.
   */
  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  public CommentDetailPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
  }

  /**
   * Mirrors CommentDetailPresenter_MembersInjector.injectMembers step for step, so changing the
   * order in one place without the other would make the two paths set fields differently.
   */
  @Override
  public CommentDetailPresenter get() {
    CommentDetailPresenter instance = newCommentDetailPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    CommentDetailPresenter_MembersInjector.injectHappyServiceImpl(
        instance, happyServiceImplProvider.get());
    CommentDetailPresenter_MembersInjector.injectInformationServiceImpl(
        instance, informationServiceImplProvider.get());
    return instance;
  }

  public static CommentDetailPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider) {
    return new CommentDetailPresenter_Factory(
        lifecycleProvider, contextProvider, happyServiceImplProvider, informationServiceImplProvider);
  }

  /**
   * Construction only; the four fields stay unset until get or an injector fills them.
   */
  public static CommentDetailPresenter newCommentDetailPresenter() {
    return new CommentDetailPresenter();
  }
}
