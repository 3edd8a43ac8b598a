/*
 * Wires presenters, services and repositories into the lottery, gift-exchange and shock/sign-in
 * screens and one gift fragment, following the LuckDrawComponent contract through Dagger's
 * member-injection helpers. A Builder supplies the one shared dependency, an ActivityComponent,
 * which is stored once and later read for every presenter's lifecycle provider and context. Each
 * public inject call delegates to a private injectX method, which asks a getX method for a
 * presenter. That getX creates the presenter through its factory, fills the base presenter fields
 * from the ActivityComponent, then adds service objects built the same way with fresh
 * repositories.
 */
package com.jalvafen.injection.component;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.kotlin.base.injection.component.ActivityComponent;
import com.jalvafen.activity.ExchangeActivity;
import com.jalvafen.activity.ExchangeConfirmActivity;
import com.jalvafen.activity.ExchangeGiftDetailActivity;
import com.jalvafen.activity.LuckDrawActivity;
import com.jalvafen.activity.LuckDrawListActivity;
import com.jalvafen.activity.LuckDrawRecordActivity;
import com.jalvafen.activity.MyGiftActivity;
import com.jalvafen.activity.MyGiftOrderActivity;
import com.jalvafen.activity.ReceiveRewardActivity;
import com.jalvafen.activity.ShockDetailActivity;
import com.jalvafen.activity.ShockIndexActivity;
import com.jalvafen.activity.ShockSuccessActivity;
import com.jalvafen.activity.SignRecordActivity;
import com.jalvafen.data.repository.DoctorRepository;
import com.jalvafen.data.repository.LuckDrawRepository;
import com.jalvafen.data.repository.UserRepository;
import com.jalvafen.fragment.LuckDrawGiftFragment;
import com.jalvafen.injection.module.LuckDrawModule;
import com.jalvafen.presenter.ExchangePresenter;
import com.jalvafen.presenter.ExchangePresenter_Factory;
import com.jalvafen.presenter.ExchangePresenter_MembersInjector;
import com.jalvafen.presenter.LuckDrawGiftFragmentPresenter;
import com.jalvafen.presenter.LuckDrawGiftFragmentPresenter_Factory;
import com.jalvafen.presenter.LuckDrawGiftFragmentPresenter_MembersInjector;
import com.jalvafen.presenter.LuckDrawPresenter;
import com.jalvafen.presenter.LuckDrawPresenter_Factory;
import com.jalvafen.presenter.LuckDrawPresenter_MembersInjector;
import com.jalvafen.presenter.ShockIndexPresenter;
import com.jalvafen.presenter.ShockIndexPresenter_Factory;
import com.jalvafen.presenter.ShockIndexPresenter_MembersInjector;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.DoctorServiceImpl_Factory;
import com.jalvafen.service.impl.DoctorServiceImpl_MembersInjector;
import com.jalvafen.service.impl.LuckDrawServiceImpl;
import com.jalvafen.service.impl.LuckDrawServiceImpl_Factory;
import com.jalvafen.service.impl.LuckDrawServiceImpl_MembersInjector;
import com.jalvafen.service.impl.UserServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl_Factory;
import com.jalvafen.service.impl.UserServiceImpl_MembersInjector;
import com.jalvafen.ui.activity.BaseMvpActivity_MembersInjector;
import com.jalvafen.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds no presenter, service or repository between calls, so two inject calls never receive the
 * same object from this class; only the ActivityComponent reference is kept.
 */
public final class DaggerLuckDrawComponent implements LuckDrawComponent {
  /**
   * Set once by initialize from the Builder and never reassigned; Builder.build rejects a null
   * value, so every later read here can dereference it.
   */
  private ActivityComponent activityComponent;

  /**
   * Private, so a component can only be obtained through builder() and Builder.build, which has
   * already checked that the ActivityComponent is present.
   */
  private DaggerLuckDrawComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call goes back to the factory and then injectLuckDrawServiceImpl, so three presenters
   * built in a row get three separate service objects, each with its own LuckDrawRepository.
   */
  private LuckDrawServiceImpl getLuckDrawServiceImpl() {
    return injectLuckDrawServiceImpl(LuckDrawServiceImpl_Factory.newLuckDrawServiceImpl());
  }

  private DoctorServiceImpl getDoctorServiceImpl() {
    return injectDoctorServiceImpl(DoctorServiceImpl_Factory.newDoctorServiceImpl());
  }

