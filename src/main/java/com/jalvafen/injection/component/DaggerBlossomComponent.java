/*
 * Wires presenters into a set of activities and fragments. Each public inject call builds a new
 * presenter and stores it in the screen's mPresenter field. Building a presenter first sets its
 * lifecycle provider and context from the held ActivityComponent, then gives it new service
 * objects, each holding its own new repository. Nothing below the ActivityComponent is cached, so
 * no two screens, and no two calls, share a presenter, service or repository. The only state is
 * the activityComponent reference, copied from the Builder when the component is built. Callers
 * must use builder(), pass a non-null ActivityComponent and call build() before any inject method.
 */
package com.jalvafen.injection.component;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.kotlin.base.injection.component.ActivityComponent;
import com.jalvafen.MainActivity;
import com.jalvafen.activity.AccountModifyActivity;
import com.jalvafen.activity.AccountSwitchActivity;
import com.jalvafen.activity.BindBrushFinalActivity;
import com.jalvafen.activity.BlossomActWriteOffActivity;
import com.jalvafen.activity.BlossomBrushActActivity;
import com.jalvafen.activity.BlossomBrushActDetailActivity;
import com.jalvafen.activity.BlossomBrushDetailActivity;
import com.jalvafen.activity.BlossomClinicDetailActivity;
import com.jalvafen.activity.BlossomClinicListActivity;
import com.jalvafen.activity.BlossomFanActivity;
import com.jalvafen.activity.BlossomHistoryResultActivity;
import com.jalvafen.activity.BlossomMyActListActivity;
import com.jalvafen.activity.BlossomMyChangeListActivity;
import com.jalvafen.activity.BlossomMyPrizeListActivity;
import com.jalvafen.activity.BlossomPersonalInfoActivity;
import com.jalvafen.activity.BlossomPrizeDetailActivity;
import com.jalvafen.activity.BlossomSearchClinicListActivity;
import com.jalvafen.activity.BlossomShowPersonActivity;
import com.jalvafen.activity.BlossomShowRcActivity;
import com.jalvafen.activity.BrushNowStatusActivity;
import com.jalvafen.activity.BrushResultNoticeActivity;
import com.jalvafen.activity.BrushSaleAwardListActivity;
import com.jalvafen.activity.BrushSaleCenterActivity;
import com.jalvafen.activity.BrushScoreActivity;
import com.jalvafen.activity.BrushScoreGroupRankActivity;
import com.jalvafen.activity.BrushScorePkActivity;
import com.jalvafen.activity.BrushScoreRankActivity;
import com.jalvafen.activity.ChangeBrushActivity;
import com.jalvafen.activity.ClockAddActivity;
import com.jalvafen.activity.ClockListActivity;
import com.jalvafen.activity.ShowUploadActivity;
import com.jalvafen.data.repository.BlossomRepository;
import com.jalvafen.data.repository.IndexRepository;
import com.jalvafen.data.repository.OrderRepository;
import com.jalvafen.data.repository.ShoppingRepository;
import com.jalvafen.data.repository.UserRepository;
import com.jalvafen.fragment.BlossomFanFragment;
import com.jalvafen.fragment.BlossomFragment;
import com.jalvafen.fragment.BlossomGuanzhuFragment;
import com.jalvafen.fragment.BlossomYabaiFragment;
import com.jalvafen.fragment.BrushSalePayedFragment;
import com.jalvafen.fragment.BrushSaleToPayFragment;
import com.jalvafen.injection.module.BlossomModule;
import com.jalvafen.presenter.BindBrushPresenter;
import com.jalvafen.presenter.BindBrushPresenter_Factory;
import com.jalvafen.presenter.BindBrushPresenter_MembersInjector;
import com.jalvafen.presenter.BlossomBrushPresenter;
import com.jalvafen.presenter.BlossomBrushPresenter_Factory;
import com.jalvafen.presenter.BlossomBrushPresenter_MembersInjector;
import com.jalvafen.presenter.BlossomClinicPresenter;
import com.jalvafen.presenter.BlossomClinicPresenter_Factory;
import com.jalvafen.presenter.BlossomClinicPresenter_MembersInjector;
import com.jalvafen.presenter.BlossomClockPresenter;
import com.jalvafen.presenter.BlossomClockPresenter_Factory;
import com.jalvafen.presenter.BlossomClockPresenter_MembersInjector;
import com.jalvafen.presenter.BlossomPresenter;
import com.jalvafen.presenter.BlossomPresenter_Factory;
import com.jalvafen.presenter.BlossomPresenter_MembersInjector;
import com.jalvafen.presenter.BlossomResultPresenter;
import com.jalvafen.presenter.BlossomResultPresenter_Factory;
import com.jalvafen.presenter.BlossomResultPresenter_MembersInjector;
import com.jalvafen.presenter.BlossomSalePresenter;
import com.jalvafen.presenter.BlossomSalePresenter_Factory;
import com.jalvafen.presenter.BlossomSalePresenter_MembersInjector;
import com.jalvafen.presenter.BlossomShowPersonPresenter;
import com.jalvafen.presenter.BlossomShowPersonPresenter_Factory;
import com.jalvafen.presenter.BlossomShowPersonPresenter_MembersInjector;
import com.jalvafen.presenter.BlossomShowPresenter;
import com.jalvafen.presenter.BlossomShowPresenter_Factory;
import com.jalvafen.presenter.BlossomShowPresenter_MembersInjector;
import com.jalvafen.presenter.BrushAccountModifyPresenter;
import com.jalvafen.presenter.BrushAccountModifyPresenter_Factory;
import com.jalvafen.presenter.BrushAccountModifyPresenter_MembersInjector;
import com.jalvafen.presenter.BrushAccountSwitchPresenter;
import com.jalvafen.presenter.BrushAccountSwitchPresenter_Factory;
import com.jalvafen.presenter.BrushAccountSwitchPresenter_MembersInjector;
import com.jalvafen.presenter.BrushActivityPresenter;
import com.jalvafen.presenter.BrushActivityPresenter_Factory;
import com.jalvafen.presenter.BrushActivityPresenter_MembersInjector;
import com.jalvafen.presenter.BrushScorePkPresenter;
import com.jalvafen.presenter.BrushScorePkPresenter_Factory;
import com.jalvafen.presenter.BrushScorePkPresenter_MembersInjector;
import com.jalvafen.presenter.BrushScorePresenter;
import com.jalvafen.presenter.BrushScorePresenter_Factory;
import com.jalvafen.presenter.BrushScorePresenter_MembersInjector;
import com.jalvafen.presenter.BrushScoreRankPresenter;
import com.jalvafen.presenter.BrushScoreRankPresenter_Factory;
import com.jalvafen.presenter.BrushScoreRankPresenter_MembersInjector;
import com.jalvafen.presenter.BrushStatusPresenter;
import com.jalvafen.presenter.BrushStatusPresenter_Factory;
import com.jalvafen.presenter.BrushStatusPresenter_MembersInjector;
import com.jalvafen.presenter.ChangeBrushPresenter;
import com.jalvafen.presenter.ChangeBrushPresenter_Factory;
import com.jalvafen.presenter.ChangeBrushPresenter_MembersInjector;
import com.jalvafen.presenter.MainPresenter;
import com.jalvafen.presenter.MainPresenter_Factory;
import com.jalvafen.presenter.MainPresenter_MembersInjector;
import com.jalvafen.presenter.ShowUploadPresenter;
import com.jalvafen.presenter.ShowUploadPresenter_Factory;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.BlossomServiceImpl_Factory;
import com.jalvafen.service.impl.BlossomServiceImpl_MembersInjector;
import com.jalvafen.service.impl.IndexServiceImpl;
import com.jalvafen.service.impl.IndexServiceImpl_Factory;
import com.jalvafen.service.impl.IndexServiceImpl_MembersInjector;
import com.jalvafen.service.impl.OrderServiceImpl;
import com.jalvafen.service.impl.OrderServiceImpl_Factory;
import com.jalvafen.service.impl.OrderServiceImpl_MembersInjector;
import com.jalvafen.service.impl.ShoppingServiceImpl;
import com.jalvafen.service.impl.ShoppingServiceImpl_Factory;
import com.jalvafen.service.impl.ShoppingServiceImpl_MembersInjector;
import com.jalvafen.service.impl.UserServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl_Factory;
import com.jalvafen.service.impl.UserServiceImpl_MembersInjector;
import com.jalvafen.ui.activity.BaseMvpActivity_MembersInjector;
import com.jalvafen.ui.activity.BaseTakePhotoActivity_MembersInjector;
import com.jalvafen.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Each BlossomComponent inject overload hands off to a private helper for the same target type.
 * The public methods only delegate, so the choice of which presenter a screen receives lives
 * entirely in those helpers.
 */
