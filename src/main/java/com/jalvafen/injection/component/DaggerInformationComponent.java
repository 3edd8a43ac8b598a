/*
 * Builds the objects for a set of screens. Each inject method takes an activity or fragment, makes
 * a new presenter for it and stores that presenter through the base MVP activity or fragment
 * injector. Each presenter first gets the lifecycle provider and context read from the parent
 * ActivityComponent, then the service objects it needs, and each service gets a newly constructed
 * repository. Nothing is cached, so every inject call produces new presenters, services and
 * repositories. The only state kept is the ActivityComponent, which the Builder must receive
 * before build() succeeds.
 */
package com.jalvafen.injection.component;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.kotlin.base.injection.component.ActivityComponent;
import com.jalvafen.activity.ActionDetailActivity;
import com.jalvafen.activity.FriendFamilyActivity;
import com.jalvafen.activity.FriendFamilyDetailActivity;
import com.jalvafen.activity.HotActionActivity;
import com.jalvafen.activity.InformationActivity;
import com.jalvafen.activity.InformationDetailActivity;
import com.jalvafen.activity.InformationVideoDetailActivity;
import com.jalvafen.activity.QRCodeScanActivity;
import com.jalvafen.data.repository.DoctorRepository;
import com.jalvafen.data.repository.IndexRepository;
import com.jalvafen.data.repository.InformationRepository;
import com.jalvafen.data.repository.LuckDrawRepository;
import com.jalvafen.data.repository.UserRepository;
import com.jalvafen.fragment.HealthCenterFragment;
import com.jalvafen.fragment.InformationArticleFragment;
import com.jalvafen.fragment.InformationVideoFragment;
import com.jalvafen.injection.module.InformationModule;
import com.jalvafen.presenter.FriendFamilyPresenter;
import com.jalvafen.presenter.FriendFamilyPresenter_Factory;
import com.jalvafen.presenter.FriendFamilyPresenter_MembersInjector;
import com.jalvafen.presenter.HealthCenterPresenter;
import com.jalvafen.presenter.HealthCenterPresenter_Factory;
import com.jalvafen.presenter.HealthCenterPresenter_MembersInjector;
import com.jalvafen.presenter.HotActionPresenter;
import com.jalvafen.presenter.HotActionPresenter_Factory;
import com.jalvafen.presenter.HotActionPresenter_MembersInjector;
import com.jalvafen.presenter.InformationDetailPresenter;
import com.jalvafen.presenter.InformationDetailPresenter_Factory;
import com.jalvafen.presenter.InformationDetailPresenter_MembersInjector;
import com.jalvafen.presenter.InformationFragmentArticlePresenter;
import com.jalvafen.presenter.InformationFragmentArticlePresenter_Factory;
import com.jalvafen.presenter.InformationFragmentArticlePresenter_MembersInjector;
import com.jalvafen.presenter.InformationFragmentVideoPresenter;
import com.jalvafen.presenter.InformationFragmentVideoPresenter_Factory;
import com.jalvafen.presenter.InformationFragmentVideoPresenter_MembersInjector;
import com.jalvafen.presenter.InformationPresenter;
import com.jalvafen.presenter.InformationPresenter_Factory;
import com.jalvafen.presenter.InformationPresenter_MembersInjector;
import com.jalvafen.presenter.QRCodeScanPresenter;
import com.jalvafen.presenter.QRCodeScanPresenter_Factory;
import com.jalvafen.presenter.QRCodeScanPresenter_MembersInjector;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.DoctorServiceImpl_Factory;
import com.jalvafen.service.impl.DoctorServiceImpl_MembersInjector;
import com.jalvafen.service.impl.IndexServiceImpl;
import com.jalvafen.service.impl.IndexServiceImpl_Factory;
import com.jalvafen.service.impl.IndexServiceImpl_MembersInjector;
import com.jalvafen.service.impl.InformationServiceImpl;
import com.jalvafen.service.impl.InformationServiceImpl_Factory;
import com.jalvafen.service.impl.InformationServiceImpl_MembersInjector;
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
 * Implements InformationComponent with one inject method per screen type; the constructor is
 * private, so instances come only from builder() followed by build().
 */
