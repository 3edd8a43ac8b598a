/*
 * Connects the screens of a shopping feature to their presenters, and the presenters to their
 * services, using Dagger's Preconditions for null checks. A caller obtains the component through
 * Builder, which must be given an ActivityComponent before build(). That ActivityComponent
 * supplies the lifecycle provider and context to every presenter. Each public inject(...) passes
 * the screen to a private inject method, which asks a get method for a freshly made presenter.
 * That getter runs the presenter factory and fills the base presenter fields first, then the
 * service fields, and each service receives its own new repository. Nothing is cached, so every
 * injection builds a whole new chain.
 */
package com.jalvafen.injection.component;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.kotlin.base.injection.component.ActivityComponent;
import com.jalvafen.activity.BestRecommendActivity;
import com.jalvafen.activity.IntegralMallActivity;
import com.jalvafen.activity.MotherChoicenessActivity;
import com.jalvafen.activity.ProductCommentActivity;
import com.jalvafen.activity.ProductDetailActivity;
import com.jalvafen.activity.RankActivity;
import com.jalvafen.activity.SecondCategoryListActivity;
import com.jalvafen.activity.ShoppingCartActivity;
import com.jalvafen.activity.ShoppingCategoryActivity;
import com.jalvafen.activity.StoreHomeActivity;
import com.jalvafen.activity.VaccinePayResultActivity;
import com.jalvafen.data.repository.DoctorRepository;
import com.jalvafen.data.repository.ShoppingRepository;
import com.jalvafen.data.repository.UserRepository;
import com.jalvafen.fragment.MallFragment;
import com.jalvafen.fragment.ProductBrushEvaluateFragment;
import com.jalvafen.fragment.ProductEvaluateFragment;
import com.jalvafen.injection.module.ShoppingModule;
import com.jalvafen.presenter.BestRecommendPresenter;
import com.jalvafen.presenter.BestRecommendPresenter_Factory;
import com.jalvafen.presenter.BestRecommendPresenter_MembersInjector;
import com.jalvafen.presenter.IntegralMallPresenter;
import com.jalvafen.presenter.IntegralMallPresenter_Factory;
import com.jalvafen.presenter.IntegralMallPresenter_MembersInjector;
import com.jalvafen.presenter.MallPresenter;
import com.jalvafen.presenter.MallPresenter_Factory;
import com.jalvafen.presenter.MallPresenter_MembersInjector;
import com.jalvafen.presenter.MotherChoicenessPresenter;
import com.jalvafen.presenter.MotherChoicenessPresenter_Factory;
import com.jalvafen.presenter.MotherChoicenessPresenter_MembersInjector;
import com.jalvafen.presenter.ProductDetailPresenter;
import com.jalvafen.presenter.ProductDetailPresenter_Factory;
import com.jalvafen.presenter.ProductDetailPresenter_MembersInjector;
import com.jalvafen.presenter.ProductEvaluatePresenter;
import com.jalvafen.presenter.ProductEvaluatePresenter_Factory;
import com.jalvafen.presenter.ProductEvaluatePresenter_MembersInjector;
import com.jalvafen.presenter.RankPresenter;
import com.jalvafen.presenter.RankPresenter_Factory;
import com.jalvafen.presenter.RankPresenter_MembersInjector;
import com.jalvafen.presenter.SecondCategoryListPresenter;
import com.jalvafen.presenter.SecondCategoryListPresenter_Factory;
import com.jalvafen.presenter.SecondCategoryListPresenter_MembersInjector;
import com.jalvafen.presenter.ShoppingCartPresenter;
import com.jalvafen.presenter.ShoppingCartPresenter_Factory;
import com.jalvafen.presenter.ShoppingCartPresenter_MembersInjector;
import com.jalvafen.presenter.ShoppingCategoryPresenter;
import com.jalvafen.presenter.ShoppingCategoryPresenter_Factory;
import com.jalvafen.presenter.ShoppingCategoryPresenter_MembersInjector;
import com.jalvafen.presenter.StoreHomePresenter;
import com.jalvafen.presenter.StoreHomePresenter_Factory;
import com.jalvafen.presenter.StoreHomePresenter_MembersInjector;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.DoctorServiceImpl_Factory;
import com.jalvafen.service.impl.DoctorServiceImpl_MembersInjector;
import com.jalvafen.service.impl.ShoppingServiceImpl;
import com.jalvafen.service.impl.ShoppingServiceImpl_Factory;
import com.jalvafen.service.impl.ShoppingServiceImpl_MembersInjector;
import com.jalvafen.service.impl.UserServiceImpl;
import com.jalvafen.service.impl.UserServiceImpl_Factory;
import com.jalvafen.service.impl.UserServiceImpl_MembersInjector;
import com.jalvafen.ui.activity.BaseMvpActivity_MembersInjector;
import com.jalvafen.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * The only state kept between calls is the ActivityComponent. Every other object is created anew
 * on each request, so two screens injected by the same component never share a presenter, service
 * or repository.
 */