  /**
   * Used by four activities (list, record, draw and receive-reward), each of which gets its own
   * presenter instance from a separate call.
   */
  private LuckDrawPresenter getLuckDrawPresenter() {
    return injectLuckDrawPresenter(LuckDrawPresenter_Factory.newLuckDrawPresenter());
  }

  private LuckDrawGiftFragmentPresenter getLuckDrawGiftFragmentPresenter() {
    return injectLuckDrawGiftFragmentPresenter(LuckDrawGiftFragmentPresenter_Factory.newLuckDrawGiftFragmentPresenter());
  }

  private UserServiceImpl getUserServiceImpl() {
    return injectUserServiceImpl(UserServiceImpl_Factory.newUserServiceImpl());
  }

  /**
   * Shared by four activities: ShockIndex, ShockSuccess, ShockDetail and SignRecord.
   */
  private ShockIndexPresenter getShockIndexPresenter() {
    return injectShockIndexPresenter(ShockIndexPresenter_Factory.newShockIndexPresenter());
  }

  /**
   * Shared by five activities: Exchange, MyGift, ExchangeGiftDetail, ExchangeConfirm and
   * MyGiftOrder.
   */
  private ExchangePresenter getExchangePresenter() {
    return injectExchangePresenter(ExchangePresenter_Factory.newExchangePresenter());
  }

  /**
   * Copies the builder's reference; the builder is not kept, so later changes to it do not reach
   * this component.
   */
  private void initialize(final Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  /**
   * Each inject overload only forwards to the matching private method, which sets the target's
   * presenter and discards the returned instance.
   */
  @Override
  public void inject(LuckDrawListActivity activity) {
    injectLuckDrawListActivity(activity);
  }

  @Override
  public void inject(LuckDrawRecordActivity activity) {
    injectLuckDrawRecordActivity(activity);
  }

  @Override
  public void inject(LuckDrawActivity activity) {
    injectLuckDrawActivity(activity);
  }

  @Override
  public void inject(ReceiveRewardActivity activity) {
    injectReceiveRewardActivity(activity);
  }

  /**
   * The single fragment target; it goes through BaseMvpFragment_MembersInjector rather than the
   * activity injector used by the other thirteen overloads.
   */
  @Override
  public void inject(LuckDrawGiftFragment fragment) {
    injectLuckDrawGiftFragment(fragment);
  }

  @Override
  public void inject(ShockIndexActivity activity) {
    injectShockIndexActivity(activity);
  }

  @Override
  public void inject(ShockSuccessActivity activity) {
    injectShockSuccessActivity(activity);
  }

  @Override
  public void inject(ShockDetailActivity activity) {
    injectShockDetailActivity(activity);
  }

  @Override
  public void inject(SignRecordActivity activity) {
    injectSignRecordActivity(activity);
  }

  @Override
  public void inject(ExchangeActivity activity) {
    injectExchangeActivity(activity);
  }

  @Override
  public void inject(MyGiftActivity activity) {
    injectMyGiftActivity(activity);
  }

  @Override
  public void inject(ExchangeGiftDetailActivity activity) {
    injectExchangeGiftDetailActivity(activity);
  }

  @Override
  public void inject(ExchangeConfirmActivity activity) {
    injectExchangeConfirmActivity(activity);
  }

  @Override
  public void inject(MyGiftOrderActivity activity) {
    injectMyGiftOrderActivity(activity);
  }

  /**
   * The repository is created with new here, so it is never shared between service instances.
   */
  private LuckDrawServiceImpl injectLuckDrawServiceImpl(LuckDrawServiceImpl instance) {
    LuckDrawServiceImpl_MembersInjector.injectRepository(instance, new LuckDrawRepository());
    return instance;
  }

  private DoctorServiceImpl injectDoctorServiceImpl(DoctorServiceImpl instance) {
    DoctorServiceImpl_MembersInjector.injectRepository(instance, new DoctorRepository());
    return instance;
  }

  private LuckDrawPresenter injectLuckDrawPresenter(LuckDrawPresenter instance) {
    // Base presenter fields are filled before the presenter-specific services; checkNotNull throws
    // a NullPointerException with the given message if the ActivityComponent returns null for the
    // lifecycle provider or context.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // This presenter receives two services, so one injection builds a LuckDrawServiceImpl and a
    // DoctorServiceImpl, each with its own new repository.
    LuckDrawPresenter_MembersInjector.injectLuckDrawServiceImpl(instance, getLuckDrawServiceImpl());
    LuckDrawPresenter_MembersInjector.injectDoctorServiceImpl(instance, getDoctorServiceImpl());
    return instance;
  }

  private LuckDrawListActivity injectLuckDrawListActivity(LuckDrawListActivity instance) {
    // The presenter is fully built, including its services, before it is handed to the activity's
    // mPresenter field.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLuckDrawPresenter());
    return instance;
  }

  private LuckDrawRecordActivity injectLuckDrawRecordActivity(LuckDrawRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLuckDrawPresenter());
    return instance;
  }

