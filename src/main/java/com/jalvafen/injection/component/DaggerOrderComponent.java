/*
 * Builds presenters for the order, charge-off and mall screens and sets one into each activity or
 * fragment passed to an OrderComponent inject method. A caller first gets a Builder, supplies an
 * ActivityComponent and calls build. After that, each inject call creates a fresh presenter and
 * fills its lifecycle provider and context from that ActivityComponent. It then gives the
 * presenter new service objects, each holding a new repository, and stores the presenter as the
 * screen's mPresenter. The only state the component keeps is the ActivityComponent reference, set
 * once at construction; no presenter, service or repository is cached or shared between calls. A
 * null lifecycle provider or context from the ActivityComponent shows up as a NullPointerException
 * during inject, not during build.
 */
package com.jalvafen.injection.component;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.kotlin.base.injection.component.ActivityComponent;
import com.jalvafen.activity.BrushOrderConfirmActivity;
import com.jalvafen.activity.ChargeOffActivity;
import com.jalvafen.activity.ChargeOffCheckActivity;
import com.jalvafen.activity.MyAppointmentActivity;
import com.jalvafen.activity.OrderConfirmActivity;
import com.jalvafen.activity.OrderDoctorDetailActivity;
import com.jalvafen.activity.OrderDoctorEvaluateActivity;
import com.jalvafen.activity.OrderEvaluateActivity;
import com.jalvafen.activity.OrderProductRefundActivity;
import com.jalvafen.activity.OrderRealDetailActivity;
import com.jalvafen.activity.OrderVirtualDetailActivity;
import com.jalvafen.activity.OrderXiDeDetailActivity;
import com.jalvafen.activity.ReceiveWriteOffsActivity;
import com.jalvafen.data.repository.DoctorRepository;
import com.jalvafen.data.repository.OrderRepository;
import com.jalvafen.data.repository.ShoppingRepository;
import com.jalvafen.data.repository.UserRepository;
import com.jalvafen.fragment.ChargeOffDoctorFragment;
import com.jalvafen.fragment.ChargeOffIntegralFragment;
import com.jalvafen.fragment.ChargeOffMallFragment;
import com.jalvafen.fragment.ChargeOffXiDeFragment;
import com.jalvafen.fragment.MallFragment;
import com.jalvafen.fragment.OrderJiFenFragment;
import com.jalvafen.fragment.OrderMallFragment;
import com.jalvafen.fragment.OrderXiDeFragment;
import com.jalvafen.injection.module.OrderModule;
import com.jalvafen.presenter.ChargeOffCheckPresenter;
import com.jalvafen.presenter.ChargeOffCheckPresenter_Factory;
import com.jalvafen.presenter.ChargeOffCheckPresenter_MembersInjector;
import com.jalvafen.presenter.ChargeOffDoctorPresenter;
import com.jalvafen.presenter.ChargeOffDoctorPresenter_Factory;
import com.jalvafen.presenter.ChargeOffDoctorPresenter_MembersInjector;
import com.jalvafen.presenter.ChargeOffIntegralPresenter;
import com.jalvafen.presenter.ChargeOffIntegralPresenter_Factory;
import com.jalvafen.presenter.ChargeOffIntegralPresenter_MembersInjector;
import com.jalvafen.presenter.ChargeOffMallPresenter;
import com.jalvafen.presenter.ChargeOffMallPresenter_Factory;
import com.jalvafen.presenter.ChargeOffMallPresenter_MembersInjector;
import com.jalvafen.presenter.ChargeOffOrderXiDeDetailPresenter;
import com.jalvafen.presenter.ChargeOffOrderXiDeDetailPresenter_Factory;
import com.jalvafen.presenter.ChargeOffOrderXiDeDetailPresenter_MembersInjector;
import com.jalvafen.presenter.ChargeOffPresenter;
import com.jalvafen.presenter.ChargeOffPresenter_Factory;
import com.jalvafen.presenter.ChargeOffPresenter_MembersInjector;
import com.jalvafen.presenter.ChargeOffWinGoodPresenter;
import com.jalvafen.presenter.ChargeOffWinGoodPresenter_Factory;
import com.jalvafen.presenter.ChargeOffWinGoodPresenter_MembersInjector;
import com.jalvafen.presenter.MallPresenter;
import com.jalvafen.presenter.MallPresenter_Factory;
import com.jalvafen.presenter.MallPresenter_MembersInjector;
import com.jalvafen.presenter.MyAppointmentPresenter;
import com.jalvafen.presenter.MyAppointmentPresenter_Factory;
import com.jalvafen.presenter.MyAppointmentPresenter_MembersInjector;
import com.jalvafen.presenter.OrderConfirmPresenter;
import com.jalvafen.presenter.OrderConfirmPresenter_Factory;
import com.jalvafen.presenter.OrderConfirmPresenter_MembersInjector;
import com.jalvafen.presenter.OrderDoctorDetailPresenter;
import com.jalvafen.presenter.OrderDoctorDetailPresenter_Factory;
import com.jalvafen.presenter.OrderDoctorDetailPresenter_MembersInjector;
import com.jalvafen.presenter.OrderDoctorEvaluatePresenter;
import com.jalvafen.presenter.OrderDoctorEvaluatePresenter_Factory;
import com.jalvafen.presenter.OrderDoctorEvaluatePresenter_MembersInjector;
import com.jalvafen.presenter.OrderEvaluatePresenter;
import com.jalvafen.presenter.OrderEvaluatePresenter_Factory;
import com.jalvafen.presenter.OrderEvaluatePresenter_MembersInjector;
import com.jalvafen.presenter.OrderMallPresenter;
import com.jalvafen.presenter.OrderMallPresenter_Factory;
import com.jalvafen.presenter.OrderMallPresenter_MembersInjector;
import com.jalvafen.presenter.OrderProductRefundPresenter;
import com.jalvafen.presenter.OrderProductRefundPresenter_Factory;
import com.jalvafen.presenter.OrderProductRefundPresenter_MembersInjector;
import com.jalvafen.presenter.OrderRealDetailPresenter;
import com.jalvafen.presenter.OrderRealDetailPresenter_Factory;
import com.jalvafen.presenter.OrderRealDetailPresenter_MembersInjector;
import com.jalvafen.presenter.OrderVirtualDetailPresenter;
import com.jalvafen.presenter.OrderVirtualDetailPresenter_Factory;
import com.jalvafen.presenter.OrderVirtualDetailPresenter_MembersInjector;
import com.jalvafen.presenter.OrderXiDeDetailPresenter;
import com.jalvafen.presenter.OrderXiDeDetailPresenter_Factory;
import com.jalvafen.presenter.OrderXiDeDetailPresenter_MembersInjector;
import com.jalvafen.presenter.OrderXiDePresenter;
import com.jalvafen.presenter.OrderXiDePresenter_Factory;
import com.jalvafen.presenter.OrderXiDePresenter_MembersInjector;
import com.jalvafen.service.impl.DoctorServiceImpl;
import com.jalvafen.service.impl.DoctorServiceImpl_Factory;
import com.jalvafen.service.impl.DoctorServiceImpl_MembersInjector;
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
import com.jalvafen.ui.fragment.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Implements OrderComponent with one public inject overload per screen type. Each overload hands
 * the screen to a private helper that sets its mPresenter and returns the same instance it
 * received. The private get methods build a dependency tree from scratch each time they are
 * called.
 */