public final class DaggerBlossomComponent implements BlossomComponent {
  /**
   * Parent component that supplies lifecycleProvider() and context(). It is queried again every
   * time a presenter is built, so a presenter receives whatever the parent returns at injection
   * time, not a value captured when this component was built.
   */
  private ActivityComponent activityComponent;

  /**
   * Private, so instances come only from Builder.build(). That method has already refused to
   * proceed without an ActivityComponent, which lets initialize copy the field without checking
   * it.
   */
  private DaggerBlossomComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts the only construction path: call activityComponent(...) on the returned builder, then
   * build(). Each call returns a separate, empty builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is memoized here. Each call creates a new BlossomServiceImpl and a new
   * BlossomRepository inside it, so presenters built one after another hold separate services and
   * separate repositories. Most presenter helpers below call this once per presenter.
   */
  private BlossomServiceImpl getBlossomServiceImpl() {
    return injectBlossomServiceImpl(BlossomServiceImpl_Factory.newBlossomServiceImpl());
  }

  /**
   * Only BlossomPresenter asks for this service. A fresh IndexServiceImpl and IndexRepository pair
   * is made per call, exactly like the other service getters.
   */
  private IndexServiceImpl getIndexServiceImpl() {
    return injectIndexServiceImpl(IndexServiceImpl_Factory.newIndexServiceImpl());
  }

