/*
 * Connects the screens of the happy feature to presenters, and those presenters to service objects
 * that each hold a repository, using Dagger's member-injection helpers. A caller makes the
 * component through Builder, which requires an ActivityComponent. That parent component is the
 * only state kept, and every presenter reads its lifecycle provider and context from it at the
 * moment it is injected. Each public inject call goes to a private helper, which asks a get method
 * for a presenter. That method fills the presenter's base fields first, then its service fields.
 * No presenter or service is kept in a field, so every inject call runs the whole chain again.
 */
package com.jalvafen.injection.component;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.kotlin.base.injection.component.ActivityComponent;
import com.jalvafen.activity.BaoxiDetailActivity;
import com.jalvafen.activity.BaoxiListActivity;
import com.jalvafen.activity.CheckProjectActivity;
import com.jalvafen.activity.CheckRoomActivity;
import com.jalvafen.activity.CommentDetailActivity;
import com.jalvafen.activity.ExchangeActivity;
import com.jalvafen.activity.HappyActivity;
import com.jalvafen.activity.HappySetActivity;
import com.jalvafen.activity.MotherClassroomActivity;
import com.jalvafen.activity.MotherClassroomDetailActivity;
import com.jalvafen.activity.MotherDiaryActivity;
import com.jalvafen.activity.MotherDiaryDetailActivity;
import com.jalvafen.activity.OneYuanActivity;
import com.jalvafen.activity.XiDeOneAndOneActivity;
import com.jalvafen.activity.XiDeOrderConfirmActivity;
import com.jalvafen.data.repository.DoctorRepository;
import com.jalvafen.data.repository.HappyRepository;
import com.jalvafen.data.repository.InformationRepository;
import com.jalvafen.data.repository.LuckDrawRepository;
import com.jalvafen.data.repository.OrderRepository;
import com.jalvafen.data.repository.UserRepository;
import com.jalvafen.fragment.HappyFragment;
import com.jalvafen.fragment.NineYuanFragment;
import com.jalvafen.fragment.OneYuanFragment;
import com.jalvafen.injection.module.HappyModule;
import com.jalvafen.presenter.BaoxiPresenter;
import com.jalvafen.presenter.BaoxiPresenter_Factory;
import com.jalvafen.presenter.BaoxiPresenter_MembersInjector;
import com.jalvafen.presenter.CommentDetailPresenter;
import com.jalvafen.presenter.CommentDetailPresenter_Factory;
import com.jalvafen.presenter.CommentDetailPresenter_MembersInjector;
import com.jalvafen.presenter.ExchangePresenter;
import com.jalvafen.presenter.ExchangePresenter_Factory;
import com.jalvafen.presenter.ExchangePresenter_MembersInjector;
import com.jalvafen.presenter.HappyPresenter;
import com.jalvafen.presenter.HappyPresenter_Factory;
import com.jalvafen.presenter.HappyPresenter_MembersInjector;
import com.jalvafen.presenter.HappySetPresenter;
import com.jalvafen.presenter.HappySetPresenter_Factory;
import com.jalvafen.presenter.HappySetPresenter_MembersInjector;
import com.jalvafen.presenter.MotherClassroomDetailPresenter;
import com.jalvafen.presenter.MotherClassroomDetailPresenter_Factory;
import com.jalvafen.presenter.MotherClassroomDetailPresenter_MembersInjector;
import com.jalvafen.presenter.MotherClassroomPresenter;
import com.jalvafen.presenter.MotherClassroomPresenter_Factory;
import com.jalvafen.presenter.MotherClassroomPresenter_MembersInjector;
import com.jalvafen.presenter.MotherDiaryDetailPresenter;
import com.jalvafen.presenter.MotherDiaryDetailPresenter_Factory;
import com.jalvafen.presenter.MotherDiaryDetailPresenter_MembersInjector;
import com.jalvafen.presenter.OneYuanPresenter;
import com.jalvafen.presenter.OneYuanPresenter_Factory;
import com.jalvafen.presenter.OneYuanPresenter_MembersInjector;
import com.jalvafen.presenter.XiDeOneAndOnePresenter;
import com.jalvafen.presenter.XiDeOneAndOnePresenter_Factory;
import com.jalvafen.presenter.XiDeOneAndOnePresenter_MembersInjector;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.DoctorServiceImpl_Factory;
import com.jalvafen.service.impl.DoctorServiceImpl_MembersInjector;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.HappyServiceImpl_Factory;
import com.jalvafen.service.impl.HappyServiceImpl_MembersInjector;
import com.jalvafen.service.impl.InformationServiceImpl;
import com.jalvafen.service.impl.InformationServiceImpl_Factory;
import com.jalvafen.service.impl.InformationServiceImpl_MembersInjector;
import com.jalvafen.service.impl.LuckDrawServiceImpl;
import com.jalvafen.service.impl.LuckDrawServiceImpl_Factory;
import com.jalvafen.service.impl.LuckDrawServiceImpl_MembersInjector;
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
 * Implements HappyComponent by hand-wiring each dependency. There is no provider or cache field,
 * so objects live only as long as the screen that receives them keeps them.
 */