public final class DaggerOrderComponent implements OrderComponent {
    /**
     * Supplies the lifecycle provider and context given to every presenter. It is assigned once in
     * initialize and read again on every presenter construction, so it must be non-null.
     * Builder.build ensures that before this class can be instantiated.
     */
    private ActivityComponent activityComponent;

    /**
     * Private so the only way to get an instance is Builder.build, which has already confirmed
     * that activityComponent is present.
     */
    private DaggerOrderComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Starts the required call order: builder(), then activityComponent(...), then build().
     * Skipping the middle step makes build throw IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new OrderServiceImpl on every call, each wired to its own new OrderRepository. Two
     * presenters built in separate inject calls therefore never share a service or a repository.
     */
    private OrderServiceImpl getOrderServiceImpl() {
        return injectOrderServiceImpl(OrderServiceImpl_Factory.newOrderServiceImpl());
    }

    /**
     * The factory creates the bare presenter; injectOrderMallPresenter then fills the base fields
     * and the order service before the presenter is returned to the fragment helper.
     */
    private OrderMallPresenter getOrderMallPresenter() {
        return injectOrderMallPresenter(OrderMallPresenter_Factory.newOrderMallPresenter());
    }

    /**
     * New instance per call with its own UserRepository. Only injectOrderConfirmPresenter and
     * injectChargeOffCheckPresenter call it.
     */
    private UserServiceImpl getUserServiceImpl() {
        return injectUserServiceImpl(UserServiceImpl_Factory.newUserServiceImpl());
    }