public final class DaggerInformationComponent implements InformationComponent {

	/**
	 * Parent component that supplies lifecycleProvider() and context() to every presenter built
	 * here; it is assigned once in initialize and cannot be null there because Builder.build()
	 * refuses a missing value.
	 */
	private ActivityComponent activityComponent;

	/**
	 * Reached only from Builder.build(), after the builder has confirmed that the parent component
	 * is present.
	 */
	private DaggerInformationComponent(Builder builder) {
		initialize(builder);
	}

	/**
	 * Callers set activityComponent on the returned Builder and then call build(); calling build()
	 * without it throws.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Constructs a new InformationServiceImpl and gives it its own InformationRepository; six
	 * presenters call this, and each call returns a distinct service, so no two presenters share
	 * one.
	 */
	private InformationServiceImpl getInformationServiceImpl() {
		return injectInformationServiceImpl(InformationServiceImpl_Factory.newInformationServiceImpl());
	}

	/**
	 * Creates a new InformationPresenter with its base fields and one information service; only
	 * InformationActivity receives it.
	 */
	private InformationPresenter getInformationPresenter() {
		return injectInformationPresenter(InformationPresenter_Factory.newInformationPresenter());
	}

	/**
	 * New UserServiceImpl with its own UserRepository on every call; used by the detail presenter
	 * and the QR code scan presenter.
	 */
	private UserServiceImpl getUserServiceImpl() {
		return injectUserServiceImpl(UserServiceImpl_Factory.newUserServiceImpl());
	}

	/**
	 * Three screens use this presenter type: InformationDetailActivity, FriendFamilyDetailActivity
	 * and InformationVideoDetailActivity each receive their own instance built by this method.
	 */
	private InformationDetailPresenter getInformationDetailPresenter() {
		return injectInformationDetailPresenter(InformationDetailPresenter_Factory.newInformationDetailPresenter());
	}

	/**
	 * Video fragment presenter; it needs only the information service beyond the base fields.
	 */
	private InformationFragmentVideoPresenter getInformationFragmentVideoPresenter() {
		return injectInformationFragmentVideoPresenter(InformationFragmentVideoPresenter_Factory.newInformationFragmentVideoPresenter());
	}

	/**
	 * Article fragment presenter; it is wired the same way as the video one, with a separate
	 * information service.
	 */
	private InformationFragmentArticlePresenter getInformationFragmentArticlePresenter() {
		return injectInformationFragmentArticlePresenter(InformationFragmentArticlePresenter_Factory.newInformationFragmentArticlePresenter());
	}

	/**
	 * IndexServiceImpl is used only by HealthCenterPresenter, and each call wraps a new
	 * IndexRepository.
	 */
	private IndexServiceImpl getIndexServiceImpl() {
		return injectIndexServiceImpl(IndexServiceImpl_Factory.newIndexServiceImpl());
	}

	/**
	 * DoctorServiceImpl is requested by the health center, friend-family and hot action
	 * presenters; each request builds a separate service and DoctorRepository.
	 */
	private DoctorServiceImpl getDoctorServiceImpl() {
		return injectDoctorServiceImpl(DoctorServiceImpl_Factory.newDoctorServiceImpl());
	}

	/**
	 * The health center presenter is the only one here that combines the index and doctor
	 * services, and the only one without the information service.
	 */
	private HealthCenterPresenter getHealthCenterPresenter() {
		return injectHealthCenterPresenter(HealthCenterPresenter_Factory.newHealthCenterPresenter());
	}

	private FriendFamilyPresenter getFriendFamilyPresenter() {
		return injectFriendFamilyPresenter(FriendFamilyPresenter_Factory.newFriendFamilyPresenter());
	}

	/**
	 * Called for both HotActionActivity and ActionDetailActivity, so the two screens get separate
	 * HotActionPresenter objects of the same type.
	 */
	private HotActionPresenter getHotActionPresenter() {
		return injectHotActionPresenter(HotActionPresenter_Factory.newHotActionPresenter());
	}