public final class DaggerShoppingComponent implements ShoppingComponent {
  /**
   * Set once by initialize from the builder and never reassigned. Because build() refuses a
   * missing value, this field is non-null for any instance that exists.
   */
  private ActivityComponent activityComponent;

  /**
   * Private, so the only way to get an instance is Builder.build(), which has already checked that
   * the ActivityComponent is present.
   */
  private DaggerShoppingComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty builder. Callers must call activityComponent(...) before build(), or
   * build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new ShoppingServiceImpl on every call and gives it a new ShoppingRepository. Each
   * presenter below therefore owns its own service and repository instead of sharing one.
   */
  private ShoppingServiceImpl getShoppingServiceImpl() {
    return injectShoppingServiceImpl(ShoppingServiceImpl_Factory.newShoppingServiceImpl());
  }

  /**
   * Like the other presenter getters, it pairs a factory call with the matching inject method. The
   * factory only constructs the object, and all field values come from the inject step.
   */
  private ShoppingCategoryPresenter getShoppingCategoryPresenter() {
    return injectShoppingCategoryPresenter(
        ShoppingCategoryPresenter_Factory.newShoppingCategoryPresenter());
  }

  private BestRecommendPresenter getBestRecommendPresenter() {
    return injectBestRecommendPresenter(
        BestRecommendPresenter_Factory.newBestRecommendPresenter());
  }

  private IntegralMallPresenter getIntegralMallPresenter() {
    return injectIntegralMallPresenter(
        IntegralMallPresenter_Factory.newIntegralMallPresenter());
  }

  private RankPresenter getRankPresenter() {
    return injectRankPresenter(
        RankPresenter_Factory.newRankPresenter());
  }

  private MotherChoicenessPresenter getMotherChoicenessPresenter() {
    return injectMotherChoicenessPresenter(
        MotherChoicenessPresenter_Factory.newMotherChoicenessPresenter());
  }

  /**
   * Used only by the mall presenter. It yields a new DoctorServiceImpl backed by a new
   * DoctorRepository on each call.
   */
  private DoctorServiceImpl getDoctorServiceImpl() {
    return injectDoctorServiceImpl(DoctorServiceImpl_Factory.newDoctorServiceImpl());
  }

  /**
   * A new MallPresenter per call. Its inject step adds a doctor service on top of the shopping
   * service that every other presenter gets.
   */
  private MallPresenter getMallPresenter() {
    return injectMallPresenter(MallPresenter_Factory.newMallPresenter());
  }

  /**
   * Used only by the product detail presenter. It builds a UserServiceImpl around a new
   * UserRepository.
   */
  private UserServiceImpl getUserServiceImpl() {
    return injectUserServiceImpl(UserServiceImpl_Factory.newUserServiceImpl());
  }

  /**
   * Called from three places: the product detail, vaccine pay result and product comment screens.
   * Each of those screens receives a separate ProductDetailPresenter instance.
   */
  private ProductDetailPresenter getProductDetailPresenter() {
    return injectProductDetailPresenter(ProductDetailPresenter_Factory.newProductDetailPresenter());
  }

  /**
   * Serves both evaluate fragments. Each fragment gets its own presenter object because nothing
   * here is stored.
   */
  private ProductEvaluatePresenter getProductEvaluatePresenter() {
    return injectProductEvaluatePresenter(
        ProductEvaluatePresenter_Factory.newProductEvaluatePresenter());
  }