  /**
   * Thirteen of the nineteen presenters built here request a user service. Each one triggers a
   * separate call, so each presenter gets its own UserServiceImpl and UserRepository.
   */
  private UserServiceImpl getUserServiceImpl() {
    return injectUserServiceImpl(UserServiceImpl_Factory.newUserServiceImpl());
  }

  /**
   * Serves BlossomFragment, BlossomYabaiFragment and BlossomPersonalInfoActivity. One call creates
   * seven objects: the presenter, three services and three repositories. For example, injecting
   * BlossomFragment twice yields fourteen new objects and two unrelated presenters.
   */
  private BlossomPresenter getBlossomPresenter() {
    return injectBlossomPresenter(BlossomPresenter_Factory.newBlossomPresenter());
  }

  /**
   * Requested only by BlossomBrushPresenter and BlossomSalePresenter. Like every service getter,
   * it builds the service and its repository anew.
   */
  private ShoppingServiceImpl getShoppingServiceImpl() {
    return injectShoppingServiceImpl(ShoppingServiceImpl_Factory.newShoppingServiceImpl());
  }

  /**
   * Builds the presenter for BlossomBrushDetailActivity. Its injector asks for shopping, blossom
   * and user services in that order.
   */
  private BlossomBrushPresenter getBlossomBrushPresenter() {
    return injectBlossomBrushPresenter(BlossomBrushPresenter_Factory.newBlossomBrushPresenter());
  }

  /**
   * Feeds two screens through different base classes: ChangeBrushActivity via the take-photo base
   * and BlossomMyChangeListActivity via BaseMvpActivity. Each injection still receives its own
   * presenter.
   */
  private ChangeBrushPresenter getChangeBrushPresenter() {
    return injectChangeBrushPresenter(ChangeBrushPresenter_Factory.newChangeBrushPresenter());
  }

  /**
   * Shared by four targets: BlossomShowPersonActivity, BlossomFanActivity, BlossomFanFragment and
   * BlossomGuanzhuFragment. Each gets a distinct instance that carries only a blossom service
   * beyond the base fields.
   */
  private BlossomShowPersonPresenter getBlossomShowPersonPresenter() {
    return injectBlossomShowPersonPresenter(BlossomShowPersonPresenter_Factory.newBlossomShowPersonPresenter());
  }