	/**
	 * LuckDrawServiceImpl is needed only by the QR code scan presenter; each call pairs it with a
	 * new LuckDrawRepository.
	 */
	private LuckDrawServiceImpl getLuckDrawServiceImpl() {
		return injectLuckDrawServiceImpl(LuckDrawServiceImpl_Factory.newLuckDrawServiceImpl());
	}

	/**
	 * The QR code scan presenter takes three services (user, luck draw and information), the most
	 * of any presenter in this component.
	 */
	private QRCodeScanPresenter getQRCodeScanPresenter() {
		return injectQRCodeScanPresenter(QRCodeScanPresenter_Factory.newQRCodeScanPresenter());
	}

	/**
	 * Copies the one piece of state the component needs, so every presenter built by this instance
	 * reads lifecycle and context from the same parent.
	 */
	private void initialize(final Builder builder) {
		this.activityComponent = builder.activityComponent;
	}

	/**
	 * Each public inject method only forwards to its private helper and discards the returned
	 * instance; the work is the side effect of setting the target's presenter.
	 */
	@Override
	public void inject(InformationActivity informationActivity) {
		injectInformationActivity(informationActivity);
	}

	@Override
	public void inject(InformationDetailActivity informationDetailActivity) {
		injectInformationDetailActivity(informationDetailActivity);
	}

	@Override
	public void inject(InformationVideoFragment informationVideoFragment) {
		injectInformationVideoFragment(informationVideoFragment);
	}

	@Override
	public void inject(InformationArticleFragment informationArticleFragment) {
		injectInformationArticleFragment(informationArticleFragment);
	}

	@Override
	public void inject(HealthCenterFragment healthCenterFragment) {
		injectHealthCenterFragment(healthCenterFragment);
	}

	@Override
	public void inject(FriendFamilyActivity friendFamilyActivity) {
		injectFriendFamilyActivity(friendFamilyActivity);
	}

	@Override
	public void inject(FriendFamilyDetailActivity friendFamilyDetailActivity) {
		injectFriendFamilyDetailActivity(friendFamilyDetailActivity);
	}

	@Override
	public void inject(HotActionActivity hotActionActivity) {
		injectHotActionActivity(hotActionActivity);
	}

	@Override
	public void inject(ActionDetailActivity actionDetailActivity) {
		injectActionDetailActivity(actionDetailActivity);
	}

	@Override
	public void inject(InformationVideoDetailActivity informationVideoDetailActivity) {
		injectInformationVideoDetailActivity(informationVideoDetailActivity);
	}

	@Override
	public void inject(QRCodeScanActivity qrCodeScanActivity) {
		injectQRCodeScanActivity(qrCodeScanActivity);
	}

	/**
	 * Stores a new InformationRepository in the given service and returns it, so the getter can
	 * construct and inject in one expression.
	 */
	private InformationServiceImpl injectInformationServiceImpl(InformationServiceImpl instance) {
		InformationServiceImpl_MembersInjector.injectRepository(instance, new InformationRepository());
		return instance;
	}

	/**
	 * Sets the BasePresenter lifecycle provider and context before the presenter's own service; if
	 * the parent returns null for either, checkNotNull throws a NullPointerException with the
	 * quoted message and the presenter is left incomplete.
	 */
	private InformationPresenter injectInformationPresenter(InformationPresenter instance) {
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
		BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
		InformationPresenter_MembersInjector.injectInformationServiceImpl(instance, getInformationServiceImpl());
		return instance;
	}

	/**
	 * The presenter is stored through the BaseMvpActivity injector, so the activity reaches it
	 * through the field its MVP base class declares.
	 */
	private InformationActivity injectInformationActivity(InformationActivity instance) {
		BaseMvpActivity_MembersInjector.injectMPresenter(instance, getInformationPresenter());
		return instance;
	}

