/*
 * Wires presenters into the index, search and health-center screens. Each public inject call
 * builds a new presenter and gives it the lifecycle provider and context from the held
 * ActivityComponent. It also gives the presenter newly built service objects, then stores the
 * presenter in the screen's mPresenter field. Every service gets its own new repository, so no
 * presenter, service or repository is shared between calls or between screens. The only state kept
 * is the ActivityComponent reference, which the Builder must receive before build().
 */
package com.jalvafen.injection.component;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.kotlin.base.injection.component.ActivityComponent;
import com.jalvafen.activity.EditAppActivity;
import com.jalvafen.activity.HealthCenterActivity;
import com.jalvafen.activity.SearchActivity;
import com.jalvafen.activity.SearchResultActivity;
import com.jalvafen.data.repository.BlossomRepository;
import com.jalvafen.data.repository.DoctorRepository;
import com.jalvafen.data.repository.HappyRepository;
import com.jalvafen.data.repository.IndexRepository;
import com.jalvafen.data.repository.InformationRepository;
import com.jalvafen.data.repository.ShoppingRepository;
import com.jalvafen.fragment.HealthCenterFragment;
import com.jalvafen.fragment.IndexFragment;
import com.jalvafen.fragment.SearchIndexFragment;
import com.jalvafen.injection.module.IndexModule;
import com.jalvafen.presenter.HealthCenterPresenter;
import com.jalvafen.presenter.HealthCenterPresenter_Factory;
import com.jalvafen.presenter.HealthCenterPresenter_MembersInjector;
import com.jalvafen.presenter.IndexFragmentPresenter;
import com.jalvafen.presenter.IndexFragmentPresenter_Factory;
import com.jalvafen.presenter.IndexFragmentPresenter_MembersInjector;
import com.jalvafen.presenter.SearchPresenter;
import com.jalvafen.presenter.SearchPresenter_Factory;
import com.jalvafen.presenter.SearchPresenter_MembersInjector;
import com.jalvafen.service.impl.BlossomServiceImpl;
import com.jalvafen.service.impl.BlossomServiceImpl_Factory;
import com.jalvafen.service.impl.BlossomServiceImpl_MembersInjector;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.DoctorServiceImpl_Factory;
import com.jalvafen.service.impl.DoctorServiceImpl_MembersInjector;
import com.jalvafen.service.impl.HappyServiceImpl;
import com.jalvafen.service.impl.HappyServiceImpl_Factory;
import com.jalvafen.service.impl.HappyServiceImpl_MembersInjector;
import com.jalvafen.service.impl.IndexServiceImpl;
import com.jalvafen.service.impl.IndexServiceImpl_Factory;
import com.jalvafen.service.impl.IndexServiceImpl_MembersInjector;
import com.jalvafen.service.impl.InformationServiceImpl;
import com.jalvafen.service.impl.InformationServiceImpl_Factory;
import com.jalvafen.service.impl.InformationServiceImpl_MembersInjector;
import com.jalvafen.service.impl.ShoppingServiceImpl;
import com.jalvafen.service.impl.ShoppingServiceImpl_Factory;
import com.jalvafen.service.impl.ShoppingServiceImpl_MembersInjector;
import com.jalvafen.ui.activity.BaseMvpActivity_MembersInjector;
import com.jalvafen.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerIndexComponent implements IndexComponent {
  /**
   * Set once from the Builder and read on every presenter injection for lifecycleProvider() and
   * context(); never null, because Builder.build() refuses to construct without it.
   */
  private ActivityComponent activityComponent;

  private DaggerIndexComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must pass an ActivityComponent through activityComponent(...) before calling build(),
   * or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Only the component reference is copied; no providers or instances are prepared ahead, so all
    // object creation happens inside the inject methods.
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public void inject(IndexFragment fragment) {
    // Every call builds a fresh presenter, so injecting the same fragment twice replaces its
    // presenter with a different instance carrying different services.
    injectIndexFragment(fragment);
  }
  @Override
  public void inject(SearchIndexFragment fragment) {
    injectSearchIndexFragment(fragment);
  }
  @Override
  public void inject(HealthCenterFragment fragment) {
    injectHealthCenterFragment(fragment);
  }
  @Override
  public void inject(HealthCenterActivity activity) {
    injectHealthCenterActivity(activity);
  }
  @Override
  public void inject(SearchResultActivity activity) {
    injectSearchResultActivity(activity);
  }
  @Override
  public void inject(EditAppActivity activity) {
    // EditAppActivity receives an IndexFragmentPresenter, the same presenter type as
    // IndexFragment, but its own separate instance.
    injectEditAppActivity(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
      // SearchActivity, SearchResultActivity and SearchIndexFragment all receive SearchPresenter,
      // each a separately built one.
      injectSearchActivity(activity);
  }
  @SuppressWarnings("unchecked")
  private IndexServiceImpl injectIndexServiceImpl(IndexServiceImpl instance) {
    // The repository is created right here, so two IndexServiceImpl objects never share a
    // repository.
    IndexServiceImpl_MembersInjector.injectRepository(
        instance, new IndexRepository());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private InformationServiceImpl injectInformationServiceImpl(InformationServiceImpl instance) {
    InformationServiceImpl_MembersInjector.injectRepository(
        instance, new InformationRepository());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private DoctorServiceImpl injectDoctorServiceImpl(DoctorServiceImpl instance) {
    DoctorServiceImpl_MembersInjector.injectRepository(instance, new DoctorRepository());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private ShoppingServiceImpl injectShoppingServiceImpl(ShoppingServiceImpl instance) {
    ShoppingServiceImpl_MembersInjector.injectRepository(instance, new ShoppingRepository());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private HappyServiceImpl injectHappyServiceImpl(HappyServiceImpl instance) {
    HappyServiceImpl_MembersInjector.injectRepository(instance, new HappyRepository());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private IndexFragmentPresenter injectIndexFragmentPresenter(IndexFragmentPresenter instance) {
    // Preconditions.checkNotNull throws NullPointerException with the given message if the
    // activity component returns null. The presenter is then never returned, and the context and
    // services are not set.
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
    // Five services are built for this one presenter, each with its own new repository: one
    // IndexFragmentPresenter therefore creates five service objects and five repository objects.
    IndexFragmentPresenter_MembersInjector.injectIndexServiceImpl(
        instance, getIndexServiceImpl());
    IndexFragmentPresenter_MembersInjector.injectInformationServiceImpl(
        instance, getInformationServiceImpl());
    IndexFragmentPresenter_MembersInjector.injectDoctorServiceImpl(
        instance, getDoctorServiceImpl());
    IndexFragmentPresenter_MembersInjector.injectShoppingServiceImpl(
        instance, getShoppingServiceImpl());
    IndexFragmentPresenter_MembersInjector.injectHappyServiceImpl(
        instance, getHappyServiceImpl());
    return instance;
  }

  private IndexServiceImpl getIndexServiceImpl() {
    // Creates the service through its factory helper and then fills in its repository; called anew
    // by each presenter that needs the service, never cached.
    return injectIndexServiceImpl(IndexServiceImpl_Factory.newIndexServiceImpl());
  }

  private InformationServiceImpl getInformationServiceImpl() {
    return injectInformationServiceImpl(InformationServiceImpl_Factory.newInformationServiceImpl());
  }

  private DoctorServiceImpl getDoctorServiceImpl() {
    return injectDoctorServiceImpl(DoctorServiceImpl_Factory.newDoctorServiceImpl());
  }

  private ShoppingServiceImpl getShoppingServiceImpl() {
    return injectShoppingServiceImpl(ShoppingServiceImpl_Factory.newShoppingServiceImpl());
  }

  private HappyServiceImpl getHappyServiceImpl() {
    return injectHappyServiceImpl(HappyServiceImpl_Factory.newHappyServiceImpl());
  }

  private IndexFragmentPresenter getIndexFragmentPresenter() {
    // Yields a fully injected presenter: base fields from the activity component first, then five
    // services.
    return injectIndexFragmentPresenter(IndexFragmentPresenter_Factory.newIndexFragmentPresenter());
  }

  @SuppressWarnings("unchecked")
  private IndexFragment injectIndexFragment(IndexFragment instance) {
    // Sets the presenter through the base fragment's injector, which is where the fragment's
    // presenter field is declared.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getIndexFragmentPresenter());
    return instance;
  }
  @SuppressWarnings("unchecked")
  private BlossomServiceImpl injectBlossomServiceImpl(BlossomServiceImpl instance){
    // Blossom repository is created per service instance, like the other repositories.
    BlossomServiceImpl_MembersInjector.injectRepository(instance,new BlossomRepository());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private SearchPresenter injectSearchPresenter(SearchPresenter instance){
    // Same lifecycle-provider and context steps as the index presenter, with the same
    // NullPointerException when the component returns null.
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
    // SearchPresenter is the only presenter given all six service types, and the only user of
    // BlossomServiceImpl. Each call here builds six new services and six new repositories.
    SearchPresenter_MembersInjector.injectBlossomServiceImpl(instance,getBlossomServiceImpl());
    SearchPresenter_MembersInjector.injectIndexServiceImpl(instance,getIndexServiceImpl());
    SearchPresenter_MembersInjector.injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    SearchPresenter_MembersInjector.injectHappyServiceImpl(instance,getHappyServiceImpl());
    SearchPresenter_MembersInjector.injectDoctorServiceImpl(instance,getDoctorServiceImpl());
    SearchPresenter_MembersInjector.injectInformationServiceImpl(instance,getInformationServiceImpl());
    return instance;
  }
  private BlossomServiceImpl getBlossomServiceImpl(){
    // Fresh BlossomServiceImpl with its own BlossomRepository on every call.
    return  injectBlossomServiceImpl(BlossomServiceImpl_Factory.newBlossomServiceImpl());
  }

  private SearchPresenter getSearchPresenter(){
    // A new SearchPresenter tree per call; the three search screens never share one.
    return injectSearchPresenter(SearchPresenter_Factory.newSearchPresenter());
  }

  @SuppressWarnings("unchecked")
  private SearchIndexFragment injectSearchIndexFragment(SearchIndexFragment instance){
    // The fragment gets its SearchPresenter through the base fragment injector; the two search
    // activities use the activity injector instead.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private HealthCenterPresenter injectHealthCenterPresenter(HealthCenterPresenter instance){
    // Base presenter fields come from the activity component before any service, with the same
    // null rule as the other presenters.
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
    // HealthCenterPresenter needs only two services, index and doctor, so building it costs two
    // services and two repositories.
    HealthCenterPresenter_MembersInjector.injectIndexServiceImpl(instance,getIndexServiceImpl());
    HealthCenterPresenter_MembersInjector.injectDoctorServiceImpl(instance,getDoctorServiceImpl());
    return instance;
  }
  /**
   * Used by both the health-center fragment and activity; each call returns a distinct presenter.
   */
  private HealthCenterPresenter getHealthCenterPresenter(){return injectHealthCenterPresenter(HealthCenterPresenter_Factory.newHealthCenterPresenter());}

  @SuppressWarnings("unchecked")
  private HealthCenterFragment injectHealthCenterFragment(HealthCenterFragment instance){
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHealthCenterPresenter());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private HealthCenterActivity injectHealthCenterActivity(HealthCenterActivity instance){
    // Activities set their presenter through the base activity injector rather than the fragment
    // one.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getHealthCenterPresenter());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance){
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private EditAppActivity injectEditAppActivity(EditAppActivity instance){
    // Same presenter type and service set as IndexFragment, built independently.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getIndexFragmentPresenter());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private SearchActivity injectSearchActivity(SearchActivity instance){
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  /**
   * Collects the single required dependency before the component can be built.
   */
  public static final class Builder {
    /**
     * Stays null until activityComponent(...) is called; build() checks it.
     */
    private ActivityComponent activityComponent;

    private Builder() {}

    public IndexComponent build() {
      // The check only fires when activityComponent(...) was never called, because that setter
      // already rejects null.
      if (activityComponent == null) {
        // The message names ActivityComponent by its canonical class name, followed by "must be
        // set".
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      // The component copies the reference during construction, so later calls on this builder do
      // not change a built component.
      return new DaggerIndexComponent(this);
    }

    @Deprecated
    public Builder indexModule(IndexModule indexModule) {
      // A null module throws NullPointerException. Otherwise the module is not stored, and the
      // returned builder is unchanged.
      Preconditions.checkNotNull(indexModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null argument throws NullPointerException at once rather than waiting for build(); a
      // second call replaces the earlier component.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