public final class DaggerHappyComponent implements HappyComponent {
  /**
   * Parent component supplying the lifecycle provider and context to every presenter. It is set
   * once in initialize and read on each presenter injection, never on service injection.
   */
  private ActivityComponent activityComponent;

  /**
   * Reachable only from Builder.build, which has already confirmed activityComponent is non-null.
   * So initialize never copies a null parent here.
   */
  private DaggerHappyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Service getters such as this one take an object from the matching factory and hand it to its
   * inject helper. Each call therefore produces a service with a repository that has just been
   * constructed.
   */
  private HappyServiceImpl getHappyServiceImpl() {
    return injectHappyServiceImpl(HappyServiceImpl_Factory.newHappyServiceImpl());
  }

  /**
   * Used by HappyFragment, MotherDiaryActivity and HappyActivity. Each of those injections calls
   * this method separately, so they never share a presenter object through this component.
   */
  private HappyPresenter getHappyPresenter() {
    return injectHappyPresenter(HappyPresenter_Factory.newHappyPresenter());
  }

  /**
   * Shared by OneYuanFragment, NineYuanFragment and OneYuanActivity. All three receive the same
   * presenter type, each wired through its own call.
   */
  private OneYuanPresenter getOneYuanPresenter() {
    return injectOneYuanPresenter(OneYuanPresenter_Factory.newOneYuanPresenter());
  }

  private UserServiceImpl getUserServiceImpl() {
    return injectUserServiceImpl(UserServiceImpl_Factory.newUserServiceImpl());
  }

  private MotherDiaryDetailPresenter getMotherDiaryDetailPresenter() {
    return injectMotherDiaryDetailPresenter(MotherDiaryDetailPresenter_Factory.newMotherDiaryDetailPresenter());
  }

  private MotherClassroomPresenter getMotherClassroomPresenter() {
    return injectMotherClassroomPresenter(MotherClassroomPresenter_Factory.newMotherClassroomPresenter());
  }

  private InformationServiceImpl getInformationServiceImpl() {
    return injectInformationServiceImpl(InformationServiceImpl_Factory.newInformationServiceImpl());
  }

  private CommentDetailPresenter getCommentDetailPresenter() {
    return injectCommentDetailPresenter(CommentDetailPresenter_Factory.newCommentDetailPresenter());
  }

  private HappySetPresenter getHappySetPresenter() {
    return injectHappySetPresenter(HappySetPresenter_Factory.newHappySetPresenter());
  }

  private MotherClassroomDetailPresenter getMotherClassroomDetailPresenter() {
    return injectMotherClassroomDetailPresenter(MotherClassroomDetailPresenter_Factory.newMotherClassroomDetailPresenter());
  }

  private OrderServiceImpl getOrderServiceImpl() {
    return injectOrderServiceImpl(OrderServiceImpl_Factory.newOrderServiceImpl());
  }

  private DoctorServiceImpl getDoctorServiceImpl() {
    return injectDoctorServiceImpl(DoctorServiceImpl_Factory.newDoctorServiceImpl());
  }

  /**
   * Four screens take their presenter from this method: XiDeOneAndOneActivity, CheckRoomActivity,
   * CheckProjectActivity and XiDeOrderConfirmActivity.
   */
  private XiDeOneAndOnePresenter getXiDeOneAndOnePresenter() {
    return injectXiDeOneAndOnePresenter(XiDeOneAndOnePresenter_Factory.newXiDeOneAndOnePresenter());
  }

  private LuckDrawServiceImpl getLuckDrawServiceImpl() {
    return injectLuckDrawServiceImpl(LuckDrawServiceImpl_Factory.newLuckDrawServiceImpl());
  }