  /**
   * MainActivity's presenter. Besides the base lifecycle provider and context, it needs just a
   * user service.
   */
  private MainPresenter getMainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newMainPresenter());
  }

  /**
   * The only presenter here that receives no service at all. Its helper sets the lifecycle
   * provider and context and nothing more.
   */
  private ShowUploadPresenter getShowUploadPresenter() {
    return injectShowUploadPresenter(ShowUploadPresenter_Factory.newShowUploadPresenter());
  }

  /**
   * Used only by BindBrushFinalActivity. It carries one blossom service.
   */
  private BindBrushPresenter getBindBrushPresenter() {
    return injectBindBrushPresenter(BindBrushPresenter_Factory.newBindBrushPresenter());
  }

  /**
   * Used only by BrushNowStatusActivity. It holds a blossom service and a user service.
   */
  private BrushStatusPresenter getBrushStatusPresenter() {
    return injectBrushStatusPresenter(BrushStatusPresenter_Factory.newBrushStatusPresenter());
  }

  /**
   * Used only by BrushScoreActivity. It holds the same pair of service types as the status
   * presenter, each freshly built.
   */
  private BrushScorePresenter getBrushScorePresenter() {
    return injectBrushScorePresenter(BrushScorePresenter_Factory.newBrushScorePresenter());
  }

  /**
   * Used only by BlossomShowRcActivity. Blossom and user services are injected after the base
   * fields.
   */
  private BlossomShowPresenter getBlossomShowPresenter() {
    return injectBlossomShowPresenter(BlossomShowPresenter_Factory.newBlossomShowPresenter());
  }

  /**
   * Backs AccountSwitchActivity. A new presenter with its own blossom and user services is made on
   * each injection.
   */
  private BrushAccountSwitchPresenter getBrushAccountSwitchPresenter() {
    return injectBrushAccountSwitchPresenter(BrushAccountSwitchPresenter_Factory.newBrushAccountSwitchPresenter());
  }

  /**
   * Backs AccountModifyActivity, which receives it through the take-photo base injector rather
   * than BaseMvpActivity's.
   */
  private BrushAccountModifyPresenter getBrushAccountModifyPresenter() {
    return injectBrushAccountModifyPresenter(BrushAccountModifyPresenter_Factory.newBrushAccountModifyPresenter());
  }

  /**
   * ClockListActivity and ClockAddActivity both use this type. Because each call builds anew, the
   * presenter given to one clock screen is never the one given to the other.
   */
  private BlossomClockPresenter getBlossomClockPresenter() {
    return injectBlossomClockPresenter(BlossomClockPresenter_Factory.newBlossomClockPresenter());
  }

  /**
   * Serves BrushScoreRankActivity and BrushScoreGroupRankActivity. It needs only a blossom
   * service.
   */
  private BrushScoreRankPresenter getBrushScoreRankPresenter() {
    return injectBrushScoreRankPresenter(BrushScoreRankPresenter_Factory.newBrushScoreRankPresenter());
  }

  /**
   * Only BrushActivityPresenter requests an order service. The service arrives with its own new
   * OrderRepository.
   */
  private OrderServiceImpl getOrderServiceImpl() {
    return injectOrderServiceImpl(OrderServiceImpl_Factory.newOrderServiceImpl());
  }

  /**
   * The most widely shared presenter type, used by six activities (brush act, act detail, my act
   * list, my prize list, prize detail and write-off). Each build makes seven objects: presenter,
   * blossom, order and user services, and their three repositories.
   */
  private BrushActivityPresenter getBrushActivityPresenter() {
    return injectBrushActivityPresenter(BrushActivityPresenter_Factory.newBrushActivityPresenter());
  }

  /**
   * Serves BlossomClinicListActivity, BlossomClinicDetailActivity and
   * BlossomSearchClinicListActivity. It has a single blossom service.
   */
  private BlossomClinicPresenter getBlossomClinicPresenter() {
    return injectBlossomClinicPresenter(BlossomClinicPresenter_Factory.newBlossomClinicPresenter());
  }

  /**
   * Serves two sale activities and the two sale fragments. It pulls blossom, shopping and user
   * services.
   */
  private BlossomSalePresenter getBlossomSalePresenter() {
    return injectBlossomSalePresenter(BlossomSalePresenter_Factory.newBlossomSalePresenter());
  }

  /**
   * Serves BlossomHistoryResultActivity and BrushResultNoticeActivity. Each gets blossom and user
   * services.
   */
  private BlossomResultPresenter getBlossomResultPresenter() {
    return injectBlossomResultPresenter(BlossomResultPresenter_Factory.newBlossomResultPresenter());
  }

  /**
   * Used only by BrushScorePkActivity. Its sole service is a user service.
   */
  private BrushScorePkPresenter getBrushScorePkPresenter() {
    return injectBrushScorePkPresenter(BrushScorePkPresenter_Factory.newBrushScorePkPresenter());
  }

  /**
   * Copies the parent reference and does nothing else. No objects are created here; every
   * presenter and service is built lazily inside the inject helpers.
   */
  private void initialize(final Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  /**
   * Goes through BaseMvpFragment's injector. Calling it again on the same fragment assigns a new
   * presenter, leaving the old one unreferenced by the fragment.
   */
  @Override
  public void inject(BlossomFragment blossomFragment) {
    injectBlossomFragment(blossomFragment);
  }

  /**
   * The detail screen receives a BlossomBrushPresenter holding shopping, blossom and user
   * services.
   */
  @Override
  public void inject(BlossomBrushDetailActivity blossomBrushDetailActivity) {
    injectBlossomBrushDetailActivity(blossomBrushDetailActivity);
  }

  /**
   * Routed to a helper that uses BaseTakePhotoActivity's members injector. The presenter field
   * reached is the one that base class declares.
   */
  @Override
  public void inject(ChangeBrushActivity changeBrushActivity) {
    injectChangeBrushActivity(changeBrushActivity);
  }

  /**
   * The show-person screen shares its presenter type with the fan activity and both fan/follow
   * fragments, but not any instance.
   */
  @Override
  public void inject(BlossomShowPersonActivity blossomShowPersonActivity) {
    injectBlossomShowPersonActivity(blossomShowPersonActivity);
  }

  /**
   * MainActivity gets a MainPresenter whose only service is the user service.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * The upload screen's presenter carries no services, only the parent's lifecycle provider and
   * context.
   */
  @Override
  public void inject(ShowUploadActivity showUploadActivity) {
    injectShowUploadActivity(showUploadActivity);
  }

  /**
   * Gives the final bind step a BindBrushPresenter with a blossom service.
   */
  @Override
  public void inject(BindBrushFinalActivity bindBrushFinalActivity) {
    injectBindBrushFinalActivity(bindBrushFinalActivity);
  }

  /**
   * Uses the same presenter type as ChangeBrushActivity, but injects through BaseMvpActivity
   * instead of the take-photo base.
   */
  @Override
  public void inject(BlossomMyChangeListActivity blossomMyChangeListActivity) {
    injectBlossomMyChangeListActivity(blossomMyChangeListActivity);
  }

  /**
   * Connects the status screen to a newly built BrushStatusPresenter.
   */
  @Override
  public void inject(BrushNowStatusActivity brushNowStatusActivity) {
    injectBrushNowStatusActivity(brushNowStatusActivity);
  }

  /**
   * Connects the score screen to a newly built BrushScorePresenter.
   */
  @Override
  public void inject(BrushScoreActivity brushScoreActivity) {
    injectBrushScoreActivity(brushScoreActivity);
  }

  /**
   * Receives a BlossomPresenter, the same type used by BlossomFragment and the personal-info
   * activity.
   */
  @Override
  public void inject(BlossomYabaiFragment blossomYabaiFragment) {
    injectBlossomYabaiFragment(blossomYabaiFragment);
  }

  /**
   * Connects this activity to BlossomShowPresenter, which no other target uses.
   */
  @Override
  public void inject(BlossomShowRcActivity blossomShowRcActivity) {
    injectBlossomShowRcActivity(blossomShowRcActivity);
  }

  /**
   * Injects a BrushAccountSwitchPresenter through BaseMvpActivity.
   */
  @Override
  public void inject(AccountSwitchActivity accountSwitchActivity) {
    injectAccountSwitchActivity(accountSwitchActivity);
  }

  /**
   * Injects through the take-photo base, like ChangeBrushActivity.
   */
  @Override
  public void inject(AccountModifyActivity accountModifyActivity) {
    injectAccountModifyActivity(accountModifyActivity);
  }

  /**
   * Clock list and clock add each get a separate BlossomClockPresenter.
   */
  @Override
  public void inject(ClockListActivity clockListActivity) {
    injectClockListActivity(clockListActivity);
  }

  @Override
  public void inject(ClockAddActivity clockAddActivity) {
    injectClockAddActivity(clockAddActivity);
  }

  /**
   * The individual and group rank screens each get their own BrushScoreRankPresenter.
   */
  @Override
  public void inject(BrushScoreRankActivity brushScoreRankActivity) {
    injectBrushScoreRankActivity(brushScoreRankActivity);
  }

  /**
   * This and five other activity screens all resolve to BrushActivityPresenter.
   */
  @Override
  public void inject(BlossomBrushActActivity blossomBrushActActivity) {
    injectBlossomBrushActActivity(blossomBrushActActivity);
  }

  @Override
  public void inject(BlossomBrushActDetailActivity blossomBrushActDetailActivity) {
    injectBlossomBrushActDetailActivity(blossomBrushActDetailActivity);
  }

  @Override
  public void inject(BrushScoreGroupRankActivity brushScoreGroupRankActivity) {
    injectBrushScoreGroupRankActivity(brushScoreGroupRankActivity);
  }

  @Override
  public void inject(BlossomMyActListActivity blossomMyActListActivity) {
    injectBlossomMyActListActivity(blossomMyActListActivity);
  }

  @Override
  public void inject(BlossomMyPrizeListActivity blossomMyPrizeListActivity) {
    injectBlossomMyPrizeListActivity(blossomMyPrizeListActivity);
  }

  @Override
  public void inject(BlossomPrizeDetailActivity blossomPrizeDetailActivity) {
    injectBlossomPrizeDetailActivity(blossomPrizeDetailActivity);
  }

  /**
   * The clinic list, detail and search screens each get a separate BlossomClinicPresenter.
   */
  @Override
  public void inject(BlossomClinicListActivity blossomClinicListActivity) {
    injectBlossomClinicListActivity(blossomClinicListActivity);
  }

  @Override
  public void inject(BlossomClinicDetailActivity blossomClinicDetailActivity) {
    injectBlossomClinicDetailActivity(blossomClinicDetailActivity);
  }

  @Override
  public void inject(BlossomActWriteOffActivity blossomActWriteOffActivity) {
    injectBlossomActWriteOffActivity(blossomActWriteOffActivity);
  }

  /**
   * The sale center, award list and both sale fragments resolve to BlossomSalePresenter.
   */
  @Override
  public void inject(BrushSaleCenterActivity brushSaleCenterActivity) {
    injectBrushSaleCenterActivity(brushSaleCenterActivity);
  }

  @Override
  public void inject(BrushSaleAwardListActivity brushSaleAwardListActivity) {
    injectBrushSaleAwardListActivity(brushSaleAwardListActivity);
  }

  /**
   * Reuses the BlossomPresenter type, so this screen also gets blossom, index and user services.
   */
  @Override
  public void inject(BlossomPersonalInfoActivity blossomPersonalInfoActivity) {
    injectBlossomPersonalInfoActivity(blossomPersonalInfoActivity);
  }

  @Override
  public void inject(BlossomSearchClinicListActivity blossomSearchClinicListActivity) {
    injectBlossomSearchClinicListActivity(blossomSearchClinicListActivity);
  }

  /**
   * The history and notice screens share BlossomResultPresenter as a type.
   */
  @Override
  public void inject(BlossomHistoryResultActivity blossomHistoryResultActivity) {
    injectBlossomHistoryResultActivity(blossomHistoryResultActivity);
  }

  @Override
  public void inject(BrushResultNoticeActivity brushResultNoticeActivity) {
    injectBrushResultNoticeActivity(brushResultNoticeActivity);
  }

  /**
   * Shares the show-person presenter type with BlossomShowPersonActivity.
   */
  @Override
  public void inject(BlossomFanActivity blossomFanActivity) {
    injectBlossomFanActivity(blossomFanActivity);
  }

  /**
   * Fragment targets go through BaseMvpFragment's injector instead of the activity injectors.
   */
  @Override
  public void inject(BrushSalePayedFragment brushSalePayedFragment) {
    injectBrushSalePayedFragment(brushSalePayedFragment);
  }

  @Override
  public void inject(BrushSaleToPayFragment brushSaleToPayFragment) {
    injectBrushSaleToPayFragment(brushSaleToPayFragment);
  }

  /**
   * The fan and follow fragments both receive BlossomShowPersonPresenter instances.
   */
  @Override
  public void inject(BlossomFanFragment blossomFanFragment) {
    injectBlossomFanFragment(blossomFanFragment);
  }

  @Override
  public void inject(BlossomGuanzhuFragment blossomGuanzhuFragment) {
    injectBlossomGuanzhuFragment(blossomGuanzhuFragment);
  }

  /**
   * The PK screen gets a presenter holding only a user service.
   */
  @Override
  public void inject(BrushScorePkActivity brushScorePkActivity) {
    injectBrushScorePkActivity(brushScorePkActivity);
  }

  /**
   * Assigns a fresh BlossomRepository and returns the same object it received. Returning the
   * instance lets the getter create and inject it in one expression.
   */
  private BlossomServiceImpl injectBlossomServiceImpl(BlossomServiceImpl instance) {
    BlossomServiceImpl_MembersInjector.injectRepository(instance, new BlossomRepository());
    return instance;
  }

  /**
   * Same pattern as the blossom service: a new IndexRepository is placed into the given instance,
   * which is then returned.
   */
  private IndexServiceImpl injectIndexServiceImpl(IndexServiceImpl instance) {
    IndexServiceImpl_MembersInjector.injectRepository(instance, new IndexRepository());
    return instance;
  }

  /**
   * Each UserServiceImpl gets its own UserRepository. Two presenters therefore never reach the
   * same repository object through this path.
   */
  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    UserServiceImpl_MembersInjector.injectRepository(instance, new UserRepository());
    return instance;
  }

  /**
   * Base fields come first, then the presenter's own services, in the same order in every
   * presenter helper. Preconditions.checkNotNull throws NullPointerException with the quoted
   * message if the parent returns null. A misconfigured parent thus fails at injection, before the
   * screen can use the presenter.
   */
  private BlossomPresenter injectBlossomPresenter(BlossomPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // Each of these three service calls builds a new service and repository, giving six objects
    // for this presenter alone.
    BlossomPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    BlossomPresenter_MembersInjector.injectIndexServiceImpl(instance, getIndexServiceImpl());
    BlossomPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Fragments receive their presenter through BaseMvpFragment's injector. The fragment is returned
   * so the helper can be chained, though the public inject method ignores the result.
   */
  private BlossomFragment injectBlossomFragment(BlossomFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBlossomPresenter());
    return instance;
  }

  /**
   * Injects a new ShoppingRepository. Only the brush and sale presenters reach this path.
   */
  private ShoppingServiceImpl injectShoppingServiceImpl(ShoppingServiceImpl instance) {
    ShoppingServiceImpl_MembersInjector.injectRepository(instance, new ShoppingRepository());
    return instance;
  }

  /**
   * Same null-checked base wiring as the other presenters, then three services in the order
   * shopping, blossom, user.
   */
  private BlossomBrushPresenter injectBlossomBrushPresenter(BlossomBrushPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BlossomBrushPresenter_MembersInjector.injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    BlossomBrushPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    BlossomBrushPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Activity targets built on BaseMvpActivity get their presenter through that class's members
   * injector.
   */
  private BlossomBrushDetailActivity injectBlossomBrushDetailActivity(
      BlossomBrushDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomBrushPresenter());
    return instance;
  }

  /**
   * Built once per injection of either ChangeBrushActivity or BlossomMyChangeListActivity. It
   * carries blossom and user services.
   */
  private ChangeBrushPresenter injectChangeBrushPresenter(ChangeBrushPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ChangeBrushPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    ChangeBrushPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Uses BaseTakePhotoActivity's injector. The presenter still comes from the same getter used for
   * BlossomMyChangeListActivity.
   */
  private ChangeBrushActivity injectChangeBrushActivity(ChangeBrushActivity instance) {
    BaseTakePhotoActivity_MembersInjector.injectMPresenter(instance, getChangeBrushPresenter());
    return instance;
  }

  /**
   * Only a blossom service follows the base fields for this presenter type.
   */
  private BlossomShowPersonPresenter injectBlossomShowPersonPresenter(
      BlossomShowPersonPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BlossomShowPersonPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    return instance;
  }

  private BlossomShowPersonActivity injectBlossomShowPersonActivity(
      BlossomShowPersonActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomShowPersonPresenter());
    return instance;
  }

  /**
   * MainPresenter's single service is injected after the null-checked lifecycle provider and
   * context.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    MainPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  /**
   * Stops after the two base fields because this presenter type declares no service members here.
   */
  private ShowUploadPresenter injectShowUploadPresenter(ShowUploadPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShowUploadActivity injectShowUploadActivity(ShowUploadActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getShowUploadPresenter());
    return instance;
  }

  /**
   * A single blossom service is added after the base fields.
   */
  private BindBrushPresenter injectBindBrushPresenter(BindBrushPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BindBrushPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    return instance;
  }

  private BindBrushFinalActivity injectBindBrushFinalActivity(BindBrushFinalActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBindBrushPresenter());
    return instance;
  }

  /**
   * Same presenter type as ChangeBrushActivity but set through BaseMvpActivity's injector. Which
   * injector is used must match the base class the activity extends.
   */
  private BlossomMyChangeListActivity injectBlossomMyChangeListActivity(
      BlossomMyChangeListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getChangeBrushPresenter());
    return instance;
  }

  /**
   * Blossom service first, then user service. Each is freshly created.
   */
  private BrushStatusPresenter injectBrushStatusPresenter(BrushStatusPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BrushStatusPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    BrushStatusPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private BrushNowStatusActivity injectBrushNowStatusActivity(BrushNowStatusActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrushStatusPresenter());
    return instance;
  }

  /**
   * Mirrors the status presenter's wiring: base fields, blossom service, user service.
   */
  private BrushScorePresenter injectBrushScorePresenter(BrushScorePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BrushScorePresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    BrushScorePresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private BrushScoreActivity injectBrushScoreActivity(BrushScoreActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrushScorePresenter());
    return instance;
  }

  /**
   * Receives the same presenter type as BlossomFragment; each fragment still gets its own
   * instance.
   */
  private BlossomYabaiFragment injectBlossomYabaiFragment(BlossomYabaiFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBlossomPresenter());
    return instance;
  }

  /**
   * Fills base fields, then blossom and user services.
   */
  private BlossomShowPresenter injectBlossomShowPresenter(BlossomShowPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BlossomShowPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    BlossomShowPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private BlossomShowRcActivity injectBlossomShowRcActivity(BlossomShowRcActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomShowPresenter());
    return instance;
  }

  /**
   * Account switching receives blossom and user services after the base fields.
   */
  private BrushAccountSwitchPresenter injectBrushAccountSwitchPresenter(
      BrushAccountSwitchPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BrushAccountSwitchPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    BrushAccountSwitchPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private AccountSwitchActivity injectAccountSwitchActivity(AccountSwitchActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrushAccountSwitchPresenter());
    return instance;
  }

  /**
   * Same wiring as the switch presenter, but the result is handed to a take-photo activity.
   */
  private BrushAccountModifyPresenter injectBrushAccountModifyPresenter(
      BrushAccountModifyPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BrushAccountModifyPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    BrushAccountModifyPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Uses the take-photo base injector, like ChangeBrushActivity.
   */
  private AccountModifyActivity injectAccountModifyActivity(AccountModifyActivity instance) {
    BaseTakePhotoActivity_MembersInjector.injectMPresenter(instance, getBrushAccountModifyPresenter());
    return instance;
  }

  /**
   * Only a blossom service follows the base fields.
   */
  private BlossomClockPresenter injectBlossomClockPresenter(BlossomClockPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BlossomClockPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    return instance;
  }

  /**
   * ClockListActivity and ClockAddActivity each call the getter separately, so they never share a
   * presenter.
   */
  private ClockListActivity injectClockListActivity(ClockListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomClockPresenter());
    return instance;
  }

  private ClockAddActivity injectClockAddActivity(ClockAddActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomClockPresenter());
    return instance;
  }

  /**
   * A single blossom service; used by both rank screens.
   */
  private BrushScoreRankPresenter injectBrushScoreRankPresenter(BrushScoreRankPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BrushScoreRankPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    return instance;
  }

  private BrushScoreRankActivity injectBrushScoreRankActivity(BrushScoreRankActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrushScoreRankPresenter());
    return instance;
  }

  /**
   * Injects a fresh OrderRepository. This helper runs only while building a
   * BrushActivityPresenter.
   */
  private OrderServiceImpl injectOrderServiceImpl(OrderServiceImpl instance) {
    OrderServiceImpl_MembersInjector.injectRepository(instance, new OrderRepository());
    return instance;
  }

  /**
   * The only presenter with an order service. Order of injection is blossom, order, user.
   */
  private BrushActivityPresenter injectBrushActivityPresenter(BrushActivityPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BrushActivityPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    BrushActivityPresenter_MembersInjector.injectOrderServiceImpl(instance, getOrderServiceImpl());
    BrushActivityPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Six activity helpers from here on call getBrushActivityPresenter(). Each call makes seven new
   * objects.
   */
  private BlossomBrushActActivity injectBlossomBrushActActivity(BlossomBrushActActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrushActivityPresenter());
    return instance;
  }

  private BlossomBrushActDetailActivity injectBlossomBrushActDetailActivity(
      BlossomBrushActDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrushActivityPresenter());
    return instance;
  }

  /**
   * The group rank screen uses the same presenter type as the single rank screen.
   */
  private BrushScoreGroupRankActivity injectBrushScoreGroupRankActivity(
      BrushScoreGroupRankActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrushScoreRankPresenter());
    return instance;
  }

  private BlossomMyActListActivity injectBlossomMyActListActivity(
      BlossomMyActListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrushActivityPresenter());
    return instance;
  }

  private BlossomMyPrizeListActivity injectBlossomMyPrizeListActivity(
      BlossomMyPrizeListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrushActivityPresenter());
    return instance;
  }

  private BlossomPrizeDetailActivity injectBlossomPrizeDetailActivity(
      BlossomPrizeDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrushActivityPresenter());
    return instance;
  }

  /**
   * One blossom service; shared as a type by the three clinic screens.
   */
  private BlossomClinicPresenter injectBlossomClinicPresenter(BlossomClinicPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BlossomClinicPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    return instance;
  }

  private BlossomClinicListActivity injectBlossomClinicListActivity(
      BlossomClinicListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomClinicPresenter());
    return instance;
  }

  private BlossomClinicDetailActivity injectBlossomClinicDetailActivity(
      BlossomClinicDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomClinicPresenter());
    return instance;
  }

  /**
   * Write-off reuses the activity presenter type, not a dedicated one.
   */
  private BlossomActWriteOffActivity injectBlossomActWriteOffActivity(
      BlossomActWriteOffActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrushActivityPresenter());
    return instance;
  }

  /**
   * Blossom, shopping and user services are injected, in that order, after the base fields.
   */
  private BlossomSalePresenter injectBlossomSalePresenter(BlossomSalePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BlossomSalePresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    BlossomSalePresenter_MembersInjector.injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    BlossomSalePresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * The sale center and award list activities each build their own sale presenter.
   */
  private BrushSaleCenterActivity injectBrushSaleCenterActivity(BrushSaleCenterActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomSalePresenter());
    return instance;
  }

  private BrushSaleAwardListActivity injectBrushSaleAwardListActivity(
      BrushSaleAwardListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomSalePresenter());
    return instance;
  }

  /**
   * Personal info reuses BlossomPresenter, pulling in an index service that no other presenter
   * type has.
   */
  private BlossomPersonalInfoActivity injectBlossomPersonalInfoActivity(
      BlossomPersonalInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomPresenter());
    return instance;
  }

  private BlossomSearchClinicListActivity injectBlossomSearchClinicListActivity(
      BlossomSearchClinicListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomClinicPresenter());
    return instance;
  }

  /**
   * Blossom and user services follow the base fields.
   */
  private BlossomResultPresenter injectBlossomResultPresenter(BlossomResultPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BlossomResultPresenter_MembersInjector.injectBlossomServiceImpl(instance, getBlossomServiceImpl());
    BlossomResultPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private BlossomHistoryResultActivity injectBlossomHistoryResultActivity(
      BlossomHistoryResultActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomResultPresenter());
    return instance;
  }

  private BrushResultNoticeActivity injectBrushResultNoticeActivity(
      BrushResultNoticeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomResultPresenter());
    return instance;
  }

  /**
   * The fan activity shares the show-person presenter type with three other targets.
   */
  private BlossomFanActivity injectBlossomFanActivity(BlossomFanActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBlossomShowPersonPresenter());
    return instance;
  }

  /**
   * Both sale fragments use BaseMvpFragment's injector with a new BlossomSalePresenter each time.
   */
  private BrushSalePayedFragment injectBrushSalePayedFragment(BrushSalePayedFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBlossomSalePresenter());
    return instance;
  }

  private BrushSaleToPayFragment injectBrushSaleToPayFragment(BrushSaleToPayFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBlossomSalePresenter());
    return instance;
  }

  /**
   * The fan and follow fragments take a show-person presenter through the fragment injector.
   */
  private BlossomFanFragment injectBlossomFanFragment(BlossomFanFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBlossomShowPersonPresenter());
    return instance;
  }

  private BlossomGuanzhuFragment injectBlossomGuanzhuFragment(BlossomGuanzhuFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBlossomShowPersonPresenter());
    return instance;
  }

  /**
   * Only a user service is added after the base fields.
   */
  private BrushScorePkPresenter injectBrushScorePkPresenter(BrushScorePkPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BrushScorePkPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private BrushScorePkActivity injectBrushScorePkActivity(BrushScorePkActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBrushScorePkPresenter());
    return instance;
  }

  /**
   * Collects the single required dependency before construction. A builder can call build() more
   * than once; each call yields a new component pointing at the same ActivityComponent.
   */
  public static final class Builder {
    /**
     * Stays null until activityComponent(...) is called; build() checks it.
     */
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects a null module, otherwise returns this builder unchanged. The module is not stored,
     * so build() produces the same result whether or not this is called.
     */
    @Deprecated
    public Builder blossomModule(BlossomModule blossomModule) {
      Preconditions.checkNotNull(blossomModule);
      return this;
    }

    /**
     * Passing null throws NullPointerException here, at the call site, instead of leaving the
     * field unset.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public BlossomComponent build() {
      // Catches a builder on which activityComponent(...) was never called. The message starts
      // with the ActivityComponent class's canonical name, for example
      // "com.kotlin.base.injection.component.ActivityComponent must be set".
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      // Hands over the builder itself; the constructor reads its activityComponent field through
      // initialize.
      return new DaggerBlossomComponent(this);
    }
  }
}