    /**
     * Two screens use this getter: OrderConfirmActivity and BrushOrderConfirmActivity. Each inject
     * call still gets its own presenter, with its own order and user services.
     */
    private OrderConfirmPresenter getOrderConfirmPresenter() {
        return injectOrderConfirmPresenter(OrderConfirmPresenter_Factory.newOrderConfirmPresenter());
    }

    private OrderVirtualDetailPresenter getOrderVirtualDetailPresenter() {
        return injectOrderVirtualDetailPresenter(OrderVirtualDetailPresenter_Factory.newOrderVirtualDetailPresenter());
    }

    private ChargeOffMallPresenter getChargeOffMallPresenter() {
        return injectChargeOffMallPresenter(ChargeOffMallPresenter_Factory.newChargeOffMallPresenter());
    }

    private OrderRealDetailPresenter getOrderRealDetailPresenter() {
        return injectOrderRealDetailPresenter(OrderRealDetailPresenter_Factory.newOrderRealDetailPresenter());
    }

    private OrderEvaluatePresenter getOrderEvaluatePresenter() {
        return injectOrderEvaluatePresenter(OrderEvaluatePresenter_Factory.newOrderEvaluatePresenter());
    }

    /**
     * Called by two helpers, injectOrderXiDeFragment and injectOrderJiFenFragment, so both
     * fragment types receive an OrderXiDePresenter, one new instance per inject call.
     */
    private OrderXiDePresenter getOrderXiDePresenter() {
        return injectOrderXiDePresenter(OrderXiDePresenter_Factory.newOrderXiDePresenter());
    }

    private MyAppointmentPresenter getMyAppointmentPresenter() {
        return injectMyAppointmentPresenter(MyAppointmentPresenter_Factory.newMyAppointmentPresenter());
    }

    private OrderDoctorDetailPresenter getOrderDoctorDetailPresenter() {
        return injectOrderDoctorDetailPresenter(OrderDoctorDetailPresenter_Factory.newOrderDoctorDetailPresenter());
    }

    private ChargeOffDoctorPresenter getChargeOffDoctorPresenter() {
        return injectChargeOffDoctorPresenter(ChargeOffDoctorPresenter_Factory.newChargeOffDoctorPresenter());
    }

    /**
     * Supplies the presenter for ChargeOffActivity; like the other single-service presenters, it
     * receives only an order service besides the base fields.
     */
    private ChargeOffPresenter getChargeOffPresenter() {
        return injectChargeOffPresenter(ChargeOffPresenter_Factory.newChargeOffPresenter());
    }

    private OrderXiDeDetailPresenter getOrderXiDeDetailPresenter() {
        return injectOrderXiDeDetailPresenter(OrderXiDeDetailPresenter_Factory.newOrderXiDeDetailPresenter());
    }

    /**
     * Supplies the presenter for ChargeOffXiDeFragment; no activity in this class uses it.
     */
    private ChargeOffOrderXiDeDetailPresenter getChargeOffOrderXiDeDetailPresenter() {
        return injectChargeOffOrderXiDeDetailPresenter(ChargeOffOrderXiDeDetailPresenter_Factory.newChargeOffOrderXiDeDetailPresenter());
    }