  private ExchangePresenter getExchangePresenter() {
    return injectExchangePresenter(ExchangePresenter_Factory.newExchangePresenter());
  }

  /**
   * Both the Baoxi list and detail activities obtain their presenter here, each by its own call.
   */
  private BaoxiPresenter getBaoxiPresenter() {
    return injectBaoxiPresenter(BaoxiPresenter_Factory.newBaoxiPresenter());
  }

  /**
   * Copies the only configured dependency out of the builder. The builder may be dropped after
   * build, because nothing else is read from it later.
   */
  private void initialize(final Builder builder) {
    this.activityComponent = builder.activityComponent;

  }

  /**
   * Every public inject overload forwards straight to a private helper of the same shape. The
   * return value is discarded, since the injection works by setting fields on the passed object.
   */
  @Override
  public void inject(HappyFragment happyFragment) {
    injectHappyFragment(happyFragment);
  }

  @Override
  public void inject(OneYuanFragment oneYuanFragment) {
    injectOneYuanFragment(oneYuanFragment);
  }

  /**
   * NineYuanFragment has no presenter of its own. Its helper gives it a OneYuanPresenter.
   */
  @Override
  public void inject(NineYuanFragment nineYuanFragment) {
    injectNineYuanFragment(nineYuanFragment);
  }

  @Override
  public void inject(MotherDiaryActivity motherDiaryActivity) {
    injectMotherDiaryActivity(motherDiaryActivity);
  }

  @Override
  public void inject(MotherDiaryDetailActivity motherDiaryDetailActivity) {
    injectMotherDiaryDetailActivity(motherDiaryDetailActivity);
  }

  @Override
  public void inject(MotherClassroomActivity motherClassroomActivity) {
    injectMotherClassroomActivity(motherClassroomActivity);
  }

  @Override
  public void inject(CommentDetailActivity commentDetailActivity) {
    injectCommentDetailActivity(commentDetailActivity);
  }

  @Override
  public void inject(HappySetActivity happySetActivity) {
    injectHappySetActivity(happySetActivity);
  }

  @Override
  public void inject(MotherClassroomDetailActivity motherClassroomDetailActivity) {
    injectMotherClassroomDetailActivity(motherClassroomDetailActivity);
  }

  @Override
  public void inject(XiDeOneAndOneActivity xiDeOneAndOneActivity) {
    injectXiDeOneAndOneActivity(xiDeOneAndOneActivity);
  }

  /**
   * CheckRoomActivity is wired with an XiDeOneAndOnePresenter, as shown in
   * injectCheckRoomActivity.
   */
  @Override
  public void inject(CheckRoomActivity checkRoomActivity) {
    injectCheckRoomActivity(checkRoomActivity);
  }

  @Override
  public void inject(CheckProjectActivity checkProjectActivity) {
    injectCheckProjectActivity(checkProjectActivity);
  }

  @Override
  public void inject(XiDeOrderConfirmActivity xiDeOrderConfirmActivity) {
    injectXiDeOrderConfirmActivity(xiDeOrderConfirmActivity);
  }

  @Override
  public void inject(ExchangeActivity exchangeActivity) {
    injectExchangeActivity(exchangeActivity);
  }

  @Override
  public void inject(BaoxiListActivity baoxiListActivity) {
    injectBaoxiListActivity(baoxiListActivity);
  }

  @Override
  public void inject(BaoxiDetailActivity baoxiDetailActivity) {
    injectBaoxiDetailActivity(baoxiDetailActivity);
  }

  @Override
  public void inject(OneYuanActivity oneYuanActivity) {
    injectOneYuanActivity(oneYuanActivity);
  }

  @Override
  public void inject(HappyActivity happyActivity) {
    injectHappyActivity(happyActivity);
  }

  /**
   * Sets the repository field on the service after construction, not through the constructor. The
   * service cannot use its repository until this helper returns.
   */
  private HappyServiceImpl injectHappyServiceImpl(HappyServiceImpl instance) {
    HappyServiceImpl_MembersInjector.injectRepository(instance, new HappyRepository());
    return instance;
  }

