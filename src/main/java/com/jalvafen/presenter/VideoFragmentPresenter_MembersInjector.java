/*
 * Fills the injectable fields of an existing VideoFragmentPresenter from three providers held in
 * final fields. Every injectMembers call reads each provider again, so one injector can wire many
 * presenters. The base presenter's lifecycle provider and context are set through
 * BasePresenter_MembersInjector, and the BlossomServiceImpl field through the static setter here,
 * which VideoFragmentPresenter_Factory also uses.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragmentPresenter_MembersInjector implements MembersInjector<VideoFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  public VideoFragmentPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
  }

  public static MembersInjector<VideoFragmentPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    return new VideoFragmentPresenter_MembersInjector(
        lifecycleProvider, contextProvider, blossomServiceImplProvider);
  }

  @Override
  public void injectMembers(VideoFragmentPresenter instance) {
    // This keeps the same order as the factory: base-class fields first, then the subclass field.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
  }

  /**
   * It assigns the package-visible field directly, with no null check on the value.
   */
  public static void injectBlossomServiceImpl(
      VideoFragmentPresenter instance, BlossomServiceImpl blossomServiceImpl) {
    instance.blossomServiceImpl = blossomServiceImpl;
  }
}
