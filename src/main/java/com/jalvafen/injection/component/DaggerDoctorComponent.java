/*
 * Supplies presenters to seven activities and fragments by setting their fields through the
 * members-injector helpers, with Dagger's Preconditions for null checks. Each public inject method
 * hands its screen to a private injectX method, which asks a getX method for a new presenter. Each
 * presenter first receives a lifecycle provider and a context from the parent ActivityComponent,
 * then one or more service objects, each built fresh with a new repository. The only shared state
 * is the ActivityComponent reference, copied from the Builder in the constructor. Builder.build
 * refuses to finish without it, so every inject call can rely on it.
 */
package com.jalvafen.injection.component;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.kotlin.base.injection.component.ActivityComponent;
import com.jalvafen.MainActivity;
import com.jalvafen.activity.DoctorDetailActivity;
import com.jalvafen.activity.OrderDoctorActivity;
import com.jalvafen.data.repository.DoctorRepository;
import com.jalvafen.data.repository.OrderRepository;
import com.jalvafen.data.repository.UserRepository;
import com.jalvafen.fragment.AttentionDoctorFragment;
import com.jalvafen.fragment.DoctorEvaluateFragment;
import com.jalvafen.fragment.DoctorFragment;
import com.jalvafen.fragment.DoctorTimetableFragment;
import com.jalvafen.injection.module.DoctorModule;
import com.jalvafen.presenter.AttentionDoctorPresenter;
import com.jalvafen.presenter.AttentionDoctorPresenter_Factory;
import com.jalvafen.presenter.AttentionDoctorPresenter_MembersInjector;
import com.jalvafen.presenter.DoctorDetailPresenter;
import com.jalvafen.presenter.DoctorDetailPresenter_Factory;
import com.jalvafen.presenter.DoctorDetailPresenter_MembersInjector;
import com.jalvafen.presenter.DoctorEvaluatePresenter;
import com.jalvafen.presenter.DoctorEvaluatePresenter_Factory;
import com.jalvafen.presenter.DoctorEvaluatePresenter_MembersInjector;
import com.jalvafen.presenter.DoctorPresenter;
import com.jalvafen.presenter.DoctorPresenter_Factory;
import com.jalvafen.presenter.DoctorPresenter_MembersInjector;
import com.jalvafen.presenter.DoctorTimetablePresenter;
import com.jalvafen.presenter.DoctorTimetablePresenter_Factory;
import com.jalvafen.presenter.DoctorTimetablePresenter_MembersInjector;
import com.jalvafen.presenter.MainPresenter;
import com.jalvafen.presenter.MainPresenter_Factory;
import com.jalvafen.presenter.MainPresenter_MembersInjector;
import com.jalvafen.presenter.OrderDoctorPresenter;
import com.jalvafen.presenter.OrderDoctorPresenter_Factory;
import com.jalvafen.presenter.OrderDoctorPresenter_MembersInjector;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.DoctorServiceImpl_Factory;
import com.jalvafen.service.impl.DoctorServiceImpl_MembersInjector;
import com.jalvafen.service.impl.OrderServiceImpl;
import com.jalvafen.service.impl.OrderServiceImpl_Factory;
import com.jalvafen.service.impl.OrderServiceImpl_MembersInjector;
import com.jalvafen.service.impl.UserServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl_Factory;
import com.jalvafen.service.impl.UserServiceImpl_MembersInjector;
import com.jalvafen.ui.activity.BaseMvpActivity_MembersInjector;
import com.jalvafen.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Nothing is cached: every get method builds a new object graph, so two inject calls, even on the
 * same screen, never share a presenter, service or repository.
 */
public final class DaggerDoctorComponent implements DoctorComponent {
  /**
   * Source of the lifecycleProvider and context given to every presenter; it is only read, never
   * replaced after construction.
   */
  private ActivityComponent activityComponent;

  /**
   * Private, so Builder.build, with its missing-parent check, is the only way to get an instance.
   */
  private DaggerDoctorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each inject override delegates to a private injectX method and drops its return value, because
   * injection mutates the argument in place.
   */
  @Override
  public void inject(DoctorFragment fragment) {
    injectDoctorFragment(fragment);
  }