  /**
   * Presenter helpers fill the base fields (lifecycle provider, then context) before their own
   * service fields. An exception from the parent component therefore leaves the presenter partly
   * filled and not returned.
   */
  private HappyPresenter injectHappyPresenter(HappyPresenter instance) {
    // If the parent component returns null, checkNotNull throws a NullPointerException carrying
    // this message, so a presenter is never left holding a null lifecycle provider.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // Calls getHappyServiceImpl afresh. For example, a presenter needing three services triggers
    // three getter calls and three repository constructions.
    HappyPresenter_MembersInjector.injectHappyServiceImpl(instance, getHappyServiceImpl());
    return instance;
  }

  /**
   * Fragments receive their presenter through the BaseMvpFragment injector. Activities use the
   * BaseMvpActivity injector for the same field.
   */
  private HappyFragment injectHappyFragment(HappyFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHappyPresenter());
    return instance;
  }

  private OneYuanPresenter injectOneYuanPresenter(OneYuanPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    OneYuanPresenter_MembersInjector.injectHappyServiceImpl(instance, getHappyServiceImpl());
    return instance;
  }

  private OneYuanFragment injectOneYuanFragment(OneYuanFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getOneYuanPresenter());
    return instance;
  }

  private NineYuanFragment injectNineYuanFragment(NineYuanFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getOneYuanPresenter());
    return instance;
  }

  private MotherDiaryActivity injectMotherDiaryActivity(MotherDiaryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getHappyPresenter());
    return instance;
  }

  /**
   * UserServiceImpl is needed only by MotherDiaryDetailPresenter and BaoxiPresenter in this
   * component.
   */
  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    UserServiceImpl_MembersInjector.injectRepository(instance, new UserRepository());
    return instance;
  }

  /**
   * Needs two services. Injecting a MotherDiaryDetailActivity builds one presenter, one
   * HappyServiceImpl and one UserServiceImpl, each service with its own repository.
   */
  private MotherDiaryDetailPresenter injectMotherDiaryDetailPresenter(MotherDiaryDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    MotherDiaryDetailPresenter_MembersInjector.injectHappyServiceImpl(instance, getHappyServiceImpl());
    MotherDiaryDetailPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private MotherDiaryDetailActivity injectMotherDiaryDetailActivity(MotherDiaryDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMotherDiaryDetailPresenter());
    return instance;
  }

  private MotherClassroomPresenter injectMotherClassroomPresenter(MotherClassroomPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    MotherClassroomPresenter_MembersInjector.injectHappyServiceImpl(instance, getHappyServiceImpl());
    return instance;
  }

  private MotherClassroomActivity injectMotherClassroomActivity(MotherClassroomActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMotherClassroomPresenter());
    return instance;
  }

  private InformationServiceImpl injectInformationServiceImpl(InformationServiceImpl instance) {
    InformationServiceImpl_MembersInjector.injectRepository(instance, new InformationRepository());
    return instance;
  }

  /**
   * Combines the happy service with the information service. This is the only presenter here that
   * receives InformationServiceImpl.
   */
  private CommentDetailPresenter injectCommentDetailPresenter(CommentDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    CommentDetailPresenter_MembersInjector.injectHappyServiceImpl(instance, getHappyServiceImpl());
    CommentDetailPresenter_MembersInjector.injectInformationServiceImpl(instance, getInformationServiceImpl());
    return instance;
  }

  private CommentDetailActivity injectCommentDetailActivity(CommentDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getCommentDetailPresenter());
    return instance;
  }

  private HappySetPresenter injectHappySetPresenter(HappySetPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    HappySetPresenter_MembersInjector.injectHappyServiceImpl(instance, getHappyServiceImpl());
    return instance;
  }

  private HappySetActivity injectHappySetActivity(HappySetActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getHappySetPresenter());
    return instance;
  }

  private MotherClassroomDetailPresenter injectMotherClassroomDetailPresenter(MotherClassroomDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    MotherClassroomDetailPresenter_MembersInjector.injectHappyServiceImpl(instance, getHappyServiceImpl());
    return instance;
  }

  private MotherClassroomDetailActivity injectMotherClassroomDetailActivity(MotherClassroomDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMotherClassroomDetailPresenter());
    return instance;
  }

  /**
   * OrderServiceImpl and DoctorServiceImpl below follow the same pattern. Each call creates a new
   * repository, so two services never share one repository object through this component.
   */
  private OrderServiceImpl injectOrderServiceImpl(OrderServiceImpl instance) {
    OrderServiceImpl_MembersInjector.injectRepository(instance, new OrderRepository());
    return instance;
  }

  private DoctorServiceImpl injectDoctorServiceImpl(DoctorServiceImpl instance) {
    DoctorServiceImpl_MembersInjector.injectRepository(instance, new DoctorRepository());
    return instance;
  }

  /**
   * Widest presenter in the component by service count. Traced: one inject call creates a
   * HappyRepository, an OrderRepository and a DoctorRepository, one inside each of the three
   * services set here.
   */
  private XiDeOneAndOnePresenter injectXiDeOneAndOnePresenter(XiDeOneAndOnePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    XiDeOneAndOnePresenter_MembersInjector.injectHappyServiceImpl(instance, getHappyServiceImpl());
    XiDeOneAndOnePresenter_MembersInjector.injectOrderServiceImpl(instance, getOrderServiceImpl());
    XiDeOneAndOnePresenter_MembersInjector.injectDoctorServiceImpl(instance, getDoctorServiceImpl());
    return instance;
  }

  private XiDeOneAndOneActivity injectXiDeOneAndOneActivity(XiDeOneAndOneActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getXiDeOneAndOnePresenter());
    return instance;
  }

  /**
   * Reuses the XiDeOneAndOne presenter type. Changing what that presenter needs therefore affects
   * all four screens wired to it.
   */
  private CheckRoomActivity injectCheckRoomActivity(CheckRoomActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getXiDeOneAndOnePresenter());
    return instance;
  }

  private CheckProjectActivity injectCheckProjectActivity(CheckProjectActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getXiDeOneAndOnePresenter());
    return instance;
  }

  private XiDeOrderConfirmActivity injectXiDeOrderConfirmActivity(XiDeOrderConfirmActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getXiDeOneAndOnePresenter());
    return instance;
  }

  /**
   * LuckDrawServiceImpl is used only by ExchangePresenter.
   */
  private LuckDrawServiceImpl injectLuckDrawServiceImpl(LuckDrawServiceImpl instance) {
    LuckDrawServiceImpl_MembersInjector.injectRepository(instance, new LuckDrawRepository());
    return instance;
  }

  /**
   * The only presenter here that takes no HappyServiceImpl. It still gets lifecycle provider and
   * context from the parent component like the others.
   */
  private ExchangePresenter injectExchangePresenter(ExchangePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ExchangePresenter_MembersInjector.injectLuckDrawServiceImpl(instance, getLuckDrawServiceImpl());
    return instance;
  }

  private ExchangeActivity injectExchangeActivity(ExchangeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getExchangePresenter());
    return instance;
  }

  /**
   * Takes the happy, user and doctor services in that order. One call builds three services and
   * three repositories, as with the XiDeOneAndOne presenter.
   */
  private BaoxiPresenter injectBaoxiPresenter(BaoxiPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BaoxiPresenter_MembersInjector.injectHappyServiceImpl(instance, getHappyServiceImpl());
    BaoxiPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    BaoxiPresenter_MembersInjector.injectDoctorServiceImpl(instance, getDoctorServiceImpl());
    return instance;
  }

  private BaoxiListActivity injectBaoxiListActivity(BaoxiListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBaoxiPresenter());
    return instance;
  }

  private BaoxiDetailActivity injectBaoxiDetailActivity(BaoxiDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBaoxiPresenter());
    return instance;
  }

  /**
   * OneYuanActivity shares the presenter type with the two fragments above.
   */
  private OneYuanActivity injectOneYuanActivity(OneYuanActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOneYuanPresenter());
    return instance;
  }

  private HappyActivity injectHappyActivity(HappyActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getHappyPresenter());
    return instance;
  }

  /**
   * The only way to create the component. activityComponent is mandatory; happyModule may be
   * skipped.
   */
  public static final class Builder {
    /**
     * Stays null until activityComponent(...) is called. build checks it before constructing the
     * component.
     */
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Can be called more than once. Each call returns a new component that holds the same parent
     * reference.
     */
    public HappyComponent build() {
      // Fails early at build time, not at the first injection. The message names the
      // ActivityComponent type, for example ending in "must be set".
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHappyComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder happyModule(HappyModule happyModule) {
      // Still rejects a null argument with a NullPointerException, even though the module is not
      // stored.
      Preconditions.checkNotNull(happyModule);
      return this;
    }

    /**
     * Calling this again replaces the earlier parent. The last value set before build is the one
     * used.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      // checkNotNull throws on null and otherwise returns its argument, so the field can never be
      // set back to null.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