	/**
	 * Gives the user service its own UserRepository; nothing else holds a reference to that
	 * repository.
	 */
	private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
		UserServiceImpl_MembersInjector.injectRepository(instance, new UserRepository());
		return instance;
	}

	/**
	 * Needs both the information and the user service, each built fresh, so two detail screens
	 * open at once never share a service or repository.
	 */
	private InformationDetailPresenter injectInformationDetailPresenter(InformationDetailPresenter instance) {
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
		BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
		InformationDetailPresenter_MembersInjector.injectInformationServiceImpl(instance, getInformationServiceImpl());
		InformationDetailPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
		return instance;
	}

	/**
	 * Receives a new detail presenter that shares no service objects with presenters made for
	 * other screens.
	 */
	private InformationDetailActivity injectInformationDetailActivity(InformationDetailActivity instance) {
		BaseMvpActivity_MembersInjector.injectMPresenter(instance, getInformationDetailPresenter());
		return instance;
	}

	/**
	 * Same base wiring as the other presenters: the lifecycle provider and context are read from
	 * the parent on every call, not once per component.
	 */
	private InformationFragmentVideoPresenter injectInformationFragmentVideoPresenter(InformationFragmentVideoPresenter instance) {
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
		BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
		InformationFragmentVideoPresenter_MembersInjector.injectInformationServiceImpl(instance, getInformationServiceImpl());
		return instance;
	}

	/**
	 * Fragments receive their presenter through the BaseMvpFragment injector rather than the
	 * activity one.
	 */
	private InformationVideoFragment injectInformationVideoFragment(InformationVideoFragment instance) {
		BaseMvpFragment_MembersInjector.injectMPresenter(instance, getInformationFragmentVideoPresenter());
		return instance;
	}

	/**
	 * Article fragment presenter: base fields first, then its own information service.
	 */
	private InformationFragmentArticlePresenter injectInformationFragmentArticlePresenter(InformationFragmentArticlePresenter instance) {
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
		BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
		InformationFragmentArticlePresenter_MembersInjector.injectInformationServiceImpl(instance, getInformationServiceImpl());
		return instance;
	}

	/**
	 * Stored through the BaseMvpFragment injector, like the video fragment.
	 */
	private InformationArticleFragment injectInformationArticleFragment(InformationArticleFragment instance) {
		BaseMvpFragment_MembersInjector.injectMPresenter(instance, getInformationFragmentArticlePresenter());
		return instance;
	}

	/**
	 * Wraps a new IndexRepository in the index service.
	 */
	private IndexServiceImpl injectIndexServiceImpl(IndexServiceImpl instance) {
		IndexServiceImpl_MembersInjector.injectRepository(instance, new IndexRepository());
		return instance;
	}

	/**
	 * Wraps a new DoctorRepository in the doctor service.
	 */
	private DoctorServiceImpl injectDoctorServiceImpl(DoctorServiceImpl instance) {
		DoctorServiceImpl_MembersInjector.injectRepository(instance, new DoctorRepository());
		return instance;
	}

	/**
	 * Gets the index and doctor services after the shared base fields; both come from getters that
	 * build new objects on each call.
	 */
	private HealthCenterPresenter injectHealthCenterPresenter(HealthCenterPresenter instance) {
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
		BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
		HealthCenterPresenter_MembersInjector.injectIndexServiceImpl(instance, getIndexServiceImpl());
		HealthCenterPresenter_MembersInjector.injectDoctorServiceImpl(instance, getDoctorServiceImpl());
		return instance;
	}

	/**
	 * The health center screen is a fragment, so its presenter goes through the fragment injector.
	 */
	private HealthCenterFragment injectHealthCenterFragment(HealthCenterFragment instance) {
		BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHealthCenterPresenter());
		return instance;
	}

	/**
	 * Gets the information and doctor services, but no user service, unlike the detail presenter.
	 */
	private FriendFamilyPresenter injectFriendFamilyPresenter(FriendFamilyPresenter instance) {
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
		BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
		FriendFamilyPresenter_MembersInjector.injectInformationServiceImpl(instance, getInformationServiceImpl());
		FriendFamilyPresenter_MembersInjector.injectDoctorServiceImpl(instance, getDoctorServiceImpl());
		return instance;
	}

	private FriendFamilyActivity injectFriendFamilyActivity(FriendFamilyActivity instance) {
		BaseMvpActivity_MembersInjector.injectMPresenter(instance, getFriendFamilyPresenter());
		return instance;
	}

	/**
	 * This detail screen uses the information detail presenter type, not FriendFamilyPresenter, so
	 * it gets the information and user services and no doctor service.
	 */
	private FriendFamilyDetailActivity injectFriendFamilyDetailActivity(FriendFamilyDetailActivity instance) {
		BaseMvpActivity_MembersInjector.injectMPresenter(instance, getInformationDetailPresenter());
		return instance;
	}

	/**
	 * Needs the information and doctor services; one instance of this type is made for each of the
	 * two screens that use it.
	 */
	private HotActionPresenter injectHotActionPresenter(HotActionPresenter instance) {
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
		BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
		HotActionPresenter_MembersInjector.injectInformationServiceImpl(instance, getInformationServiceImpl());
		HotActionPresenter_MembersInjector.injectDoctorServiceImpl(instance, getDoctorServiceImpl());
		return instance;
	}

	private HotActionActivity injectHotActionActivity(HotActionActivity instance) {
		BaseMvpActivity_MembersInjector.injectMPresenter(instance, getHotActionPresenter());
		return instance;
	}

	/**
	 * The action detail screen reuses the hot action presenter type instead of a detail presenter
	 * type of its own.
	 */
	private ActionDetailActivity injectActionDetailActivity(ActionDetailActivity instance) {
		BaseMvpActivity_MembersInjector.injectMPresenter(instance, getHotActionPresenter());
		return instance;
	}

	/**
	 * The video detail screen receives the same presenter type as the text detail screen, built
	 * separately.
	 */
	private InformationVideoDetailActivity injectInformationVideoDetailActivity(InformationVideoDetailActivity instance) {
		BaseMvpActivity_MembersInjector.injectMPresenter(instance, getInformationDetailPresenter());
		return instance;
	}

	/**
	 * Wraps a new LuckDrawRepository in the luck draw service.
	 */
	private LuckDrawServiceImpl injectLuckDrawServiceImpl(LuckDrawServiceImpl instance) {
		LuckDrawServiceImpl_MembersInjector.injectRepository(instance, new LuckDrawRepository());
		return instance;
	}

	/**
	 * After the base fields, stores three independently built services; each has its own
	 * repository.
	 */
	private QRCodeScanPresenter injectQRCodeScanPresenter(QRCodeScanPresenter instance) {
		BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
		BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
		QRCodeScanPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
		QRCodeScanPresenter_MembersInjector.injectLuckDrawServiceImpl(instance, getLuckDrawServiceImpl());
		QRCodeScanPresenter_MembersInjector.injectInformationServiceImpl(instance, getInformationServiceImpl());
		return instance;
	}

	/**
	 * The QR code scan screen gets a presenter wired with the user, luck draw and information
	 * services.
	 */
	private QRCodeScanActivity injectQRCodeScanActivity(QRCodeScanActivity instance) {
		BaseMvpActivity_MembersInjector.injectMPresenter(instance, getQRCodeScanPresenter());
		return instance;
	}

	/**
	 * Collects the parent component; build() can be called more than once, and each call returns a
	 * new component bound to the same parent.
	 */
	public static final class Builder {
		private ActivityComponent activityComponent;

		private Builder() {
		}

		/**
		 * Throws IllegalStateException naming ActivityComponent when activityComponent(...) was
		 * never called; this check is why the component can read its parent field without null
		 * tests.
		 */
		public InformationComponent build() {
			if (activityComponent == null) {
				throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerInformationComponent(this);
		}

		@Deprecated
		public Builder informationModule(InformationModule informationModule) {
			Preconditions.checkNotNull(informationModule);
			return this;
		}

		/**
		 * Rejects null at once, so a null parent fails here rather than later in build(); a second
		 * call replaces the earlier value.
		 */
		public Builder activityComponent(ActivityComponent activityComponent) {
			this.activityComponent = Preconditions.checkNotNull(activityComponent);
			return this;
		}
	}
}