  private LuckDrawActivity injectLuckDrawActivity(LuckDrawActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLuckDrawPresenter());
    return instance;
  }

  private ReceiveRewardActivity injectReceiveRewardActivity(ReceiveRewardActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLuckDrawPresenter());
    return instance;
  }

  /**
   * Same base-field step as the activity presenters, but only the lottery service is added
   * afterwards.
   */
  private LuckDrawGiftFragmentPresenter injectLuckDrawGiftFragmentPresenter(LuckDrawGiftFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    LuckDrawGiftFragmentPresenter_MembersInjector.injectLuckDrawServiceImpl(instance, getLuckDrawServiceImpl());
    return instance;
  }

  /**
   * Builds a new presenter for each fragment instance, with lifecycle provider and context taken
   * from the component's ActivityComponent.
   */
  private LuckDrawGiftFragment injectLuckDrawGiftFragment(LuckDrawGiftFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getLuckDrawGiftFragmentPresenter());
    return instance;
  }

  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    UserServiceImpl_MembersInjector.injectRepository(instance, new UserRepository());
    return instance;
  }

  /**
   * The heaviest presenter: injecting one ShockIndexActivity reads the ActivityComponent twice and
   * creates three services (lottery, doctor, user) plus three new repositories, six objects
   * besides the presenter.
   */
  private ShockIndexPresenter injectShockIndexPresenter(ShockIndexPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ShockIndexPresenter_MembersInjector.injectLuckDrawServiceImpl(instance, getLuckDrawServiceImpl());
    ShockIndexPresenter_MembersInjector.injectDoctorServiceImpl(instance, getDoctorServiceImpl());
    // The user service is only requested here; no other presenter in this component receives a
    // UserServiceImpl.
    ShockIndexPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private ShockIndexActivity injectShockIndexActivity(ShockIndexActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getShockIndexPresenter());
    return instance;
  }

  private ShockSuccessActivity injectShockSuccessActivity(ShockSuccessActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getShockIndexPresenter());
    return instance;
  }

  private ShockDetailActivity injectShockDetailActivity(ShockDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getShockIndexPresenter());
    return instance;
  }

  private SignRecordActivity injectSignRecordActivity(SignRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getShockIndexPresenter());
    return instance;
  }

  /**
   * Needs only the lottery service, so each exchange screen injection creates one service and one
   * LuckDrawRepository besides the presenter.
   */
  private ExchangePresenter injectExchangePresenter(ExchangePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ExchangePresenter_MembersInjector.injectLuckDrawServiceImpl(instance, getLuckDrawServiceImpl());
    return instance;
  }

  /**
   * All five exchange-related activities get the same presenter type but separate instances.
   */
  private ExchangeActivity injectExchangeActivity(ExchangeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getExchangePresenter());
    return instance;
  }

  private MyGiftActivity injectMyGiftActivity(MyGiftActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getExchangePresenter());
    return instance;
  }

  private ExchangeGiftDetailActivity injectExchangeGiftDetailActivity(
      ExchangeGiftDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getExchangePresenter());
    return instance;
  }

  private ExchangeConfirmActivity injectExchangeConfirmActivity(ExchangeConfirmActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getExchangePresenter());
    return instance;
  }

  private MyGiftOrderActivity injectMyGiftOrderActivity(MyGiftOrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getExchangePresenter());
    return instance;
  }

  /**
   * Collects the ActivityComponent before a component is created; the private constructor means
   * builder() is the only way to obtain one.
   */
  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Requires activityComponent(...) to have been called first; otherwise it throws
     * IllegalStateException naming the missing ActivityComponent type.
     */
    public LuckDrawComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLuckDrawComponent(this);
    }

    /**
     * The argument must be non-null or checkNotNull throws; the same builder is returned so calls
     * can be chained.
     */
    @Deprecated
    public Builder luckDrawModule(LuckDrawModule luckDrawModule) {
      Preconditions.checkNotNull(luckDrawModule);
      return this;
    }

    /**
     * Rejects null at once through checkNotNull, so a null never reaches the check in build;
     * calling it again replaces the earlier value.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