    /**
     * One of three presenters here that receive two services, the others being
     * OrderConfirmPresenter and MallPresenter.
     */
    private ChargeOffCheckPresenter getChargeOffCheckPresenter() {
        return injectChargeOffCheckPresenter(ChargeOffCheckPresenter_Factory.newChargeOffCheckPresenter());
    }

    private OrderDoctorEvaluatePresenter getOrderDoctorEvaluatePresenter() {
        return injectOrderDoctorEvaluatePresenter(OrderDoctorEvaluatePresenter_Factory.newOrderDoctorEvaluatePresenter());
    }

    private OrderProductRefundPresenter getOrderProductRefundPresenter() {
        return injectOrderProductRefundPresenter(OrderProductRefundPresenter_Factory.newOrderProductRefundPresenter());
    }

    /**
     * MallPresenter is the only caller, through injectMallPresenter.
     */
    private ShoppingServiceImpl getShoppingServiceImpl() {
        return injectShoppingServiceImpl(ShoppingServiceImpl_Factory.newShoppingServiceImpl());
    }

    /**
     * Like getShoppingServiceImpl, reached only while building a MallPresenter; each call creates
     * a separate DoctorRepository.
     */
    private DoctorServiceImpl getDoctorServiceImpl() {
        return injectDoctorServiceImpl(DoctorServiceImpl_Factory.newDoctorServiceImpl());
    }

    private MallPresenter getMallPresenter() {
        return injectMallPresenter(MallPresenter_Factory.newMallPresenter());
    }

    /**
     * Supplies the presenter for ReceiveWriteOffsActivity, its only consumer in this class.
     */
    private ChargeOffWinGoodPresenter getChargeOffWinGoodPresenter() {
        return injectChargeOffWinGoodPresenter(ChargeOffWinGoodPresenter_Factory.newChargeOffWinGoodPresenter());
    }

    /**
     * Supplies ChargeOffIntegralFragment's presenter, wired with the same base fields plus an
     * order service as the other charge-off presenters.
     */
    private ChargeOffIntegralPresenter getChargeOffIntegralPresenter() {
        return injectChargeOffIntegralPresenter(
                ChargeOffIntegralPresenter_Factory.newChargeOffIntegralPresenter());
    }

    /**
     * Copies only the ActivityComponent out of the builder and does not keep the builder itself.
     * Later calls on that builder therefore do not change this component.
     */
    private void initialize(final Builder builder) {

        this.activityComponent = builder.activityComponent;
    }

    /**
     * Each public inject overload below forwards to a private helper and ignores its return value,
     * because the helper changes the passed instance in place. Calling inject twice on the same
     * fragment replaces its mPresenter with a newly built one.
     */
    @Override
    public void inject(OrderMallFragment fragment) {
        injectOrderMallFragment(fragment);
    }

    @Override
    public void inject(OrderConfirmActivity activity) {
        injectOrderConfirmActivity(activity);
    }

    @Override
    public void inject(OrderVirtualDetailActivity activity) {
        injectOrderVirtualDetailActivity(activity);
    }

    /**
     * ChargeOffMallFragment gets a ChargeOffMallPresenter; the fragment type and presenter type
     * pair one to one here.
     */
    @Override
    public void inject(ChargeOffMallFragment fragment) {
        injectChargeOffMallFragment(fragment);
    }

    @Override
    public void inject(OrderRealDetailActivity activity) {
        injectOrderRealDetailActivity(activity);
    }

    @Override
    public void inject(OrderEvaluateActivity activity) {
        injectOrderEvaluateActivity(activity);
    }

    @Override
    public void inject(OrderXiDeFragment fragment) {
        injectOrderXiDeFragment(fragment);
    }

    @Override
    public void inject(MyAppointmentActivity activity) {
        injectMyAppointmentActivity(activity);
    }

    @Override
    public void inject(OrderDoctorDetailActivity activity) {
        injectOrderDoctorDetailActivity(activity);
    }

    @Override
    public void inject(ChargeOffDoctorFragment fragment) {
        injectChargeOffDoctorFragment(fragment);
    }

