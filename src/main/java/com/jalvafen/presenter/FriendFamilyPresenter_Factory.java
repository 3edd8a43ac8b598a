/*
 * Creates FriendFamilyPresenter instances, which depend on two services where the other presenters
 * here take one. get constructs the presenter, then sets the inherited lifecycle provider and
 * context through the base presenter's injector. After that it sets the information service and
 * then the doctor service through FriendFamilyPresenter_MembersInjector's static setters. That
 * injector itself does not appear among these files. Each get call reads each of the four
 * providers once.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.InformationServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendFamilyPresenter_Factory implements Factory<FriendFamilyPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Kept separate from the doctor service provider because the presenter receives both services.
   */
  private final Provider<InformationServiceImpl> informationServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  /**
   * Providers are only stored here; no presenter exists until get is called.
   */
  public FriendFamilyPresenter_Factory(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<InformationServiceImpl> informationServiceImplProvider, Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.informationServiceImplProvider = informationServiceImplProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  @Override
  public FriendFamilyPresenter get() {
    // A fresh presenter is created on every call, so any sharing of the two services comes from
    // how their providers are bound.
    FriendFamilyPresenter instance = new FriendFamilyPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The information service is set before the doctor service; both come after the base-class
    // members.
    FriendFamilyPresenter_MembersInjector.injectInformationServiceImpl(instance, informationServiceImplProvider.get());
    FriendFamilyPresenter_MembersInjector.injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    return instance;
  }

  /**
   * Argument order matters: the information service provider comes third and the doctor service
   * provider fourth, matching the constructor.
   */
  public static FriendFamilyPresenter_Factory create(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider, Provider<InformationServiceImpl> informationServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new FriendFamilyPresenter_Factory(lifecycleProvider, contextProvider, informationServiceImplProvider, doctorServiceImplProvider);
  }

  /**
   * Returns a presenter with none of its four dependencies injected.
   */
  public static FriendFamilyPresenter newFriendFamilyPresenter() {
    return new FriendFamilyPresenter();
  }
}
