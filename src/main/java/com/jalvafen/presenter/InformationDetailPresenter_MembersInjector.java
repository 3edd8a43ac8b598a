/*
 * Sets the four dependencies of an existing InformationDetailPresenter. injectMembers resolves
 * each stored Provider in turn, passing the lifecycle provider and Context to
 * BasePresenter_MembersInjector and the information and user services to the two static setters
 * below. InformationDetailPresenter_Factory calls those same setters after it builds a presenter,
 * so both paths write the fields the same way.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.InformationServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationDetailPresenter_MembersInjector
    implements MembersInjector<InformationDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Keeps the providers without resolving or checking them; each is queried only when
   * injectMembers runs.
   */
  public InformationDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
    this.userServiceImplProvider = userServiceImplProvider;
  }

  /**
   * May be run again on the same presenter, in which case every field is overwritten with whatever
   * the providers return at that moment.
   */
  @Override
  public void injectMembers(InformationDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectInformationServiceImpl(instance, informationServiceImplProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
  }

  public static MembersInjector<InformationDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider,
      Provider<UserServiceImpl> userServiceImplProvider) {
    return new InformationDetailPresenter_MembersInjector(
        lifecycleProvider, contextProvider, informationServiceImplProvider, userServiceImplProvider);
  }

  /**
   * Writes the field directly, so the presenter field must be visible within this package; a null
   * instance throws NullPointerException.
   */
  public static void injectInformationServiceImpl(
      InformationDetailPresenter instance,
      InformationServiceImpl informationServiceImpl) {
    instance.informationServiceImpl = informationServiceImpl;
  }

  /**
   * Stores the user service as given, null included.
   */
  public static void injectUserServiceImpl(
      InformationDetailPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }
}