    /**
     * BrushOrderConfirmActivity has no presenter type of its own in this class; its helper reuses
     * getOrderConfirmPresenter.
     */
    @Override
    public void inject(BrushOrderConfirmActivity activity) {
        injectBrushOrderConfirmActivity(activity);
    }

    @Override
    public void inject(ChargeOffActivity activity) {
        injectChargeOffActivity(activity);
    }

    @Override
    public void inject(OrderXiDeDetailActivity activity) {
        injectOrderXiDeDetailActivity(activity);
    }

    /**
     * ChargeOffXiDeFragment is paired with ChargeOffOrderXiDeDetailPresenter through
     * injectChargeOffXiDeFragment.
     */
    @Override
    public void inject(ChargeOffXiDeFragment fragment) {
        injectChargeOffXiDeFragment(fragment);
    }

    @Override
    public void inject(ChargeOffCheckActivity activity) {
        injectChargeOffCheckActivity(activity);
    }

    @Override
    public void inject(OrderDoctorEvaluateActivity activity) {
        injectOrderDoctorEvaluateActivity(activity);
    }

    @Override
    public void inject(OrderProductRefundActivity activity) {
        injectOrderProductRefundActivity(activity);
    }

    @Override
    public void inject(MallFragment fragment) {
        injectMallFragment(fragment);
    }

    /**
     * OrderJiFenFragment is paired with OrderXiDePresenter, the same presenter type used by
     * OrderXiDeFragment.
     */
    @Override
    public void inject(OrderJiFenFragment fragment) {
        injectOrderJiFenFragment(fragment);
    }

    /**
     * ReceiveWriteOffsActivity is paired with ChargeOffWinGoodPresenter.
     */
    @Override
    public void inject(ReceiveWriteOffsActivity activity) {
        injectReceiveWriteOffsActivity(activity);
    }

    @Override
    public void inject(ChargeOffIntegralFragment fragment) {
        injectChargeOffIntegralFragment(fragment);
    }

    /**
     * Sets the repository through the MembersInjector after the factory has constructed the
     * service. The repository is created with new here, so every service built by
     * getOrderServiceImpl owns a distinct OrderRepository.
     */
    private OrderServiceImpl injectOrderServiceImpl(OrderServiceImpl instance) {
        OrderServiceImpl_MembersInjector.injectRepository(instance, new OrderRepository());
        return instance;
    }

