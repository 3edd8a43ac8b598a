/*
 * Produces fully wired VideoFragmentPresenter objects through Dagger's Factory contract. get
 * builds a new presenter, then injects the lifecycle provider and context declared on the base
 * presenter. It then injects a BlossomServiceImpl using the static helper in
 * VideoFragmentPresenter_MembersInjector. The providers are stored at construction and read on
 * every get call.
 */
package com.jalvafen.presenter;

import android.content.Context;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.jalvafen.service.impl.BlossomServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoFragmentPresenter_Factory implements Factory<VideoFragmentPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BlossomServiceImpl> blossomServiceImplProvider;

  public VideoFragmentPresenter_Factory(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.blossomServiceImplProvider = blossomServiceImplProvider;
  }

  @Override
  public VideoFragmentPresenter get() {
    // Each get call makes a separate presenter, and each of its three fields is requested from its
    // provider right here.
    VideoFragmentPresenter instance = newVideoFragmentPresenter();
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, lifecycleProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // This reuses the injector's static setter, so the service field is assigned the same way
    // whether a presenter comes from this factory or from the members injector.
    VideoFragmentPresenter_MembersInjector.injectBlossomServiceImpl(instance, blossomServiceImplProvider.get());
    return instance;
  }

  public static VideoFragmentPresenter_Factory create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<BlossomServiceImpl> blossomServiceImplProvider) {
    return new VideoFragmentPresenter_Factory(
        lifecycleProvider, contextProvider, blossomServiceImplProvider);
  }

  /**
   * Constructs a bare presenter with all injectable fields unset.
   */
  public static VideoFragmentPresenter newVideoFragmentPresenter() {
    return new VideoFragmentPresenter();
  }
}
