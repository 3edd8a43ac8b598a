/*
 * Implements ActivityComponent by delegating both methods to one ActivityModule. The builder must
 * be given a non-null module, otherwise build throws IllegalStateException. The component keeps
 * that module and calls it again on every request, caching nothing.
 */
package com.kotlin.base.injection.component;

import android.content.Context;

import com.kotlin.base.injection.module.ActivityModule;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Preconditions;

/**
 * Dagger component for ActivityComponent: both methods answer from the screen's ActivityModule.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private ActivityModule activityModule;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.activityModule = builder.activityModule;
  }

  @Override
  public Context context() {
    // Returns the module's value on each call. A null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        activityModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LifecycleProvider<?> lifecycleProvider() {
    return Preconditions.checkNotNull(
        activityModule.providesLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private Builder() {}

    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module fails here immediately rather than later in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