    private OrderMallPresenter injectOrderMallPresenter(OrderMallPresenter instance) {
        // Base fields come first. The lifecycle provider is read from activityComponent at this
        // moment, not at build time. If it comes back null, checkNotNull throws
        // NullPointerException with the given message. That aborts the inject call before the
        // fragment's mPresenter is touched.
        BasePresenter_MembersInjector.injectLifecycleProvider(
                instance,
                Preconditions.checkNotNull(
                        activityComponent.lifecycleProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        // The context follows the same rule. A null context stops the call after the lifecycle
        // provider has been set on a presenter that is then discarded.
        BasePresenter_MembersInjector.injectContext(
                instance,
                Preconditions.checkNotNull(
                        activityComponent.context(),
                        "Cannot return null from a non-@Nullable component method"));
        // Calls getOrderServiceImpl, so this presenter receives a freshly built service and
        // repository rather than one shared with another screen.
        OrderMallPresenter_MembersInjector.injectOrderServiceImpl(instance, getOrderServiceImpl());
        return instance;
    }

    private OrderMallFragment injectOrderMallFragment(OrderMallFragment instance) {
        // The fragment's mPresenter is assigned only after the presenter is fully wired. A failure
        // in any earlier step leaves whatever mPresenter the fragment had before.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getOrderMallPresenter());
        return instance;
    }

    /**
     * Same shape as injectOrderServiceImpl: one setter call with a repository created on the spot.
     */
    private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
        UserServiceImpl_MembersInjector.injectRepository(instance, new UserRepository());
        return instance;
    }

    /**
     * Worked trace for one inject(OrderConfirmActivity) call. It creates one presenter, one
     * OrderServiceImpl with one OrderRepository, and one UserServiceImpl with one UserRepository:
     * five new objects in total, plus two reads from activityComponent.
     */
    private OrderConfirmPresenter injectOrderConfirmPresenter(OrderConfirmPresenter instance) {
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
        // Order service is set before the user service here; injectChargeOffCheckPresenter sets
        // the same two in the opposite order.
        OrderConfirmPresenter_MembersInjector.injectOrderServiceImpl(instance, getOrderServiceImpl());
        // Second service dependency, built by getUserServiceImpl with its own UserRepository.
        OrderConfirmPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
        return instance;
    }

    private OrderConfirmActivity injectOrderConfirmActivity(OrderConfirmActivity instance) {
        // Every activity helper in this class sets its presenter through
        // BaseMvpActivity_MembersInjector.injectMPresenter. Every fragment helper uses the
        // BaseMvpFragment counterpart.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderConfirmPresenter());
        return instance;
    }

    private OrderVirtualDetailPresenter injectOrderVirtualDetailPresenter(
            OrderVirtualDetailPresenter instance) {
        // Same sequence as the other single-service presenters: lifecycle provider, then context,
        // then one order service. A null from activityComponent stops it at the first or second
        // step.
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
        OrderVirtualDetailPresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private OrderVirtualDetailActivity injectOrderVirtualDetailActivity(
            OrderVirtualDetailActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(
                instance, getOrderVirtualDetailPresenter());
        return instance;
    }

    /**
     * ChargeOffMallPresenter differs from OrderMallPresenter only in type; both are given the
     * lifecycle provider, context and a new order service.
     */
    private ChargeOffMallPresenter injectChargeOffMallPresenter(ChargeOffMallPresenter instance) {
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
        ChargeOffMallPresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private ChargeOffMallFragment injectChargeOffMallFragment(ChargeOffMallFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getChargeOffMallPresenter());
        return instance;
    }

    /**
     * Wiring for the real-order detail screen follows the same three steps, each reading
     * activityComponent afresh.
     */
    private OrderRealDetailPresenter injectOrderRealDetailPresenter(
            OrderRealDetailPresenter instance) {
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
        OrderRealDetailPresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private OrderRealDetailActivity injectOrderRealDetailActivity(OrderRealDetailActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderRealDetailPresenter());
        return instance;
    }

    /**
     * The evaluate presenter needs nothing beyond the base fields and an order service.
     */
    private OrderEvaluatePresenter injectOrderEvaluatePresenter(OrderEvaluatePresenter instance) {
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
        OrderEvaluatePresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private OrderEvaluateActivity injectOrderEvaluateActivity(OrderEvaluateActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderEvaluatePresenter());
        return instance;
    }

    /**
     * Built once per call for each of OrderXiDeFragment and OrderJiFenFragment, so those two
     * fragments never share presenter state.
     */
    private OrderXiDePresenter injectOrderXiDePresenter(OrderXiDePresenter instance) {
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
        OrderXiDePresenter_MembersInjector.injectOrderServiceImpl(instance, getOrderServiceImpl());
        return instance;
    }

    private OrderXiDeFragment injectOrderXiDeFragment(OrderXiDeFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getOrderXiDePresenter());
        return instance;
    }

    /**
     * MyAppointmentActivity's presenter uses the order service too, so it reaches an
     * OrderRepository like most screens here.
     */
    private MyAppointmentPresenter injectMyAppointmentPresenter(MyAppointmentPresenter instance) {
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
        MyAppointmentPresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private MyAppointmentActivity injectMyAppointmentActivity(MyAppointmentActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyAppointmentPresenter());
        return instance;
    }

    /**
     * Wiring for the doctor detail screen: base fields from activityComponent, then a new order
     * service.
     */
    private OrderDoctorDetailPresenter injectOrderDoctorDetailPresenter(
            OrderDoctorDetailPresenter instance) {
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
        OrderDoctorDetailPresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private OrderDoctorDetailActivity injectOrderDoctorDetailActivity(
            OrderDoctorDetailActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderDoctorDetailPresenter());
        return instance;
    }

    /**
     * ChargeOffDoctorFragment's presenter gets the same dependencies as the other charge-off
     * fragment presenters.
     */
    private ChargeOffDoctorPresenter injectChargeOffDoctorPresenter(
            ChargeOffDoctorPresenter instance) {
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
        ChargeOffDoctorPresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private ChargeOffDoctorFragment injectChargeOffDoctorFragment(ChargeOffDoctorFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getChargeOffDoctorPresenter());
        return instance;
    }

    /**
     * Reuses getOrderConfirmPresenter, so a BrushOrderConfirmActivity ends up with the same
     * dependencies as OrderConfirmActivity: order and user services, each with its own repository.
     */
    private BrushOrderConfirmActivity injectBrushOrderConfirmActivity(
            BrushOrderConfirmActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderConfirmPresenter());
        return instance;
    }