  @Override
  public void inject(DoctorDetailActivity activity) {
    injectDoctorDetailActivity(activity);
  }

  @Override
  public void inject(DoctorTimetableFragment fragment) {
    injectDoctorTimetableFragment(fragment);
  }

  @Override
  public void inject(OrderDoctorActivity activity) {
    injectOrderDoctorActivity(activity);
  }

  @Override
  public void inject(AttentionDoctorFragment fragment) {
    injectAttentionDoctorFragment(fragment);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(DoctorEvaluateFragment fragment) {
    injectDoctorEvaluateFragment(fragment);
  }

  /**
   * Called once for each presenter that needs a doctor service. Building an OrderDoctorPresenter,
   * for example, calls this once and getOrderServiceImpl once, making two services and two
   * repositories.
   */
  private DoctorServiceImpl getDoctorServiceImpl() {
    return injectDoctorServiceImpl(
        DoctorServiceImpl_Factory.newDoctorServiceImpl());
  }

  private DoctorPresenter getDoctorPresenter() {
    return injectDoctorPresenter(
        DoctorPresenter_Factory.newDoctorPresenter());
  }

  private UserServiceImpl getUserServiceImpl() {
    return injectUserServiceImpl(
        UserServiceImpl_Factory.newUserServiceImpl());
  }

  private DoctorDetailPresenter getDoctorDetailPresenter() {
    return injectDoctorDetailPresenter(
        DoctorDetailPresenter_Factory.newDoctorDetailPresenter());
  }

  private DoctorTimetablePresenter getDoctorTimetablePresenter() {
    return injectDoctorTimetablePresenter(
        DoctorTimetablePresenter_Factory.newDoctorTimetablePresenter());
  }

  private OrderServiceImpl getOrderServiceImpl() {
    return injectOrderServiceImpl(OrderServiceImpl_Factory.newOrderServiceImpl());
  }

  private OrderDoctorPresenter getOrderDoctorPresenter() {
    return injectOrderDoctorPresenter(
        OrderDoctorPresenter_Factory.newOrderDoctorPresenter());
  }

  private AttentionDoctorPresenter getAttentionDoctorPresenter() {
    return injectAttentionDoctorPresenter(
        AttentionDoctorPresenter_Factory.newAttentionDoctorPresenter());
  }

  private MainPresenter getMainPresenter() {
    return injectMainPresenter(
        MainPresenter_Factory.newMainPresenter());
  }

  private DoctorEvaluatePresenter getDoctorEvaluatePresenter() {
    return injectDoctorEvaluatePresenter(
        DoctorEvaluatePresenter_Factory.newDoctorEvaluatePresenter());
  }

  /**
   * The field is copied here once; Builder.build has already rejected a null parent, so later
   * reads of activityComponent do not need their own null check.
   */
  private void initialize(final Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  /**
   * Each call gives the service its own new DoctorRepository, so repository state is never shared
   * between services.
   */
  private DoctorServiceImpl injectDoctorServiceImpl(
      DoctorServiceImpl instance) {
    DoctorServiceImpl_MembersInjector.injectRepository(instance, new DoctorRepository());
    return instance;
  }

  /**
   * The steps run in a fixed order: lifecycle provider, then context, then services. If the parent
   * returns null for either of the first two, the exception is thrown before any service is built.
   */
  private DoctorPresenter injectDoctorPresenter(DoctorPresenter instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // parent component returns null, so a missing lifecycle provider fails here rather than later
    // inside the presenter.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance, Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    // The service is built only after both base fields are set, and only for this presenter.
    DoctorPresenter_MembersInjector.injectDoctorServiceImpl(
        instance, getDoctorServiceImpl());
    return instance;
  }

  /**
   * The fragment's presenter field is filled with a freshly built DoctorPresenter, which already
   * holds its context, lifecycle provider and service.
   */
  private DoctorFragment injectDoctorFragment(DoctorFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, getDoctorPresenter());
    return instance;
  }

  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    UserServiceImpl_MembersInjector.injectRepository(instance, new UserRepository());
    return instance;
  }

