/*
 * Sets the injectable fields of an AttentionDoctorPresenter that already exists, for Dagger. Four
 * providers are held and resolved only inside injectMembers, so repeated injections ask them
 * again. Base-class members, the lifecycle provider and context, are handed to
 * BasePresenter_MembersInjector before the user and doctor services are written. The static
 * setters are also called by AttentionDoctorPresenter_Factory.get, so the two classes set the same
 * fields in the same order.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionDoctorPresenter_MembersInjector
    implements MembersInjector<AttentionDoctorPresenter> {
  /**
   * Not called until injectMembers; construction resolves nothing.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserServiceImpl> userServiceImplProvider;

  private final Provider<DoctorServiceImpl> doctorServiceImplProvider;

  public AttentionDoctorPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceImplProvider = userServiceImplProvider;
    this.doctorServiceImplProvider = doctorServiceImplProvider;
  }

  public static MembersInjector<AttentionDoctorPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserServiceImpl> userServiceImplProvider,
      Provider<DoctorServiceImpl> doctorServiceImplProvider) {
    return new AttentionDoctorPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceImplProvider, doctorServiceImplProvider);
  }

  /**
   * Base-class setters run before the subclass fields. A second call replaces both service
   * references with fresh provider results.
   */
  @Override
  public void injectMembers(AttentionDoctorPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserServiceImpl(instance, userServiceImplProvider.get());
    injectDoctorServiceImpl(instance, doctorServiceImplProvider.get());
  }

  /**
   * Plain field write, so the presenter's field must stay visible in this package. A null argument
   * is stored unchanged.
   */
  public static void injectUserServiceImpl(
      AttentionDoctorPresenter instance, UserServiceImpl userServiceImpl) {
    instance.userServiceImpl = userServiceImpl;
  }

  /**
   * Same direct write for doctorServiceImpl.
   */
  public static void injectDoctorServiceImpl(
      AttentionDoctorPresenter instance, DoctorServiceImpl doctorServiceImpl) {
    instance.doctorServiceImpl = doctorServiceImpl;
  }
}