  private ShoppingCartPresenter getShoppingCartPresenter() {
    return injectShoppingCartPresenter(ShoppingCartPresenter_Factory.newShoppingCartPresenter());
  }

  private StoreHomePresenter getStoreHomePresenter() {
    return injectStoreHomePresenter(StoreHomePresenter_Factory.newStoreHomePresenter());
  }

  /**
   * Same pattern as the other getters: factory construction, then base fields, then the shopping
   * service.
   */
  private SecondCategoryListPresenter getSecondCategoryListPresenter() {
    return injectSecondCategoryListPresenter(
        SecondCategoryListPresenter_Factory.newSecondCategoryListPresenter());
  }

  /**
   * Copies the single dependency out of the builder. Later changes to the builder do not affect
   * this component, since the reference is read once here.
   */
  private void initialize(final Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  /**
   * Each public inject override delegates to a private method of the same shape and ignores the
   * returned instance. The screen is filled in place.
   */
  @Override
  public void inject(ShoppingCategoryActivity activity) {
    injectShoppingCategoryActivity(activity);
  }

  @Override
  public void inject(BestRecommendActivity activity) {
    injectBestRecommendActivity(activity);
  }

  @Override
  public void inject(IntegralMallActivity activity) {
    injectIntegralMallActivity(activity);
  }

  @Override
  public void inject(RankActivity activity) {
    injectRankActivity(activity);
  }

  @Override
  public void inject(MotherChoicenessActivity activity) {
    injectMotherChoicenessActivity(activity);
  }

  /**
   * Fragments go through the fragment base injector rather than the activity one. The mPresenter
   * field is still what gets set.
   */
  @Override
  public void inject(MallFragment fragment) {
    injectMallFragment(fragment);
  }

  @Override
  public void inject(ProductDetailActivity activity) {
    injectProductDetailActivity(activity);
  }

  @Override
  public void inject(ProductEvaluateFragment fragment) {
    injectProductEvaluateFragment(fragment);
  }

  /**
   * Receives a ProductEvaluatePresenter, the same presenter type as ProductEvaluateFragment, built
   * by the same getter.
   */
  @Override
  public void inject(ProductBrushEvaluateFragment fragment) {
    injectProductBrushEvaluateFragment(fragment);
  }

  @Override
  public void inject(ShoppingCartActivity activity) {
    injectShoppingCartActivity(activity);
  }

  @Override
  public void inject(StoreHomeActivity activity) {
    injectStoreHomeActivity(activity);
  }

  @Override
  public void inject(SecondCategoryListActivity activity) {
    injectSecondCategoryListActivity(activity);
  }

  /**
   * Delegates to a private method that gives this screen a ProductDetailPresenter.
   */
  @Override
  public void inject(VaccinePayResultActivity activity) {
    injectVaccinePayResultActivity(activity);
  }

  /**
   * Delegates to a private method that also gives this screen a ProductDetailPresenter.
   */
  @Override
  public void inject(ProductCommentActivity activity) {
    injectProductCommentActivity(activity);
  }

  /**
   * The repository is created with its no-argument constructor right here. No repository instance
   * is reused across services.
   */
  private ShoppingServiceImpl injectShoppingServiceImpl(ShoppingServiceImpl instance) {
    ShoppingServiceImpl_MembersInjector
        .injectRepository(
            instance, new ShoppingRepository());
    return instance;
  }

  /**
   * Fills the base presenter fields before the shopping service. If either ActivityComponent
   * accessor returns null, checkNotNull throws a NullPointerException with the message below, and
   * the service is never set.
   */
  private ShoppingCategoryPresenter injectShoppingCategoryPresenter(
      ShoppingCategoryPresenter instance) {
    // Asks the ActivityComponent for the lifecycle provider on every presenter creation. This
    // component itself does not store the value.
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The context also comes straight from the ActivityComponent. If it returns null, the
    // presenter build fails here.
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    // Calls getShoppingServiceImpl, so this line also triggers the creation of a fresh
    // ShoppingRepository.
    ShoppingCategoryPresenter_MembersInjector
        .injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    return instance;
  }

  /**
   * Builds the presenter first and only then stores it in the activity's mPresenter field. If
   * building fails, the activity is left without a presenter.
   */
  private ShoppingCategoryActivity injectShoppingCategoryActivity(
      ShoppingCategoryActivity instance) {
    BaseMvpActivity_MembersInjector
        .injectMPresenter(instance, getShoppingCategoryPresenter());
    return instance;
  }

  /**
   * Identical steps to the category presenter: lifecycle provider, context, then a new shopping
   * service.
   */
  private BestRecommendPresenter injectBestRecommendPresenter(BestRecommendPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    BestRecommendPresenter_MembersInjector
        .injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    return instance;
  }

  /**
   * Stores a newly built BestRecommendPresenter in the activity's base mPresenter field.
   */
  private BestRecommendActivity injectBestRecommendActivity(BestRecommendActivity instance) {
    BaseMvpActivity_MembersInjector
        .injectMPresenter(instance, getBestRecommendPresenter());
    return instance;
  }

  /**
   * Identical steps to the other shopping-only presenters.
   */
  private IntegralMallPresenter injectIntegralMallPresenter(IntegralMallPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    IntegralMallPresenter_MembersInjector
        .injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    return instance;
  }

  private IntegralMallActivity injectIntegralMallActivity(IntegralMallActivity instance) {
    BaseMvpActivity_MembersInjector
        .injectMPresenter(instance, getIntegralMallPresenter());
    return instance;
  }

  /**
   * Same three-step fill: lifecycle provider, context, shopping service.
   */
  private RankPresenter injectRankPresenter(RankPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    RankPresenter_MembersInjector
        .injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    return instance;
  }

  private RankActivity injectRankActivity(RankActivity instance) {
    BaseMvpActivity_MembersInjector
        .injectMPresenter(instance, getRankPresenter());
    return instance;
  }

  /**
   * Same three-step fill as the other shopping-only presenters.
   */
  private MotherChoicenessPresenter injectMotherChoicenessPresenter(
      MotherChoicenessPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    MotherChoicenessPresenter_MembersInjector
        .injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    return instance;
  }

  private MotherChoicenessActivity injectMotherChoicenessActivity(
      MotherChoicenessActivity instance) {
    BaseMvpActivity_MembersInjector
        .injectMPresenter(instance, getMotherChoicenessPresenter());
    return instance;
  }

  /**
   * Creates the DoctorRepository inline. Each DoctorServiceImpl therefore has its own repository.
   */
  private DoctorServiceImpl injectDoctorServiceImpl(DoctorServiceImpl instance) {
    DoctorServiceImpl_MembersInjector
        .injectRepository(
            instance, new DoctorRepository());
    return instance;
  }

  /**
   * The only presenter that gets two services. The shared base fields are set first, then the
   * shopping service, then the doctor service.
   */
  private MallPresenter injectMallPresenter(MallPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    MallPresenter_MembersInjector
        .injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    // Runs after the shopping service is set. Each call to getDoctorServiceImpl creates a separate
    // DoctorRepository.
    MallPresenter_MembersInjector
        .injectDoctorServiceImpl(instance, getDoctorServiceImpl());
    return instance;
  }

  /**
   * Sets mPresenter through BaseMvpFragment_MembersInjector, the fragment counterpart of the
   * activity base injector.
   */
  private MallFragment injectMallFragment(MallFragment instance) {
    BaseMvpFragment_MembersInjector
        .injectMPresenter(instance, getMallPresenter());
    return instance;
  }

  /**
   * Wraps a new UserRepository, just as the shopping and doctor services wrap theirs.
   */
  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    UserServiceImpl_MembersInjector
        .injectRepository(
            instance, new UserRepository());
    return instance;
  }