  /**
   * This presenter takes two services, doctor then user, each with its own new repository, so a
   * single injection creates four new objects below the presenter.
   */
  private DoctorDetailPresenter injectDoctorDetailPresenter(
      DoctorDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance, Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    DoctorDetailPresenter_MembersInjector.injectDoctorServiceImpl(
        instance, getDoctorServiceImpl());
    DoctorDetailPresenter_MembersInjector.injectUserServiceImpl(
        instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Fills the activity's presenter field in the base MVP activity with a newly built
   * DoctorDetailPresenter.
   */
  private DoctorDetailActivity injectDoctorDetailActivity(DoctorDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, getDoctorDetailPresenter());
    return instance;
  }

  private DoctorTimetablePresenter injectDoctorTimetablePresenter(
      DoctorTimetablePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance, Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    DoctorTimetablePresenter_MembersInjector.injectDoctorServiceImpl(
        instance, getDoctorServiceImpl());
    return instance;
  }

  /**
   * Same pattern as the other fragments: one new presenter per call, set through the base MVP
   * fragment's presenter field.
   */
  private DoctorTimetableFragment injectDoctorTimetableFragment(
      DoctorTimetableFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, getDoctorTimetablePresenter());
    return instance;
  }

  private OrderServiceImpl injectOrderServiceImpl(OrderServiceImpl instance) {
    OrderServiceImpl_MembersInjector.injectRepository(instance, new OrderRepository());
    return instance;
  }

  /**
   * The doctor service is injected before the order service. Both come from separate get calls, so
   * they share no repository.
   */
  private OrderDoctorPresenter injectOrderDoctorPresenter(OrderDoctorPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance, Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    OrderDoctorPresenter_MembersInjector.injectDoctorServiceImpl(
        instance, getDoctorServiceImpl());
    OrderDoctorPresenter_MembersInjector.injectOrderServiceImpl(
        instance, getOrderServiceImpl());
    return instance;
  }

  /**
   * Gives the order activity its presenter; a second inject call on the same activity replaces the
   * field with a fresh graph.
   */
  private OrderDoctorActivity injectOrderDoctorActivity(OrderDoctorActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, getOrderDoctorPresenter());
    return instance;
  }

  /**
   * The user service is injected before the doctor service here, the reverse of the detail
   * presenter. This matters only if a setter depends on a field set earlier.
   */
  private AttentionDoctorPresenter injectAttentionDoctorPresenter(
      AttentionDoctorPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance, Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    AttentionDoctorPresenter_MembersInjector.injectUserServiceImpl(
        instance, getUserServiceImpl());
    AttentionDoctorPresenter_MembersInjector.injectDoctorServiceImpl(
        instance, getDoctorServiceImpl());
    return instance;
  }

  private AttentionDoctorFragment injectAttentionDoctorFragment(
      AttentionDoctorFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, getAttentionDoctorPresenter());
    return instance;
  }

  /**
   * The only presenter here that takes just a user service. It still needs a non-null lifecycle
   * provider and context from the parent.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance, Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    MainPresenter_MembersInjector.injectUserServiceImpl(
        instance, getUserServiceImpl());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, getMainPresenter());
    return instance;
  }

  /**
   * Takes only the doctor service, after the two base fields, like the timetable presenter.
   */
  private DoctorEvaluatePresenter injectDoctorEvaluatePresenter(
      DoctorEvaluatePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance, Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance, Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    DoctorEvaluatePresenter_MembersInjector.injectDoctorServiceImpl(
        instance, getDoctorServiceImpl());
    return instance;
  }

  private DoctorEvaluateFragment injectDoctorEvaluateFragment(
      DoctorEvaluateFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(
        instance, getDoctorEvaluatePresenter());
    return instance;
  }

  /**
   * Collects the parent component before construction. Every setter returns the builder so calls
   * can chain, ending in build.
   */
  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public DoctorComponent build() {
      // Fails fast with IllegalStateException, naming the missing type, instead of building a
      // component that would throw NullPointerException on its first inject call.
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDoctorComponent(this);
    }

    /**
     * Throws NullPointerException on a null module and otherwise just returns this builder.
     */
    @Deprecated
    public Builder doctorModule(DoctorModule doctorModule) {
      Preconditions.checkNotNull(doctorModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException; calling it again before build replaces the
     * stored parent.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
