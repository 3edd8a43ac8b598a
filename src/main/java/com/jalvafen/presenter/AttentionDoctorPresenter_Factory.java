/*
 * Builds AttentionDoctorPresenter instances with their fields already set, for Dagger. get() calls
 * the no-argument constructor, sets the lifecycle provider and context through
 * BasePresenter_MembersInjector, then sets the user and doctor services through the static setters
 * of AttentionDoctorPresenter_MembersInjector. Each provider is resolved at that moment. create
 * only wraps the four providers, and newAttentionDoctorPresenter returns an instance this class
 * does not inject.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionDoctorPresenter_Factory
    implements Factory<AttentionDoctorPresenter> {
  /**
   * Kept unresolved; each get() call asks it again.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public AttentionDoctorPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  /**
   * Every call makes a new presenter object. Whether the services inside it are shared with other
   * presenters depends on how their providers are bound, not on this method.
   */
  @Override
  public AttentionDoctorPresenter get() {
    AttentionDoctorPresenter instance = new AttentionDoctorPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AttentionDoctorPresenter_MembersInjector.injectUserServiceImpl(instance, userServiceImplProvider.get());
    AttentionDoctorPresenter_MembersInjector.injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
    return instance;
  }

  public static AttentionDoctorPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new AttentionDoctorPresenter_Factory(
        lifecycleProvider, contextProvider, userServiceImplProvider, doctorServiceImplProvider);
  }

  /**
   * Leaves the injectable fields for a caller to set, for example through
   * AttentionDoctorPresenter_MembersInjector.injectMembers.
   */
  public static AttentionDoctorPresenter newAttentionDoctorPresenter() {
    return new AttentionDoctorPresenter();
  }
}