  /**
   * Receives two services: the shopping service and a user service. The base fields are injected
   * first, in the same way as for every presenter.
   */
  private ProductDetailPresenter injectProductDetailPresenter(ProductDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    ProductDetailPresenter_MembersInjector
        .injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    // The user service and its repository are built only here. No other presenter in this
    // component asks for one.
    ProductDetailPresenter_MembersInjector
        .injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    BaseMvpActivity_MembersInjector
        .injectMPresenter(instance, getProductDetailPresenter());
    return instance;
  }

  /**
   * Shared by two fragment injectors, yet each call still yields an independent presenter.
   */
  private ProductEvaluatePresenter injectProductEvaluatePresenter(
      ProductEvaluatePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    ProductEvaluatePresenter_MembersInjector
        .injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    return instance;
  }

  /**
   * Gives the fragment its own ProductEvaluatePresenter through the fragment base injector.
   */
  private ProductEvaluateFragment injectProductEvaluateFragment(ProductEvaluateFragment instance) {
    BaseMvpFragment_MembersInjector
        .injectMPresenter(instance, getProductEvaluatePresenter());
    return instance;
  }

  /**
   * Uses the same getter as ProductEvaluateFragment. The two fragments hold presenters of the same
   * type but never the same object.
   */
  private ProductBrushEvaluateFragment injectProductBrushEvaluateFragment(
      ProductBrushEvaluateFragment instance) {
    BaseMvpFragment_MembersInjector
        .injectMPresenter(instance, getProductEvaluatePresenter());
    return instance;
  }

