/*
 * Wires ten vaccine screens to their presenters using Dagger. A Builder must receive an
 * ActivityComponent, and each inject call puts a new presenter into the activity's mPresenter
 * field. Each presenter gets a lifecycle provider and a context read from that ActivityComponent,
 * plus a new VaccineServiceImpl that in turn gets a new VaccineRepository. Nothing is cached, so
 * every inject call builds a separate presenter, service and repository chain.
 * VaccineSubscribeActivity gets a VaccineSubscribePresenter; the other nine activities all get a
 * VaccineListPresenter.
 */
package com.jalvafen.injection.component;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.kotlin.base.injection.component.ActivityComponent;
import com.jalvafen.activity.VaccineChargeOffActivity;
import com.jalvafen.activity.VaccineCommentActivity;
import com.jalvafen.activity.VaccineDetailActivity;
import com.jalvafen.activity.VaccineListActivity;
import com.jalvafen.activity.VaccineOrderConfirmActivity;
import com.jalvafen.activity.VaccineOrderDetailActivity;
import com.jalvafen.activity.VaccineOrderEvaluateActivity;
import com.jalvafen.activity.VaccineOrderListActivity;
import com.jalvafen.activity.VaccineOrderRefundActivity;
import com.jalvafen.activity.VaccineSubscribeActivity;
import com.jalvafen.data.repository.VaccineRepository;
import com.jalvafen.injection.module.VaccineModule;
import com.jalvafen.presenter.VaccineListPresenter;
import com.jalvafen.presenter.VaccineListPresenter_Factory;
import com.jalvafen.presenter.VaccineListPresenter_MembersInjector;
import com.jalvafen.presenter.VaccineSubscribePresenter;
import com.jalvafen.presenter.VaccineSubscribePresenter_Factory;
import com.jalvafen.presenter.VaccineSubscribePresenter_MembersInjector;
import com.jalvafen.service.impl.VaccineServiceImpl;
import com.jalvafen.service.impl.VaccineServiceImpl_Factory;
import com.jalvafen.service.impl.VaccineServiceImpl_MembersInjector;
import com.jalvafen.ui.activity.BaseMvpActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerVaccineComponent implements VaccineComponent {
  /**
   * Parent component taken from the Builder. Presenter injection reads lifecycleProvider() and
   * context() from it each time an activity is injected, not once when this component is built.
   */
  private ActivityComponent activityComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * ActivityComponent.
   */
  private DaggerVaccineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once per presenter, so each presenter gets its own service and repository rather than a
   * shared one.
   */
  private VaccineServiceImpl getVaccineServiceImpl() {
    return injectVaccineServiceImpl(VaccineServiceImpl_Factory.newVaccineServiceImpl());
  }

  private VaccineListPresenter getVaccineListPresenter() {
    return injectVaccineListPresenter(VaccineListPresenter_Factory.newVaccineListPresenter());
  }

  private VaccineSubscribePresenter getVaccineSubscribePresenter() {
    return injectVaccineSubscribePresenter(VaccineSubscribePresenter_Factory.newVaccineSubscribePresenter());
  }

  /**
   * Copies only the parent component out of the builder and does not keep the builder, so later
   * setter calls on that builder have no effect here.
   */
  private void initialize(final Builder builder) {

    this.activityComponent = builder.activityComponent;
  }

  /**
   * Each inject overload hands off to a private injector that sets the presenter on the given
   * activity instance; the activity itself is not replaced or returned.
   */
  @Override
  public void inject(VaccineListActivity activity) {
    injectVaccineListActivity(activity);
  }

  @Override
  public void inject(VaccineDetailActivity activity) {
    injectVaccineDetailActivity(activity);
  }

  @Override
  public void inject(VaccineCommentActivity activity) {
    injectVaccineCommentActivity(activity);
  }

  @Override
  public void inject(VaccineSubscribeActivity activity) {
    injectVaccineSubscribeActivity(activity);
  }

  @Override
  public void inject(VaccineOrderListActivity activity) {
    injectVaccineOrderListActivity(activity);
  }

  @Override
  public void inject(VaccineOrderDetailActivity activity) {
    injectVaccineOrderDetailActivity(activity);
  }

  @Override
  public void inject(VaccineOrderConfirmActivity activity) {
    injectVaccineOrderConfirmActivity(activity);
  }

  @Override
  public void inject(VaccineOrderRefundActivity activity) {
    injectVaccineOrderRefundActivity(activity);
  }

  @Override
  public void inject(VaccineOrderEvaluateActivity activity) {
    injectVaccineOrderEvaluateActivity(activity);
  }

  @Override
  public void inject(VaccineChargeOffActivity activity) {
    injectVaccineChargeOffActivity(activity);
  }

  /**
   * The repository is built with its no-argument constructor and has no scope, so every service
   * instance owns a distinct repository.
   */
  private VaccineServiceImpl injectVaccineServiceImpl(VaccineServiceImpl instance) {
    VaccineServiceImpl_MembersInjector.injectRepository(instance, new VaccineRepository());
    return instance;
  }

  private VaccineListPresenter injectVaccineListPresenter(VaccineListPresenter instance) {
    // Both values are fetched from the parent component at this moment. If either call returns
    // null, checkNotNull throws a NullPointerException with this message, so injecting the
    // activity fails instead of leaving a null field.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    VaccineListPresenter_MembersInjector.injectVaccineServiceImpl(instance, getVaccineServiceImpl());
    return instance;
  }

  /**
   * Only the presenter field from the MVP base activity is set. Two open list activities therefore
   * hold two different VaccineListPresenter objects.
   */
  private VaccineListActivity injectVaccineListActivity(VaccineListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getVaccineListPresenter());
    return instance;
  }

  /**
   * The detail, comment, order and charge-off screens all use the list presenter type too. Giving
   * one of them a different presenter only needs a change to its own injector method.
   */
  private VaccineDetailActivity injectVaccineDetailActivity(VaccineDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getVaccineListPresenter());
    return instance;
  }

  private VaccineCommentActivity injectVaccineCommentActivity(VaccineCommentActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getVaccineListPresenter());
    return instance;
  }

  /**
   * Same parent-component fields and null checks as the list presenter, followed by this
   * presenter's own service setter.
   */
  private VaccineSubscribePresenter injectVaccineSubscribePresenter(VaccineSubscribePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    VaccineSubscribePresenter_MembersInjector.injectVaccineServiceImpl(instance, getVaccineServiceImpl());
    return instance;
  }

  /**
   * The only activity in this component whose presenter is a VaccineSubscribePresenter.
   */
  private VaccineSubscribeActivity injectVaccineSubscribeActivity(VaccineSubscribeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getVaccineSubscribePresenter());
    return instance;
  }

  private VaccineOrderListActivity injectVaccineOrderListActivity(VaccineOrderListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getVaccineListPresenter());
    return instance;
  }

  private VaccineOrderDetailActivity injectVaccineOrderDetailActivity(VaccineOrderDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getVaccineListPresenter());
    return instance;
  }

  private VaccineOrderConfirmActivity injectVaccineOrderConfirmActivity(VaccineOrderConfirmActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getVaccineListPresenter());
    return instance;
  }

  private VaccineOrderRefundActivity injectVaccineOrderRefundActivity(VaccineOrderRefundActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getVaccineListPresenter());
    return instance;
  }

  private VaccineOrderEvaluateActivity injectVaccineOrderEvaluateActivity(VaccineOrderEvaluateActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getVaccineListPresenter());
    return instance;
  }

  private VaccineChargeOffActivity injectVaccineChargeOffActivity(VaccineChargeOffActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getVaccineListPresenter());
    return instance;
  }

  /**
   * Holds the one required dependency. activityComponent(...) must be called before build().
   */
  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public VaccineComponent build() {
      // Calling build() on a fresh builder throws IllegalStateException with the message
      // "com.kotlin.base.injection.component.ActivityComponent must be set".
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerVaccineComponent(this);
    }

    /**
     * The module is null-checked and then dropped. No binding in this component reads it, so
     * passing one changes nothing.
     */
    @Deprecated
    public Builder vaccineModule(VaccineModule vaccineModule) {
      Preconditions.checkNotNull(vaccineModule);
      return this;
    }

    /**
     * Rejects null right away, so the error points at this call instead of showing up later in
     * build().
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
