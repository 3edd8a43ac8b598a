/*
 * Fills the dependencies of a MotherClassroomPresenter that already exists, in the same order the
 * factory uses: base lifecycle provider, base context, then HappyServiceImpl. The static
 * injectHappyServiceImpl is shared with the factory, so both ways of wiring the presenter write
 * the same field.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.HappyServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotherClassroomPresenter_MembersInjector
    implements MembersInjector<MotherClassroomPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HappyServiceImpl> happyServiceImplProvider;

  public MotherClassroomPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.happyServiceImplProvider = happyServiceImplProvider;
  }

  public static MembersInjector<MotherClassroomPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<HappyServiceImpl> happyServiceImplProvider) {
    return new MotherClassroomPresenter_MembersInjector(
        lifecycleProvider, contextProvider, happyServiceImplProvider);
  }

  /**
   * Each call pulls fresh values from the three providers, so calling it twice on one presenter
   * overwrites the earlier values.
   */
  @Override
  public void injectMembers(MotherClassroomPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectHappyServiceImpl(instance, happyServiceImplProvider.get());
  }

  /**
   * Writes the field directly from outside the presenter class, so that field must stay visible to
   * this package and not be private. A null instance throws NullPointerException, while a null
   * service is stored unchecked.
   */
  public static void injectHappyServiceImpl(
      MotherClassroomPresenter instance, HappyServiceImpl happyServiceImpl) {
    instance.happyServiceImpl = happyServiceImpl;
  }
}