  /**
   * Same base-then-service order as the other presenters. The cart gets no services beyond the
   * shopping one.
   */
  private ShoppingCartPresenter injectShoppingCartPresenter(ShoppingCartPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    ShoppingCartPresenter_MembersInjector
        .injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    return instance;
  }

  private ShoppingCartActivity injectShoppingCartActivity(ShoppingCartActivity instance) {
    BaseMvpActivity_MembersInjector
        .injectMPresenter(instance, getShoppingCartPresenter());
    return instance;
  }

  /**
   * Fills lifecycle provider, context and shopping service, in that order.
   */
  private StoreHomePresenter injectStoreHomePresenter(StoreHomePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    StoreHomePresenter_MembersInjector
        .injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    return instance;
  }

  private StoreHomeActivity injectStoreHomeActivity(StoreHomeActivity instance) {
    BaseMvpActivity_MembersInjector
        .injectMPresenter(instance, getStoreHomePresenter());
    return instance;
  }

  /**
   * Fills the base fields, then one shopping service.
   */
  private SecondCategoryListPresenter injectSecondCategoryListPresenter(
      SecondCategoryListPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifecycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    SecondCategoryListPresenter_MembersInjector
        .injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    return instance;
  }

  private SecondCategoryListActivity injectSecondCategoryListActivity(
      SecondCategoryListActivity instance) {
    BaseMvpActivity_MembersInjector
        .injectMPresenter(instance, getSecondCategoryListPresenter());
    return instance;
  }

  /**
   * The presenter assigned here is the ProductDetailPresenter, built exactly as it is for
   * ProductDetailActivity.
   */
  private VaccinePayResultActivity injectVaccinePayResultActivity(
      VaccinePayResultActivity instance) {
    BaseMvpActivity_MembersInjector
        .injectMPresenter(instance, getProductDetailPresenter());
    return instance;
  }

  /**
   * Also assigned a ProductDetailPresenter, so this screen carries both a shopping service and a
   * user service.
   */
  private ProductCommentActivity injectProductCommentActivity(ProductCommentActivity instance) {
    BaseMvpActivity_MembersInjector
        .injectMPresenter(instance, getProductDetailPresenter());
    return instance;
  }

  /**
   * Collects the one required dependency. build() may be called more than once, and each call
   * returns a new component that shares the same ActivityComponent reference.
   */
  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException when activityComponent(...) was never called. The
     * exception message uses the canonical class name of ActivityComponent.
     */
    public ShoppingComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingComponent(this);
    }

    /**
     * Checks only that the module is non-null, then returns the builder. The module is not stored,
     * so passing it changes none of the objects this component builds.
     */
    @Deprecated
    public Builder shoppingModule(ShoppingModule shoppingModule) {
      Preconditions.checkNotNull(shoppingModule);
      return this;
    }

    /**
     * Rejects null immediately with a NullPointerException from checkNotNull. Calling it again
     * replaces the earlier value.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