    /**
     * ChargeOffActivity's presenter: base fields plus one order service, read and built at inject
     * time.
     */
    private ChargeOffPresenter injectChargeOffPresenter(ChargeOffPresenter instance) {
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
        ChargeOffPresenter_MembersInjector.injectOrderServiceImpl(instance, getOrderServiceImpl());
        return instance;
    }

    private ChargeOffActivity injectChargeOffActivity(ChargeOffActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getChargeOffPresenter());
        return instance;
    }

    /**
     * The XiDe detail presenter has the same dependencies as OrderXiDePresenter, but it is a
     * separate type and serves only OrderXiDeDetailActivity.
     */
    private OrderXiDeDetailPresenter injectOrderXiDeDetailPresenter(
            OrderXiDeDetailPresenter instance) {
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
        OrderXiDeDetailPresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private OrderXiDeDetailActivity injectOrderXiDeDetailActivity(
            OrderXiDeDetailActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderXiDeDetailPresenter());
        return instance;
    }

    /**
     * Built only for ChargeOffXiDeFragment. Its lifecycle provider and context still come from the
     * ActivityComponent the component was built with.
     */
    private ChargeOffOrderXiDeDetailPresenter injectChargeOffOrderXiDeDetailPresenter(
            ChargeOffOrderXiDeDetailPresenter instance) {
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
        ChargeOffOrderXiDeDetailPresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private ChargeOffXiDeFragment injectChargeOffXiDeFragment(ChargeOffXiDeFragment instance) {
        // The fragment receives a ChargeOffOrderXiDeDetailPresenter, not a presenter named after
        // the fragment itself.
        BaseMvpFragment_MembersInjector.injectMPresenter(
                instance, getChargeOffOrderXiDeDetailPresenter());
        return instance;
    }

    /**
     * Besides the base fields, this presenter needs two services, so one
     * inject(ChargeOffCheckActivity) call creates a presenter, two services and two repositories.
     */
    private ChargeOffCheckPresenter injectChargeOffCheckPresenter(ChargeOffCheckPresenter instance) {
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
        // Unlike injectOrderConfirmPresenter, the user service is injected before the order
        // service. Both come from fresh getter calls.
        ChargeOffCheckPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
        ChargeOffCheckPresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private ChargeOffCheckActivity injectChargeOffCheckActivity(ChargeOffCheckActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getChargeOffCheckPresenter());
        return instance;
    }

    /**
     * The doctor evaluate presenter follows the single-service pattern, like
     * OrderEvaluatePresenter.
     */
    private OrderDoctorEvaluatePresenter injectOrderDoctorEvaluatePresenter(
            OrderDoctorEvaluatePresenter instance) {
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
        OrderDoctorEvaluatePresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private OrderDoctorEvaluateActivity injectOrderDoctorEvaluateActivity(
            OrderDoctorEvaluateActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderDoctorEvaluatePresenter());
        return instance;
    }

    /**
     * The refund presenter gets its order service the same way; it serves only
     * OrderProductRefundActivity.
     */
    private OrderProductRefundPresenter injectOrderProductRefundPresenter(
            OrderProductRefundPresenter instance) {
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
        OrderProductRefundPresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private OrderProductRefundActivity injectOrderProductRefundActivity(
            OrderProductRefundActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderProductRefundPresenter());
        return instance;
    }

    /**
     * Gives the shopping service a new ShoppingRepository on each call.
     */
    private ShoppingServiceImpl injectShoppingServiceImpl(ShoppingServiceImpl instance) {
        ShoppingServiceImpl_MembersInjector.injectRepository(instance, new ShoppingRepository());
        return instance;
    }

    /**
     * Gives the doctor service a new DoctorRepository on each call, independent of any other
     * screen's repository.
     */
    private DoctorServiceImpl injectDoctorServiceImpl(DoctorServiceImpl instance) {
        DoctorServiceImpl_MembersInjector.injectRepository(instance, new DoctorRepository());
        return instance;
    }

    /**
     * The one presenter here without an order service. It gets a shopping service and a doctor
     * service, so a MallFragment inject builds a presenter, two services and two repositories.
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
        // Shopping service first, then doctor service. Each getter builds its whole chain before
        // the setter runs.
        MallPresenter_MembersInjector.injectShoppingServiceImpl(instance, getShoppingServiceImpl());
        MallPresenter_MembersInjector.injectDoctorServiceImpl(instance, getDoctorServiceImpl());
        return instance;
    }

    private MallFragment injectMallFragment(MallFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getMallPresenter());
        return instance;
    }

    private OrderJiFenFragment injectOrderJiFenFragment(OrderJiFenFragment instance) {
        // Same getter as injectOrderXiDeFragment, so OrderJiFenFragment and OrderXiDeFragment get
        // presenters of one type but separate instances.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getOrderXiDePresenter());
        return instance;
    }

    /**
     * Charge-off presenter for ReceiveWriteOffsActivity, wired with the base fields and a new
     * order service.
     */
    private ChargeOffWinGoodPresenter injectChargeOffWinGoodPresenter(
            ChargeOffWinGoodPresenter instance) {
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
        ChargeOffWinGoodPresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private ReceiveWriteOffsActivity injectReceiveWriteOffsActivity(
            ReceiveWriteOffsActivity instance) {
        // Sets ReceiveWriteOffsActivity's mPresenter to a ChargeOffWinGoodPresenter.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getChargeOffWinGoodPresenter());
        return instance;
    }

    /**
     * Last presenter wiring in the class; same three steps as the other charge-off presenters.
     */
    private ChargeOffIntegralPresenter injectChargeOffIntegralPresenter(
            ChargeOffIntegralPresenter instance) {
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
        ChargeOffIntegralPresenter_MembersInjector.injectOrderServiceImpl(
                instance, getOrderServiceImpl());
        return instance;
    }

    private ChargeOffIntegralFragment injectChargeOffIntegralFragment(
            ChargeOffIntegralFragment instance) {
        // Like every fragment helper, this sets mPresenter through BaseMvpFragment_MembersInjector
        // and returns the fragment unchanged otherwise.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, getChargeOffIntegralPresenter());
        return instance;
    }

    /**
     * Collects the one dependency this component needs. Calling build more than once yields
     * separate components that share the same ActivityComponent.
     */
    public static final class Builder {
        /**
         * Stays null until activityComponent(...) is called; build checks it before constructing
         * anything.
         */
        private ActivityComponent activityComponent;

        /**
         * Private so builders come only from DaggerOrderComponent.builder().
         */
        private Builder() {
        }

        public OrderComponent build() {
            // Fails fast with an IllegalStateException naming the ActivityComponent class when the
            // setter was never called. Without this check, the first presenter construction would
            // fail later inside an inject call.
            if (activityComponent == null) {
                throw new IllegalStateException(
                        ActivityComponent.class.getCanonicalName() + " must be set");
            }
            // Hands this builder to the constructor, which reads activityComponent once through
            // initialize.
            return new DaggerOrderComponent(this);
        }


        @Deprecated
        public Builder orderModule(OrderModule orderModule) {
            Preconditions.checkNotNull(orderModule);
            return this;
        }


        public Builder activityComponent(ActivityComponent activityComponent) {
            // Rejects null at once with NullPointerException, so build's null check only catches
            // the case where this setter was never called. Calling it again replaces the earlier
            // value; it returns this so the calls can be chained.
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }
}
