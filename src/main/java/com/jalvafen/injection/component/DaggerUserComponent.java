/*
 * Wires presenters into screens: each public inject call takes an activity or fragment, builds a
 * fresh presenter, fills it with the lifecycle provider and context read from the one shared
 * ActivityComponent field, adds one or more service objects, and stores the presenter in the
 * screen's base-class field. Services are built the same way, each receiving a newly constructed
 * repository, so nothing is cached and every injection produces a new object graph. The component
 * can only be obtained through the nested Builder, whose build call refuses to proceed until an
 * ActivityComponent has been supplied. Some screens reuse another screen's presenter type, and
 * screens based on the photo-taking activity or on the MVP fragment go through their own
 * base-class injectors.
 */
package com.jalvafen.injection.component;

import com.prinoza.baselibrary.presenter.BasePresenter_MembersInjector;
import com.kotlin.base.injection.component.ActivityComponent;
import com.jalvafen.MainActivity;
import com.jalvafen.activity.AddAddressActivity;
import com.jalvafen.activity.AddBankCardActivity;
import com.jalvafen.activity.AddRecordActivity;
import com.jalvafen.activity.AdvActivity;
import com.jalvafen.activity.ApplyForDistributionActivity;
import com.jalvafen.activity.AttentionUserDiaryActivity;
import com.jalvafen.activity.BankCardActivity;
import com.jalvafen.activity.BillDetailActivity;
import com.jalvafen.activity.BindAliAccountActivity;
import com.jalvafen.activity.BindMobileActivity;
import com.jalvafen.activity.BusinessApplyStatusActivity;
import com.jalvafen.activity.BusinessAptitudeApplyActivity;
import com.jalvafen.activity.CertificationActivity;
import com.jalvafen.activity.ChangeNickNameActivity;
import com.jalvafen.activity.ChargeOffCheckActivity;
import com.jalvafen.activity.CheckActivity;
import com.jalvafen.activity.CheckDetailActivity;
import com.jalvafen.activity.ChoseAddressActivity;
import com.jalvafen.activity.DistributionCentreActivity;
import com.jalvafen.activity.FeedBackActivity;
import com.jalvafen.activity.FeedBackNewActivity;
import com.jalvafen.activity.ForgetPasswordSecondActivity;
import com.jalvafen.activity.InputCodeActivity;
import com.jalvafen.activity.InviteFriendActivity;
import com.jalvafen.activity.LoginActivity;
import com.jalvafen.activity.MakeCoinActivity;
import com.jalvafen.activity.MakeJifenActivity;
import com.jalvafen.activity.MyActionActivity;
import com.jalvafen.activity.MyDiaryActivity;
import com.jalvafen.activity.MyRecordActivity;
import com.jalvafen.activity.MyWishActivity;
import com.jalvafen.activity.PayPasswordActivity;
import com.jalvafen.activity.QRCodeScanActivity;
import com.jalvafen.activity.RegisterActivity;
import com.jalvafen.activity.ReleaseDiaryActivity;
import com.jalvafen.activity.ReleaseZhongCaoActivity;
import com.jalvafen.activity.ReportNoticeActivity;
import com.jalvafen.activity.SetNewPwdActivity;
import com.jalvafen.activity.SettingActivity;
import com.jalvafen.activity.SplashActivity;
import com.jalvafen.activity.SystemNoticeActivity;
import com.jalvafen.activity.WalletActivity;
import com.jalvafen.activity.WalletBillActivity;
import com.jalvafen.activity.WithdrawActivity;
import com.jalvafen.activity.WithdrawRecordActivity;
import com.jalvafen.activity.WithdrawRecordDetailActivity;
import com.jalvafen.activity.XiDeCoinActivity;
import com.jalvafen.activity.ZhongCaoChoseProductActivity;
import com.jalvafen.data.repository.DoctorRepository;
import com.jalvafen.data.repository.HappyRepository;
import com.jalvafen.data.repository.InformationRepository;
import com.jalvafen.data.repository.LuckDrawRepository;
import com.jalvafen.data.repository.OrderRepository;
import com.jalvafen.data.repository.ShoppingRepository;
import com.jalvafen.data.repository.UserRepository;
import com.jalvafen.fragment.AttentionDiaryFragment;
import com.jalvafen.fragment.AttentionDoctorFragment;
import com.jalvafen.fragment.AttentionNewsFragment;
import com.jalvafen.fragment.AttentionProductFragment;
import com.jalvafen.fragment.AttentionUserFragment;
import com.jalvafen.fragment.InvitationRankFragment;
import com.jalvafen.fragment.MineFragment;
import com.jalvafen.fragment.MyInvitationFragment;
import com.jalvafen.injection.module.UserModule;
import com.jalvafen.presenter.AddAddressPresenter;
import com.jalvafen.presenter.AddAddressPresenter_Factory;
import com.jalvafen.presenter.AddAddressPresenter_MembersInjector;
import com.jalvafen.presenter.AddBankCardPresenter;
import com.jalvafen.presenter.AddBankCardPresenter_Factory;
import com.jalvafen.presenter.AddBankCardPresenter_MembersInjector;
import com.jalvafen.presenter.AddRecordPresenter;
import com.jalvafen.presenter.AddRecordPresenter_Factory;
import com.jalvafen.presenter.AddRecordPresenter_MembersInjector;
import com.jalvafen.presenter.AdvPresenter;
import com.jalvafen.presenter.AdvPresenter_Factory;
import com.jalvafen.presenter.AdvPresenter_MembersInjector;
import com.jalvafen.presenter.ApplyFoBusinessPresenter;
import com.jalvafen.presenter.ApplyFoBusinessPresenter_Factory;
import com.jalvafen.presenter.ApplyFoBusinessPresenter_MembersInjector;
import com.jalvafen.presenter.ApplyForDistributionPresenter;
import com.jalvafen.presenter.ApplyForDistributionPresenter_Factory;
import com.jalvafen.presenter.ApplyForDistributionPresenter_MembersInjector;
import com.jalvafen.presenter.AttentionDiaryPresenter;
import com.jalvafen.presenter.AttentionDiaryPresenter_Factory;
import com.jalvafen.presenter.AttentionDiaryPresenter_MembersInjector;
import com.jalvafen.presenter.AttentionDoctorPresenter;
import com.jalvafen.presenter.AttentionDoctorPresenter_Factory;
import com.jalvafen.presenter.AttentionDoctorPresenter_MembersInjector;
import com.jalvafen.presenter.AttentionNewsPresenter;
import com.jalvafen.presenter.AttentionNewsPresenter_Factory;
import com.jalvafen.presenter.AttentionNewsPresenter_MembersInjector;
import com.jalvafen.presenter.AttentionProductPresenter;
import com.jalvafen.presenter.AttentionProductPresenter_Factory;
import com.jalvafen.presenter.AttentionProductPresenter_MembersInjector;
import com.jalvafen.presenter.AttentionUserDiaryPresenter;
import com.jalvafen.presenter.AttentionUserDiaryPresenter_Factory;
import com.jalvafen.presenter.AttentionUserDiaryPresenter_MembersInjector;
import com.jalvafen.presenter.AttentionUserPresenter;
import com.jalvafen.presenter.AttentionUserPresenter_Factory;
import com.jalvafen.presenter.AttentionUserPresenter_MembersInjector;
import com.jalvafen.presenter.BankCardPresenter;
import com.jalvafen.presenter.BankCardPresenter_Factory;
import com.jalvafen.presenter.BankCardPresenter_MembersInjector;
import com.jalvafen.presenter.BillDetailPresenter;
import com.jalvafen.presenter.BillDetailPresenter_Factory;
import com.jalvafen.presenter.BillDetailPresenter_MembersInjector;
import com.jalvafen.presenter.BindAliAccountPresenter;
import com.jalvafen.presenter.BindAliAccountPresenter_Factory;
import com.jalvafen.presenter.BindAliAccountPresenter_MembersInjector;
import com.jalvafen.presenter.BusinessApplyStatusPresenter;
import com.jalvafen.presenter.BusinessApplyStatusPresenter_Factory;
import com.jalvafen.presenter.BusinessApplyStatusPresenter_MembersInjector;
import com.jalvafen.presenter.CertificationPresenter;
import com.jalvafen.presenter.CertificationPresenter_Factory;
import com.jalvafen.presenter.CertificationPresenter_MembersInjector;
import com.jalvafen.presenter.ChangeNicknamePresenter;
import com.jalvafen.presenter.ChangeNicknamePresenter_Factory;
import com.jalvafen.presenter.ChangeNicknamePresenter_MembersInjector;
import com.jalvafen.presenter.ChargeOffCheckPresenter;
import com.jalvafen.presenter.ChargeOffCheckPresenter_Factory;
import com.jalvafen.presenter.ChargeOffCheckPresenter_MembersInjector;
import com.jalvafen.presenter.CheckDetailPresenter;
import com.jalvafen.presenter.CheckDetailPresenter_Factory;
import com.jalvafen.presenter.CheckDetailPresenter_MembersInjector;
import com.jalvafen.presenter.CheckPresenter;
import com.jalvafen.presenter.CheckPresenter_Factory;
import com.jalvafen.presenter.CheckPresenter_MembersInjector;
import com.jalvafen.presenter.ChoseAddressPresenter;
import com.jalvafen.presenter.ChoseAddressPresenter_Factory;
import com.jalvafen.presenter.ChoseAddressPresenter_MembersInjector;
import com.jalvafen.presenter.DistributionCentrePresenter;
import com.jalvafen.presenter.DistributionCentrePresenter_Factory;
import com.jalvafen.presenter.DistributionCentrePresenter_MembersInjector;
import com.jalvafen.presenter.FeedbackPresenter;
import com.jalvafen.presenter.FeedbackPresenter_Factory;
import com.jalvafen.presenter.FeedbackPresenter_MembersInjector;
import com.jalvafen.presenter.ForgetPasswordSecondPresenter;
import com.jalvafen.presenter.ForgetPasswordSecondPresenter_Factory;
import com.jalvafen.presenter.ForgetPasswordSecondPresenter_MembersInjector;
import com.jalvafen.presenter.InputCodePresenter;
import com.jalvafen.presenter.InputCodePresenter_Factory;
import com.jalvafen.presenter.InputCodePresenter_MembersInjector;
import com.jalvafen.presenter.InvitationRankPresenter;
import com.jalvafen.presenter.InvitationRankPresenter_Factory;
import com.jalvafen.presenter.InvitationRankPresenter_MembersInjector;
import com.jalvafen.presenter.InviteFriendPresenter;
import com.jalvafen.presenter.InviteFriendPresenter_Factory;
import com.jalvafen.presenter.InviteFriendPresenter_MembersInjector;
import com.jalvafen.presenter.LoginPresenter;
import com.jalvafen.presenter.LoginPresenter_Factory;
import com.jalvafen.presenter.LoginPresenter_MembersInjector;
import com.jalvafen.presenter.MainPresenter;
import com.jalvafen.presenter.MainPresenter_Factory;
import com.jalvafen.presenter.MainPresenter_MembersInjector;
import com.jalvafen.presenter.MakeCoinPresenter;
import com.jalvafen.presenter.MakeCoinPresenter_Factory;
import com.jalvafen.presenter.MakeCoinPresenter_MembersInjector;
import com.jalvafen.presenter.MinePresenter;
import com.jalvafen.presenter.MinePresenter_Factory;
import com.jalvafen.presenter.MinePresenter_MembersInjector;
import com.jalvafen.presenter.MyActionPresenter;
import com.jalvafen.presenter.MyActionPresenter_Factory;
import com.jalvafen.presenter.MyActionPresenter_MembersInjector;
import com.jalvafen.presenter.MyDiaryPresenter;
import com.jalvafen.presenter.MyDiaryPresenter_Factory;
import com.jalvafen.presenter.MyDiaryPresenter_MembersInjector;
import com.jalvafen.presenter.MyInvitationPresenter;
import com.jalvafen.presenter.MyInvitationPresenter_Factory;
import com.jalvafen.presenter.MyInvitationPresenter_MembersInjector;
import com.jalvafen.presenter.MyRecordPresenter;
import com.jalvafen.presenter.MyRecordPresenter_Factory;
import com.jalvafen.presenter.MyRecordPresenter_MembersInjector;
import com.jalvafen.presenter.MyWishPresenter;
import com.jalvafen.presenter.MyWishPresenter_Factory;
import com.jalvafen.presenter.MyWishPresenter_MembersInjector;
import com.jalvafen.presenter.PayPasswordPresenter;
import com.jalvafen.presenter.PayPasswordPresenter_Factory;
import com.jalvafen.presenter.PayPasswordPresenter_MembersInjector;
import com.jalvafen.presenter.QRCodeScanPresenter;
import com.jalvafen.presenter.QRCodeScanPresenter_Factory;
import com.jalvafen.presenter.QRCodeScanPresenter_MembersInjector;
import com.jalvafen.presenter.RegisterPresenter;
import com.jalvafen.presenter.RegisterPresenter_Factory;
import com.jalvafen.presenter.RegisterPresenter_MembersInjector;
import com.jalvafen.presenter.ReleaseDiaryPresenter;
import com.jalvafen.presenter.ReleaseDiaryPresenter_Factory;
import com.jalvafen.presenter.ReleaseDiaryPresenter_MembersInjector;
import com.jalvafen.presenter.ReleaseZhongCaoPresenter;
import com.jalvafen.presenter.ReleaseZhongCaoPresenter_Factory;
import com.jalvafen.presenter.ReleaseZhongCaoPresenter_MembersInjector;
import com.jalvafen.presenter.SetNewPwdPresenter;
import com.jalvafen.presenter.SetNewPwdPresenter_Factory;
import com.jalvafen.presenter.SetNewPwdPresenter_MembersInjector;
import com.jalvafen.presenter.SplashPresenter;
import com.jalvafen.presenter.SplashPresenter_Factory;
import com.jalvafen.presenter.SplashPresenter_MembersInjector;
import com.jalvafen.presenter.SystemNoticePresenter;
import com.jalvafen.presenter.SystemNoticePresenter_Factory;
import com.jalvafen.presenter.SystemNoticePresenter_MembersInjector;
import com.jalvafen.presenter.UpdateHeadPicPresenter;
import com.jalvafen.presenter.UpdateHeadPicPresenter_Factory;
import com.jalvafen.presenter.UpdateHeadPicPresenter_MembersInjector;
import com.jalvafen.presenter.WalletBillPresenter;
import com.jalvafen.presenter.WalletBillPresenter_Factory;
import com.jalvafen.presenter.WalletBillPresenter_MembersInjector;
import com.jalvafen.presenter.WalletPresenter;
import com.jalvafen.presenter.WalletPresenter_Factory;
import com.jalvafen.presenter.WalletPresenter_MembersInjector;
import com.jalvafen.presenter.WithdrawDetailPresenter;
import com.jalvafen.presenter.WithdrawDetailPresenter_Factory;
import com.jalvafen.presenter.WithdrawDetailPresenter_MembersInjector;
import com.jalvafen.presenter.WithdrawPresenter;
import com.jalvafen.presenter.WithdrawPresenter_Factory;
import com.jalvafen.presenter.WithdrawPresenter_MembersInjector;
import com.jalvafen.presenter.WithdrawRecordPresenter;
import com.jalvafen.presenter.WithdrawRecordPresenter_Factory;
import com.jalvafen.presenter.WithdrawRecordPresenter_MembersInjector;
import com.jalvafen.presenter.XiDeCoinPresenter;
import com.jalvafen.presenter.XiDeCoinPresenter_Factory;
import com.jalvafen.presenter.XiDeCoinPresenter_MembersInjector;
import com.jalvafen.presenter.ZhongCaoChoseProductPresenter;
import com.jalvafen.presenter.ZhongCaoChoseProductPresenter_Factory;
import com.jalvafen.presenter.ZhongCaoChoseProductPresenter_MembersInjector;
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
 * Implements UserComponent by sending each overloaded inject method to a private helper. The
 * helpers form a chain from screen to presenter to service to repository, with the get methods as
 * the links that construct and fill each level. Nothing here holds a built object between calls,
 * so the component itself carries no per-screen state.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Source of the lifecycle provider and context for every presenter. It is set once in initialize
   * and never reassigned, and build has already rejected a missing value, so dereferencing it in
   * the helpers cannot fail on the field itself. It is queried again on every presenter build, so
   * a presenter gets whatever the ActivityComponent returns at that moment.
   */
  private ActivityComponent activityComponent;

  /**
   * Private so that instances only come from Builder.build, which has already checked that the
   * ActivityComponent is present.
   */
  private DaggerUserComponent(Builder builder) {
    // Copies the builder's reference into this object. After this the builder can be changed or
    // dropped without affecting the component.
    initialize(builder);
  }

  /**
   * Entry point. Callers chain activityComponent(...) and then build(); leaving out
   * activityComponent makes build throw IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Requested by every presenter helper except the wish presenter's. Each call makes a new
   * UserServiceImpl and a new UserRepository, so no two presenters, and no two injections of the
   * same screen, share a user service.
   */
  private UserServiceImpl getUserServiceImpl() {
    return injectUserServiceImpl(UserServiceImpl_Factory.newUserServiceImpl());
  }

  /**
   * Shared by LoginActivity and BindMobileActivity. Each of those screens still gets its own
   * instance, because the result is not stored anywhere.
   */
  private LoginPresenter getLoginPresenter() {
    // The factory call only constructs the presenter. The matching inject helper then sets its
    // fields and returns the same object, so the getter hands back a fully filled presenter.
    return injectLoginPresenter(LoginPresenter_Factory.newLoginPresenter());
  }

  private RegisterPresenter getRegisterPresenter() {
    return injectRegisterPresenter(RegisterPresenter_Factory.newRegisterPresenter());
  }

  private InputCodePresenter getInputCodePresenter() {
    return injectInputCodePresenter(InputCodePresenter_Factory.newInputCodePresenter());
  }

  private SetNewPwdPresenter getSetNewPwdPresenter() {
    return injectSetNewPwdPresenter(SetNewPwdPresenter_Factory.newSetNewPwdPresenter());
  }

  private CertificationPresenter getCertificationPresenter() {
    return injectCertificationPresenter(CertificationPresenter_Factory.newCertificationPresenter());
  }

  private ChangeNicknamePresenter getChangeNicknamePresenter() {
    return injectChangeNicknamePresenter(ChangeNicknamePresenter_Factory.newChangeNicknamePresenter());
  }

  private AddBankCardPresenter getAddBankCardPresenter() {
    return injectAddBankCardPresenter(AddBankCardPresenter_Factory.newAddBankCardPresenter());
  }

  private BindAliAccountPresenter getBindAliAccountPresenter() {
    return injectBindAliAccountPresenter(BindAliAccountPresenter_Factory.newBindAliAccountPresenter());
  }

  /**
   * Used by both MakeCoinActivity and MakeJifenActivity. The second of these has no presenter of
   * its own in this component.
   */
  private MakeCoinPresenter getMakeCoinPresenter() {
    return injectMakeCoinPresenter(MakeCoinPresenter_Factory.newMakeCoinPresenter());
  }

  private AddAddressPresenter getAddAddressPresenter() {
    return injectAddAddressPresenter(AddAddressPresenter_Factory.newAddAddressPresenter());
  }

  private ChoseAddressPresenter getChoseAddressPresenter() {
    return injectChoseAddressPresenter(ChoseAddressPresenter_Factory.newChoseAddressPresenter());
  }

  private MyDiaryPresenter getMyDiaryPresenter() {
    return injectMyDiaryPresenter(MyDiaryPresenter_Factory.newMyDiaryPresenter());
  }

  /**
   * Requested by three presenter helpers: attention-product, mine and wish. Each request builds a
   * separate service and ShoppingRepository pair.
   */
  private ShoppingServiceImpl getShoppingServiceImpl() {
    return injectShoppingServiceImpl(ShoppingServiceImpl_Factory.newShoppingServiceImpl());
  }

  private AttentionProductPresenter getAttentionProductPresenter() {
    return injectAttentionProductPresenter(AttentionProductPresenter_Factory.newAttentionProductPresenter());
  }

  private BankCardPresenter getBankCardPresenter() {
    return injectBankCardPresenter(BankCardPresenter_Factory.newBankCardPresenter());
  }

  private CheckPresenter getCheckPresenter() {
    return injectCheckPresenter(CheckPresenter_Factory.newCheckPresenter());
  }

  private WithdrawPresenter getWithdrawPresenter() {
    return injectWithdrawPresenter(WithdrawPresenter_Factory.newWithdrawPresenter());
  }

  private AttentionNewsPresenter getAttentionNewsPresenter() {
    return injectAttentionNewsPresenter(AttentionNewsPresenter_Factory.newAttentionNewsPresenter());
  }

  private WalletBillPresenter getWalletBillPresenter() {
    return injectWalletBillPresenter(WalletBillPresenter_Factory.newWalletBillPresenter());
  }

  private BillDetailPresenter getBillDetailPresenter() {
    return injectBillDetailPresenter(BillDetailPresenter_Factory.newBillDetailPresenter());
  }

  private WithdrawRecordPresenter getWithdrawRecordPresenter() {
    return injectWithdrawRecordPresenter(WithdrawRecordPresenter_Factory.newWithdrawRecordPresenter());
  }

  /**
   * Consumed by WithdrawRecordDetailActivity; the screen and presenter names differ, so search by
   * this getter rather than by screen name when tracing that screen.
   */
  private WithdrawDetailPresenter getWithdrawDetailPresenter() {
    return injectWithdrawDetailPresenter(WithdrawDetailPresenter_Factory.newWithdrawDetailPresenter());
  }

  /**
   * Backs both the attention-user and attention-diary presenters, each with its own
   * HappyRepository.
   */
  private HappyServiceImpl getHappyServiceImpl() {
    return injectHappyServiceImpl(HappyServiceImpl_Factory.newHappyServiceImpl());
  }

  private AttentionUserPresenter getAttentionUserPresenter() {
    return injectAttentionUserPresenter(AttentionUserPresenter_Factory.newAttentionUserPresenter());
  }

  private ReleaseDiaryPresenter getReleaseDiaryPresenter() {
    return injectReleaseDiaryPresenter(ReleaseDiaryPresenter_Factory.newReleaseDiaryPresenter());
  }

  private AddRecordPresenter getAddRecordPresenter() {
    return injectAddRecordPresenter(AddRecordPresenter_Factory.newAddRecordPresenter());
  }

  /**
   * Called by two helpers, for the report-notice and system-notice screens. Both receive the same
   * presenter type but distinct instances.
   */
  private SystemNoticePresenter getSystemNoticePresenter() {
    return injectSystemNoticePresenter(SystemNoticePresenter_Factory.newSystemNoticePresenter());
  }

  private MyRecordPresenter getMyRecordPresenter() {
    return injectMyRecordPresenter(MyRecordPresenter_Factory.newMyRecordPresenter());
  }

  /**
   * Only the attention-doctor presenter asks for this service.
   */
  private DoctorServiceImpl getDoctorServiceImpl() {
    return injectDoctorServiceImpl(DoctorServiceImpl_Factory.newDoctorServiceImpl());
  }

  private AttentionDoctorPresenter getAttentionDoctorPresenter() {
    return injectAttentionDoctorPresenter(AttentionDoctorPresenter_Factory.newAttentionDoctorPresenter());
  }

  private AttentionDiaryPresenter getAttentionDiaryPresenter() {
    return injectAttentionDiaryPresenter(AttentionDiaryPresenter_Factory.newAttentionDiaryPresenter());
  }

  /**
   * Supplies SettingActivity, which has no presenter named after itself.
   */
  private UpdateHeadPicPresenter getUpdateHeadPicPresenter() {
    return injectUpdateHeadPicPresenter(UpdateHeadPicPresenter_Factory.newUpdateHeadPicPresenter());
  }

  /**
   * One presenter type for both FeedBackActivity and FeedBackNewActivity. A change to
   * FeedbackPresenter's injected fields affects both screens.
   */
  private FeedbackPresenter getFeedbackPresenter() {
    return injectFeedbackPresenter(FeedbackPresenter_Factory.newFeedbackPresenter());
  }

  private ZhongCaoChoseProductPresenter getZhongCaoChoseProductPresenter() {
    return injectZhongCaoChoseProductPresenter(ZhongCaoChoseProductPresenter_Factory.newZhongCaoChoseProductPresenter());
  }

  private ReleaseZhongCaoPresenter getReleaseZhongCaoPresenter() {
    return injectReleaseZhongCaoPresenter(ReleaseZhongCaoPresenter_Factory.newReleaseZhongCaoPresenter());
  }

  private PayPasswordPresenter getPayPasswordPresenter() {
    return injectPayPasswordPresenter(PayPasswordPresenter_Factory.newPayPasswordPresenter());
  }

  private XiDeCoinPresenter getXiDeCoinPresenter() {
    return injectXiDeCoinPresenter(XiDeCoinPresenter_Factory.newXiDeCoinPresenter());
  }

  private ForgetPasswordSecondPresenter getForgetPasswordSecondPresenter() {
    return injectForgetPasswordSecondPresenter(ForgetPasswordSecondPresenter_Factory.newForgetPasswordSecondPresenter());
  }

  private CheckDetailPresenter getCheckDetailPresenter() {
    return injectCheckDetailPresenter(CheckDetailPresenter_Factory.newCheckDetailPresenter());
  }

  private SplashPresenter getSplashPresenter() {
    return injectSplashPresenter(SplashPresenter_Factory.newSplashPresenter());
  }

  private ApplyForDistributionPresenter getApplyForDistributionPresenter() {
    return injectApplyForDistributionPresenter(ApplyForDistributionPresenter_Factory.newApplyForDistributionPresenter());
  }

  /**
   * Supplies BusinessAptitudeApplyActivity, through the take-photo base injector.
   */
  private ApplyFoBusinessPresenter getApplyFoBusinessPresenter() {
    return injectApplyFoBusinessPresenter(ApplyFoBusinessPresenter_Factory.newApplyFoBusinessPresenter());
  }

  private BusinessApplyStatusPresenter getBusinessApplyStatusPresenter() {
    return injectBusinessApplyStatusPresenter(BusinessApplyStatusPresenter_Factory.newBusinessApplyStatusPresenter());
  }

  /**
   * Only the charge-off-check presenter uses this order service.
   */
  private OrderServiceImpl getOrderServiceImpl() {
    return injectOrderServiceImpl(OrderServiceImpl_Factory.newOrderServiceImpl());
  }

  private ChargeOffCheckPresenter getChargeOffCheckPresenter() {
    return injectChargeOffCheckPresenter(ChargeOffCheckPresenter_Factory.newChargeOffCheckPresenter());
  }

  private DistributionCentrePresenter getDistributionCentrePresenter() {
    return injectDistributionCentrePresenter(DistributionCentrePresenter_Factory.newDistributionCentrePresenter());
  }

  private MinePresenter getMinePresenter() {
    return injectMinePresenter(MinePresenter_Factory.newMinePresenter());
  }

  private MyInvitationPresenter getMyInvitationPresenter() {
    return injectMyInvitationPresenter(MyInvitationPresenter_Factory.newMyInvitationPresenter());
  }

  private InvitationRankPresenter getInvitationRankPresenter() {
    return injectInvitationRankPresenter(InvitationRankPresenter_Factory.newInvitationRankPresenter());
  }

  private InviteFriendPresenter getInviteFriendPresenter() {
    return injectInviteFriendPresenter(InviteFriendPresenter_Factory.newInviteFriendPresenter());
  }

  private MainPresenter getMainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newMainPresenter());
  }

  /**
   * Together with the information service below, requested only by the QR-code scan presenter.
   */
  private LuckDrawServiceImpl getLuckDrawServiceImpl() {
    return injectLuckDrawServiceImpl(LuckDrawServiceImpl_Factory.newLuckDrawServiceImpl());
  }

  private InformationServiceImpl getInformationServiceImpl() {
    return injectInformationServiceImpl(InformationServiceImpl_Factory.newInformationServiceImpl());
  }

  private QRCodeScanPresenter getQRCodeScanPresenter() {
    return injectQRCodeScanPresenter(QRCodeScanPresenter_Factory.newQRCodeScanPresenter());
  }

  private WalletPresenter getWalletPresenter() {
    return injectWalletPresenter(WalletPresenter_Factory.newWalletPresenter());
  }

  private MyActionPresenter getMyActionPresenter() {
    return injectMyActionPresenter(MyActionPresenter_Factory.newMyActionPresenter());
  }

  /**
   * The one presenter built here without a user service; see its inject helper.
   */
  private MyWishPresenter getMyWishPresenter() {
    return injectMyWishPresenter(MyWishPresenter_Factory.newMyWishPresenter());
  }

  private AttentionUserDiaryPresenter getAttentionUserDiaryPresenter() {
    return injectAttentionUserDiaryPresenter(AttentionUserDiaryPresenter_Factory.newAttentionUserDiaryPresenter());
  }

  private AdvPresenter getAdvPresenter() {
    return injectAdvPresenter(AdvPresenter_Factory.newAdvPresenter());
  }

  /**
   * The only state the component keeps. No providers or cached instances are prepared, which is
   * why every get method constructs anew on each call.
   */
  private void initialize(final Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  /**
   * Each public overload only forwards to its private helper and discards the returned instance,
   * since the screen is changed in place. Calling it twice on the same screen sets the presenter
   * field again with a newly built presenter.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(InputCodeActivity activity) {
    injectInputCodeActivity(activity);
  }

  @Override
  public void inject(SetNewPwdActivity activity) {
    injectSetNewPwdActivity(activity);
  }

  @Override
  public void inject(CertificationActivity activity) {
    injectCertificationActivity(activity);
  }

  @Override
  public void inject(ChangeNickNameActivity activity) {
    injectChangeNickNameActivity(activity);
  }

  @Override
  public void inject(AddBankCardActivity activity) {
    injectAddBankCardActivity(activity);
  }

  @Override
  public void inject(BindAliAccountActivity activity) {
    injectBindAliAccountActivity(activity);
  }

  @Override
  public void inject(MakeCoinActivity activity) {
    injectMakeCoinActivity(activity);
  }

  @Override
  public void inject(AddAddressActivity activity) {
    injectAddAddressActivity(activity);
  }

  @Override
  public void inject(ChoseAddressActivity activity) {
    injectChoseAddressActivity(activity);
  }

  @Override
  public void inject(MyDiaryActivity activity) {
    injectMyDiaryActivity(activity);
  }

  /**
   * Fragment overloads follow the same forwarding as activities; the difference lies in the
   * helper, which uses the fragment base injector.
   */
  @Override
  public void inject(AttentionProductFragment fragment) {
    injectAttentionProductFragment(fragment);
  }

  @Override
  public void inject(BankCardActivity activity) {
    injectBankCardActivity(activity);
  }

  @Override
  public void inject(CheckActivity activity) {
    injectCheckActivity(activity);
  }

  @Override
  public void inject(WithdrawActivity activity) {
    injectWithdrawActivity(activity);
  }

  @Override
  public void inject(AttentionNewsFragment fragment) {
    injectAttentionNewsFragment(fragment);
  }

  @Override
  public void inject(WalletBillActivity activity) {
    injectWalletBillActivity(activity);
  }

  @Override
  public void inject(BillDetailActivity activity) {
    injectBillDetailActivity(activity);
  }

  @Override
  public void inject(WithdrawRecordActivity activity) {
    injectWithdrawRecordActivity(activity);
  }

  /**
   * Leads to WithdrawDetailPresenter, not a presenter named after this screen.
   */
  @Override
  public void inject(WithdrawRecordDetailActivity activity) {
    injectWithdrawRecordDetailActivity(activity);
  }

  @Override
  public void inject(AttentionUserFragment fragment) {
    injectAttentionUserFragment(fragment);
  }

  /**
   * Routed to a helper that uses the take-photo activity injector. The same applies to the
   * add-record, setting, release-zhongcao and business-aptitude overloads.
   */
  @Override
  public void inject(ReleaseDiaryActivity activity) {
    injectReleaseDiaryActivity(activity);
  }

  @Override
  public void inject(AddRecordActivity activity) {
    injectAddRecordActivity(activity);
  }

  /**
   * Ends up with a SystemNoticePresenter, the same type given to SystemNoticeActivity.
   */
  @Override
  public void inject(ReportNoticeActivity activity) {
    injectReportNoticeActivity(activity);
  }

  @Override
  public void inject(MyRecordActivity activity) {
    injectMyRecordActivity(activity);
  }

  @Override
  public void inject(AttentionDoctorFragment fragment) {
    injectAttentionDoctorFragment(fragment);
  }

  @Override
  public void inject(AttentionDiaryFragment fragment) {
    injectAttentionDiaryFragment(fragment);
  }

  /**
   * Injects an UpdateHeadPicPresenter through the take-photo base.
   */
  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  /**
   * Reuses getMakeCoinPresenter, so this screen behaves toward its presenter exactly as
   * MakeCoinActivity does.
   */
  @Override
  public void inject(MakeJifenActivity activity) {
    injectMakeJifenActivity(activity);
  }

  @Override
  public void inject(FeedBackNewActivity activity) {
    injectFeedBackNewActivity(activity);
  }

  @Override
  public void inject(ZhongCaoChoseProductActivity activity) {
    injectZhongCaoChoseProductActivity(activity);
  }

  @Override
  public void inject(ReleaseZhongCaoActivity activity) {
    injectReleaseZhongCaoActivity(activity);
  }

  @Override
  public void inject(PayPasswordActivity activity) {
    injectPayPasswordActivity(activity);
  }

  @Override
  public void inject(XiDeCoinActivity activity) {
    injectXiDeCoinActivity(activity);
  }

  @Override
  public void inject(ForgetPasswordSecondActivity activity) {
    injectForgetPasswordSecondActivity(activity);
  }

  @Override
  public void inject(CheckDetailActivity activity) {
    injectCheckDetailActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(ApplyForDistributionActivity activity) {
    injectApplyForDistributionActivity(activity);
  }

  @Override
  public void inject(BusinessAptitudeApplyActivity activity) {
    injectBusinessAptitudeApplyActivity(activity);
  }

  @Override
  public void inject(BusinessApplyStatusActivity activity) {
    injectBusinessApplyStatusActivity(activity);
  }

  @Override
  public void inject(ChargeOffCheckActivity activity) {
    injectChargeOffCheckActivity(activity);
  }

  @Override
  public void inject(DistributionCentreActivity activity) {
    injectDistributionCentreActivity(activity);
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(MyInvitationFragment fragment) {
    injectMyInvitationFragment(fragment);
  }

  @Override
  public void inject(InvitationRankFragment fragment) {
    injectInvitationRankFragment(fragment);
  }

  @Override
  public void inject(SystemNoticeActivity activity) {
    injectSystemNoticeActivity(activity);
  }

  @Override
  public void inject(InviteFriendActivity activity) {
    injectInviteFriendActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(BindMobileActivity activity) {
    injectBindMobileActivity(activity);
  }

  /**
   * Builds the largest graph in this component; see the QR-code scan presenter helper for the
   * count.
   */
  @Override
  public void inject(QRCodeScanActivity activity) {
    injectQRCodeScanActivity(activity);
  }

  @Override
  public void inject(WalletActivity activity) {
    injectWalletActivity(activity);
  }

  @Override
  public void inject(MyActionActivity activity) {
    injectMyActionActivity(activity);
  }

  @Override
  public void inject(MyWishActivity activity) {
    injectMyWishActivity(activity);
  }

  @Override
  public void inject(AttentionUserDiaryActivity activity) {
    injectAttentionUserDiaryActivity(activity);
  }

  @Override
  public void inject(AdvActivity activity) {
    injectAdvActivity(activity);
  }

  /**
   * Gives the service a new UserRepository made with its no-argument constructor. Unlike the
   * presenter helpers it never touches activityComponent, so this step cannot fail on the null
   * checks used there.
   */
  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    // The repository is created inline per call, not shared, so state held in one UserRepository
    // is invisible to any other service instance.
    UserServiceImpl_MembersInjector.injectRepository(instance, new UserRepository());
    return instance;
  }

  /**
   * Pattern followed by all presenter helpers. Base-class fields come first, lifecycle provider
   * and then context, each passed through Preconditions.checkNotNull so that a null from
   * activityComponent throws NullPointerException with the quoted message. Service fields are set
   * last.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    // If lifecycleProvider() returns null, the exception is thrown before anything is set. It
    // propagates out through inject(LoginActivity) before the activity's presenter field is
    // touched.
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    // A null context fails here, after the lifecycle provider has already been set. The activity
    // never receives this half-filled presenter, so the partial state is not observable.
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // getUserServiceImpl runs only here, so the service and its repository are built only after
    // both activity-level checks have passed.
    LoginPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Sets the presenter through BaseMvpActivity's injector, so this screen's presenter field is the
   * one declared on that base. Screens on another base need the matching injector, as the
   * take-photo and fragment helpers below use.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * Same shape as the login helper; only the concrete injector differs, and it writes the
   * user-service field declared on RegisterPresenter.
   */
  private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    RegisterPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * One injection of RegisterActivity creates three new objects: the presenter, a UserServiceImpl
   * and its UserRepository.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
    return instance;
  }

  /**
   * Reads lifecycle provider and context from the same shared field as every other helper, so a
   * screen injected after the ActivityComponent changes its answers sees the new values.
   */
  private InputCodePresenter injectInputCodePresenter(InputCodePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    InputCodePresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Stores the presenter on the MVP activity base, like most activity helpers in this component.
   */
  private InputCodeActivity injectInputCodeActivity(InputCodeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getInputCodePresenter());
    return instance;
  }

  /**
   * Context and lifecycle provider must be non-null before the user service is attached; the order
   * matches the login helper.
   */
  private SetNewPwdPresenter injectSetNewPwdPresenter(SetNewPwdPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    SetNewPwdPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Forwards a freshly built SetNewPwdPresenter; repeated injections never hand out the same
   * presenter.
   */
  private SetNewPwdActivity injectSetNewPwdActivity(SetNewPwdActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSetNewPwdPresenter());
    return instance;
  }

  /**
   * Single-service presenter. Injecting CertificationActivity therefore yields the presenter, one
   * service and one repository.
   */
  private CertificationPresenter injectCertificationPresenter(CertificationPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    CertificationPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * The activity side does no checks of its own; every null check happens inside the presenter
   * helper.
   */
  private CertificationActivity injectCertificationActivity(CertificationActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getCertificationPresenter());
    return instance;
  }

  /**
   * The presenter type is spelled ChangeNicknamePresenter while the screen is
   * ChangeNickNameActivity; both appear as written in the imports.
   */
  private ChangeNicknamePresenter injectChangeNicknamePresenter(ChangeNicknamePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ChangeNicknamePresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Pairs the ChangeNickNameActivity screen with ChangeNicknamePresenter via the MVP activity
   * injector.
   */
  private ChangeNickNameActivity injectChangeNickNameActivity(ChangeNickNameActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getChangeNicknamePresenter());
    return instance;
  }

  /**
   * Only the user service is attached here; no separate bank or payment service is wired in this
   * component.
   */
  private AddBankCardPresenter injectAddBankCardPresenter(AddBankCardPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    AddBankCardPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * A new presenter per injection, so bank-card entry state held by a previous presenter does not
   * carry over.
   */
  private AddBankCardActivity injectAddBankCardActivity(AddBankCardActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAddBankCardPresenter());
    return instance;
  }

  /**
   * Same three-step fill as the other single-service presenters: lifecycle provider, context, user
   * service.
   */
  private BindAliAccountPresenter injectBindAliAccountPresenter(BindAliAccountPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BindAliAccountPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Uses the MVP activity injector, not the take-photo one.
   */
  private BindAliAccountActivity injectBindAliAccountActivity(BindAliAccountActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBindAliAccountPresenter());
    return instance;
  }

  /**
   * The one presenter helper that is reached from two different screen helpers, MakeCoin and
   * MakeJifen, by way of getMakeCoinPresenter.
   */
  private MakeCoinPresenter injectMakeCoinPresenter(MakeCoinPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    MakeCoinPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MakeCoinActivity, the screen named after this presenter; the other user is MakeJifenActivity
   * further down.
   */
  private MakeCoinActivity injectMakeCoinActivity(MakeCoinActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMakeCoinPresenter());
    return instance;
  }

  /**
   * Address entry uses only the user service; no shopping or order service is attached.
   */
  private AddAddressPresenter injectAddAddressPresenter(AddAddressPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    AddAddressPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Builds an AddAddressPresenter and places it on the MVP activity base.
   */
  private AddAddressActivity injectAddAddressActivity(AddAddressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAddAddressPresenter());
    return instance;
  }

  /**
   * Same injection as the add-address presenter but a different concrete class, so the two screens
   * never share presenter state.
   */
  private ChoseAddressPresenter injectChoseAddressPresenter(ChoseAddressPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ChoseAddressPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Each ChoseAddressActivity injection receives its own presenter and user service.
   */
  private ChoseAddressActivity injectChoseAddressActivity(ChoseAddressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getChoseAddressPresenter());
    return instance;
  }

  /**
   * The diary presenter for MyDiaryActivity uses the user service alone, while the attention-diary
   * presenter also gets the happy service.
   */
  private MyDiaryPresenter injectMyDiaryPresenter(MyDiaryPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    MyDiaryPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Uses the MVP activity base, unlike the release-diary screen, which goes through the take-photo
   * base.
   */
  private MyDiaryActivity injectMyDiaryActivity(MyDiaryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyDiaryPresenter());
    return instance;
  }

  /**
   * Mirrors the user-service helper but with a ShoppingRepository. Three presenter helpers request
   * it, and each receives its own copy.
   */
  private ShoppingServiceImpl injectShoppingServiceImpl(ShoppingServiceImpl instance) {
    ShoppingServiceImpl_MembersInjector.injectRepository(instance, new ShoppingRepository());
    return instance;
  }

  /**
   * Two services, user first and then shopping, each from an independent get call. One
   * inject(AttentionProductFragment) therefore creates five objects: presenter, two services and
   * two repositories.
   */
  private AttentionProductPresenter injectAttentionProductPresenter(
      AttentionProductPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    AttentionProductPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    AttentionProductPresenter_MembersInjector.injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    return instance;
  }

  /**
   * Fragment path: BaseMvpFragment's injector is used because this screen's presenter field is the
   * fragment base's, not the activity base's.
   */
  private AttentionProductFragment injectAttentionProductFragment(AttentionProductFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getAttentionProductPresenter());
    return instance;
  }

  /**
   * Lists bank cards using the user service only, like the add-bank-card presenter, but as a
   * distinct class.
   */
  private BankCardPresenter injectBankCardPresenter(BankCardPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BankCardPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Gives BankCardActivity a fresh BankCardPresenter on every injection.
   */
  private BankCardActivity injectBankCardActivity(BankCardActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBankCardPresenter());
    return instance;
  }

  /**
   * Single user service. CheckActivity and CheckDetailActivity each have their own presenter
   * class.
   */
  private CheckPresenter injectCheckPresenter(CheckPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    CheckPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base injector, one new presenter per call.
   */
  private CheckActivity injectCheckActivity(CheckActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getCheckPresenter());
    return instance;
  }

  /**
   * Withdrawal uses the user service only; no order service is attached.
   */
  private WithdrawPresenter injectWithdrawPresenter(WithdrawPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    WithdrawPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Builds the presenter, its service and repository anew each time WithdrawActivity is injected.
   */
  private WithdrawActivity injectWithdrawActivity(WithdrawActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getWithdrawPresenter());
    return instance;
  }

  /**
   * Although this presenter serves an attention fragment, only the user service is injected. The
   * attention product, user, doctor and diary presenters each add a second service.
   */
  private AttentionNewsPresenter injectAttentionNewsPresenter(AttentionNewsPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    AttentionNewsPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Second fragment helper; like the others, it uses BaseMvpFragment's injector.
   */
  private AttentionNewsFragment injectAttentionNewsFragment(AttentionNewsFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getAttentionNewsPresenter());
    return instance;
  }

  /**
   * Bill listing relies on the user service alone.
   */
  private WalletBillPresenter injectWalletBillPresenter(WalletBillPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    WalletBillPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * WalletBillActivity gets its own presenter; the wallet screen has a separate WalletPresenter.
   */
  private WalletBillActivity injectWalletBillActivity(WalletBillActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getWalletBillPresenter());
    return instance;
  }

  /**
   * Same lifecycle and context checks as every presenter helper, then the user service.
   */
  private BillDetailPresenter injectBillDetailPresenter(BillDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BillDetailPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base, fresh presenter per injection.
   */
  private BillDetailActivity injectBillDetailActivity(BillDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBillDetailPresenter());
    return instance;
  }

  /**
   * Withdraw records use the user service; detail views use WithdrawDetailPresenter, built in the
   * next helper.
   */
  private WithdrawRecordPresenter injectWithdrawRecordPresenter(WithdrawRecordPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    WithdrawRecordPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Paired with WithdrawRecordPresenter; do not confuse it with the detail screen below.
   */
  private WithdrawRecordActivity injectWithdrawRecordActivity(WithdrawRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getWithdrawRecordPresenter());
    return instance;
  }

  /**
   * Presenter for WithdrawRecordDetailActivity, reached only through getWithdrawDetailPresenter.
   */
  private WithdrawDetailPresenter injectWithdrawDetailPresenter(WithdrawDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    WithdrawDetailPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Screen and presenter names differ here: record-detail screen, withdraw-detail presenter.
   */
  private WithdrawRecordDetailActivity injectWithdrawRecordDetailActivity(
      WithdrawRecordDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getWithdrawDetailPresenter());
    return instance;
  }

  /**
   * Gives the service a new HappyRepository; used by the attention-user and attention-diary
   * presenters.
   */
  private HappyServiceImpl injectHappyServiceImpl(HappyServiceImpl instance) {
    HappyServiceImpl_MembersInjector.injectRepository(instance, new HappyRepository());
    return instance;
  }

  /**
   * User service first, happy service second. An AttentionUserFragment injection thus builds five
   * objects, the same count as the attention-product case.
   */
  private AttentionUserPresenter injectAttentionUserPresenter(AttentionUserPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    AttentionUserPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    AttentionUserPresenter_MembersInjector.injectHappyServiceImpl(instance, getHappyServiceImpl());
    return instance;
  }

  /**
   * Fragment injector, consistent with the other attention fragments.
   */
  private AttentionUserFragment injectAttentionUserFragment(AttentionUserFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getAttentionUserPresenter());
    return instance;
  }

  /**
   * Single user service despite the photo-taking screen; image handling is left to the screen's
   * base.
   */
  private ReleaseDiaryPresenter injectReleaseDiaryPresenter(ReleaseDiaryPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ReleaseDiaryPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Uses BaseTakePhotoActivity's injector, so ReleaseDiaryActivity's presenter field is the one on
   * the take-photo base. Switching the screen's base class would require switching this injector
   * as well.
   */
  private ReleaseDiaryActivity injectReleaseDiaryActivity(ReleaseDiaryActivity instance) {
    BaseTakePhotoActivity_MembersInjector.injectMPresenter(instance, getReleaseDiaryPresenter());
    return instance;
  }

  /**
   * Same fill as the release-diary presenter; only the concrete class differs.
   */
  private AddRecordPresenter injectAddRecordPresenter(AddRecordPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    AddRecordPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Second take-photo screen; the presenter goes into the take-photo base's field.
   */
  private AddRecordActivity injectAddRecordActivity(AddRecordActivity instance) {
    BaseTakePhotoActivity_MembersInjector.injectMPresenter(instance, getAddRecordPresenter());
    return instance;
  }

  /**
   * Reached from two screen helpers, report-notice and system-notice, through
   * getSystemNoticePresenter.
   */
  private SystemNoticePresenter injectSystemNoticePresenter(SystemNoticePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    SystemNoticePresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * ReportNoticeActivity has no presenter of its own name and receives a SystemNoticePresenter
   * instead.
   */
  private ReportNoticeActivity injectReportNoticeActivity(ReportNoticeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSystemNoticePresenter());
    return instance;
  }

  /**
   * Record listing uses the user service only; adding records has its own AddRecordPresenter.
   */
  private MyRecordPresenter injectMyRecordPresenter(MyRecordPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    MyRecordPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base, unlike the add-record screen, which uses the take-photo base.
   */
  private MyRecordActivity injectMyRecordActivity(MyRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyRecordPresenter());
    return instance;
  }

  /**
   * Attaches a new DoctorRepository; only the attention-doctor presenter requests this service.
   */
  private DoctorServiceImpl injectDoctorServiceImpl(DoctorServiceImpl instance) {
    DoctorServiceImpl_MembersInjector.injectRepository(instance, new DoctorRepository());
    return instance;
  }

  /**
   * User plus doctor service. One AttentionDoctorFragment injection builds five objects in all.
   */
  private AttentionDoctorPresenter injectAttentionDoctorPresenter(
      AttentionDoctorPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    AttentionDoctorPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    AttentionDoctorPresenter_MembersInjector.injectDoctorServiceImpl(instance, getDoctorServiceImpl());
    return instance;
  }

  /**
   * Fragment base injector again.
   */
  private AttentionDoctorFragment injectAttentionDoctorFragment(AttentionDoctorFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getAttentionDoctorPresenter());
    return instance;
  }

  /**
   * Same two services as the attention-user presenter, user and happy, each built independently.
   */
  private AttentionDiaryPresenter injectAttentionDiaryPresenter(AttentionDiaryPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    AttentionDiaryPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    AttentionDiaryPresenter_MembersInjector.injectHappyServiceImpl(instance, getHappyServiceImpl());
    return instance;
  }

  /**
   * One injection yields presenter, UserServiceImpl, UserRepository, HappyServiceImpl and
   * HappyRepository.
   */
  private AttentionDiaryFragment injectAttentionDiaryFragment(AttentionDiaryFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getAttentionDiaryPresenter());
    return instance;
  }

  /**
   * Presenter behind SettingActivity; nothing else in this component requests it.
   */
  private UpdateHeadPicPresenter injectUpdateHeadPicPresenter(UpdateHeadPicPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    UpdateHeadPicPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Settings goes through the take-photo base, so the head-picture presenter lands in that base's
   * presenter field.
   */
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseTakePhotoActivity_MembersInjector.injectMPresenter(instance, getUpdateHeadPicPresenter());
    return instance;
  }

  /**
   * Shared presenter type for both feedback screens, each getting its own instance.
   */
  private FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    FeedbackPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * The older of the two feedback entry points here; both resolve to getFeedbackPresenter.
   */
  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getFeedbackPresenter());
    return instance;
  }

  /**
   * No presenter helper of its own: it reuses getMakeCoinPresenter, so any field added to
   * MakeCoinPresenter's injection reaches this screen too.
   */
  private MakeJifenActivity injectMakeJifenActivity(MakeJifenActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMakeCoinPresenter());
    return instance;
  }

  /**
   * Same presenter source as FeedBackActivity, placed through the MVP activity base.
   */
  private FeedBackNewActivity injectFeedBackNewActivity(FeedBackNewActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getFeedbackPresenter());
    return instance;
  }

  /**
   * Product choice for the zhongcao flow uses the user service only; no shopping service is
   * attached.
   */
  private ZhongCaoChoseProductPresenter injectZhongCaoChoseProductPresenter(
      ZhongCaoChoseProductPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ZhongCaoChoseProductPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base, while the release-zhongcao screen below uses the take-photo base.
   */
  private ZhongCaoChoseProductActivity injectZhongCaoChoseProductActivity(
      ZhongCaoChoseProductActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getZhongCaoChoseProductPresenter());
    return instance;
  }

  /**
   * Single user service, same fill order as the other presenters.
   */
  private ReleaseZhongCaoPresenter injectReleaseZhongCaoPresenter(ReleaseZhongCaoPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ReleaseZhongCaoPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Take-photo base injector, like the release-diary, add-record, setting and business-aptitude
   * screens.
   */
  private ReleaseZhongCaoActivity injectReleaseZhongCaoActivity(ReleaseZhongCaoActivity instance) {
    BaseTakePhotoActivity_MembersInjector.injectMPresenter(instance, getReleaseZhongCaoPresenter());
    return instance;
  }

  /**
   * Payment password handling goes through the user service alone.
   */
  private PayPasswordPresenter injectPayPasswordPresenter(PayPasswordPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    PayPasswordPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * New PayPasswordPresenter on each injection.
   */
  private PayPasswordActivity injectPayPasswordActivity(PayPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPayPasswordPresenter());
    return instance;
  }

  /**
   * Coin presenter with the user service, separate from MakeCoinPresenter.
   */
  private XiDeCoinPresenter injectXiDeCoinPresenter(XiDeCoinPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    XiDeCoinPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base.
   */
  private XiDeCoinActivity injectXiDeCoinActivity(XiDeCoinActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getXiDeCoinPresenter());
    return instance;
  }

  /**
   * Second step of password recovery; the same user service type as login and register, but a new
   * instance.
   */
  private ForgetPasswordSecondPresenter injectForgetPasswordSecondPresenter(
      ForgetPasswordSecondPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ForgetPasswordSecondPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Presenter built fresh; nothing ties it to a presenter used on an earlier recovery screen.
   */
  private ForgetPasswordSecondActivity injectForgetPasswordSecondActivity(
      ForgetPasswordSecondActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getForgetPasswordSecondPresenter());
    return instance;
  }

  /**
   * Detail counterpart of the check presenter, with its own class and user service.
   */
  private CheckDetailPresenter injectCheckDetailPresenter(CheckDetailPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    CheckDetailPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base.
   */
  private CheckDetailActivity injectCheckDetailActivity(CheckDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getCheckDetailPresenter());
    return instance;
  }

  /**
   * Requires activityComponent to answer lifecycleProvider() and context() with non-null values
   * even on the splash screen; otherwise injection throws here.
   */
  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    SplashPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Places the splash presenter on the MVP activity base.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    return instance;
  }

  /**
   * Distribution application uses the user service only.
   */
  private ApplyForDistributionPresenter injectApplyForDistributionPresenter(
      ApplyForDistributionPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ApplyForDistributionPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base; a new presenter each call.
   */
  private ApplyForDistributionActivity injectApplyForDistributionActivity(
      ApplyForDistributionActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getApplyForDistributionPresenter());
    return instance;
  }

  /**
   * The presenter class is named ApplyFoBusinessPresenter as written; it serves
   * BusinessAptitudeApplyActivity.
   */
  private ApplyFoBusinessPresenter injectApplyFoBusinessPresenter(ApplyFoBusinessPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ApplyFoBusinessPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Take-photo base injector, with a presenter whose name does not match the screen's.
   */
  private BusinessAptitudeApplyActivity injectBusinessAptitudeApplyActivity(
      BusinessAptitudeApplyActivity instance) {
    BaseTakePhotoActivity_MembersInjector.injectMPresenter(instance, getApplyFoBusinessPresenter());
    return instance;
  }

  /**
   * Status display for the business application, with the user service.
   */
  private BusinessApplyStatusPresenter injectBusinessApplyStatusPresenter(
      BusinessApplyStatusPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BusinessApplyStatusPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base, fresh presenter.
   */
  private BusinessApplyStatusActivity injectBusinessApplyStatusActivity(
      BusinessApplyStatusActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBusinessApplyStatusPresenter());
    return instance;
  }

  /**
   * Attaches a new OrderRepository; only the charge-off-check presenter requests this service.
   */
  private OrderServiceImpl injectOrderServiceImpl(OrderServiceImpl instance) {
    OrderServiceImpl_MembersInjector.injectRepository(instance, new OrderRepository());
    return instance;
  }

  /**
   * User service followed by order service, so one ChargeOffCheckActivity injection builds five
   * objects.
   */
  private ChargeOffCheckPresenter injectChargeOffCheckPresenter(ChargeOffCheckPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ChargeOffCheckPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    ChargeOffCheckPresenter_MembersInjector.injectOrderServiceImpl(instance, getOrderServiceImpl());
    return instance;
  }

  /**
   * MVP activity base.
   */
  private ChargeOffCheckActivity injectChargeOffCheckActivity(ChargeOffCheckActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getChargeOffCheckPresenter());
    return instance;
  }

  /**
   * Distribution centre relies on the user service only.
   */
  private DistributionCentrePresenter injectDistributionCentrePresenter(
      DistributionCentrePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    DistributionCentrePresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base, fresh presenter per injection.
   */
  private DistributionCentreActivity injectDistributionCentreActivity(
      DistributionCentreActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getDistributionCentrePresenter());
    return instance;
  }

  /**
   * User and shopping services, in that order, each with its own repository.
   */
  private MinePresenter injectMinePresenter(MinePresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    MinePresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    MinePresenter_MembersInjector.injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    return instance;
  }

  /**
   * MineFragment takes its presenter through the fragment base injector.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getMinePresenter());
    return instance;
  }

  /**
   * Invitation listing with the user service only.
   */
  private MyInvitationPresenter injectMyInvitationPresenter(MyInvitationPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    MyInvitationPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Fragment base injector.
   */
  private MyInvitationFragment injectMyInvitationFragment(MyInvitationFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getMyInvitationPresenter());
    return instance;
  }

  /**
   * Ranking presenter with the user service only, distinct from the invitation presenter.
   */
  private InvitationRankPresenter injectInvitationRankPresenter(InvitationRankPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    InvitationRankPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Fragment base injector; the last of the fragment helpers.
   */
  private InvitationRankFragment injectInvitationRankFragment(InvitationRankFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getInvitationRankPresenter());
    return instance;
  }

  /**
   * Reuses getSystemNoticePresenter, the same source as ReportNoticeActivity, but each call builds
   * a new instance.
   */
  private SystemNoticeActivity injectSystemNoticeActivity(SystemNoticeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSystemNoticePresenter());
    return instance;
  }

  /**
   * Invite-friend presenter with the user service only.
   */
  private InviteFriendPresenter injectInviteFriendPresenter(InviteFriendPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    InviteFriendPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base.
   */
  private InviteFriendActivity injectInviteFriendActivity(InviteFriendActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getInviteFriendPresenter());
    return instance;
  }

  /**
   * Main screen presenter with the user service only.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    MainPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MainActivity is injected like any other MVP activity, with no extra wiring.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  /**
   * Reuses getLoginPresenter, so BindMobileActivity gets the same presenter class and fields as
   * LoginActivity, through the same MVP activity base.
   */
  private BindMobileActivity injectBindMobileActivity(BindMobileActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * Attaches a new LuckDrawRepository; the only consumer is the QR-code scan presenter.
   */
  private LuckDrawServiceImpl injectLuckDrawServiceImpl(LuckDrawServiceImpl instance) {
    LuckDrawServiceImpl_MembersInjector.injectRepository(instance, new LuckDrawRepository());
    return instance;
  }

  /**
   * Attaches a new InformationRepository; likewise only requested by the QR-code scan presenter.
   */
  private InformationServiceImpl injectInformationServiceImpl(InformationServiceImpl instance) {
    InformationServiceImpl_MembersInjector.injectRepository(instance, new InformationRepository());
    return instance;
  }

  /**
   * Three services in order: user, luck draw, information. One QRCodeScanActivity injection
   * therefore creates seven objects: the presenter, three services and three repositories.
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
   * MVP activity base, even though the presenter carries the widest set of services here.
   */
  private QRCodeScanActivity injectQRCodeScanActivity(QRCodeScanActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getQRCodeScanPresenter());
    return instance;
  }

  /**
   * Wallet overview with the user service only.
   */
  private WalletPresenter injectWalletPresenter(WalletPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    WalletPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base.
   */
  private WalletActivity injectWalletActivity(WalletActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getWalletPresenter());
    return instance;
  }

  /**
   * Action listing with the user service only.
   */
  private MyActionPresenter injectMyActionPresenter(MyActionPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    MyActionPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base.
   */
  private MyActionActivity injectMyActionActivity(MyActionActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyActionPresenter());
    return instance;
  }

  /**
   * The one presenter helper that sets no user-service field; after the lifecycle provider and
   * context it gets only a shopping service.
   */
  private MyWishPresenter injectMyWishPresenter(MyWishPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // Builds a ShoppingServiceImpl with its own ShoppingRepository, separate from those given to
    // the attention-product and mine presenters.
    MyWishPresenter_MembersInjector.injectShoppingServiceImpl(instance, getShoppingServiceImpl());
    return instance;
  }

  /**
   * MVP activity base, fresh presenter per injection.
   */
  private MyWishActivity injectMyWishActivity(MyWishActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyWishPresenter());
    return instance;
  }

  /**
   * Followed-user diary presenter with the user service only, unlike the attention-diary
   * presenter, which also gets the happy service.
   */
  private AttentionUserDiaryPresenter injectAttentionUserDiaryPresenter(
      AttentionUserDiaryPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    AttentionUserDiaryPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * MVP activity base.
   */
  private AttentionUserDiaryActivity injectAttentionUserDiaryActivity(
      AttentionUserDiaryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAttentionUserDiaryPresenter());
    return instance;
  }

  /**
   * Advertisement presenter with the user service only.
   */
  private AdvPresenter injectAdvPresenter(AdvPresenter instance) {
    BasePresenter_MembersInjector.injectLifecycleProvider(instance, Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    AdvPresenter_MembersInjector.injectUserServiceImpl(instance, getUserServiceImpl());
    return instance;
  }

  /**
   * Last activity helper; MVP activity base.
   */
  private AdvActivity injectAdvActivity(AdvActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAdvPresenter());
    return instance;
  }

  /**
   * Collects the one required dependency before the component exists. build checks for it, so a
   * component cannot be made without an ActivityComponent.
   */
  public static final class Builder {
    /**
     * Stays null until activityComponent(...) is called; build reads it to decide whether to
     * throw.
     */
    private ActivityComponent activityComponent;

    /**
     * Private so that builders only come from DaggerUserComponent.builder().
     */
    private Builder() {
    }

    /**
     * May be called more than once; each call returns a new component holding the same
     * ActivityComponent reference.
     */
    public UserComponent build() {
      // Catches the case where activityComponent(...) was never called. A null cannot reach this
      // field through the setter, which rejects it.
      if (activityComponent == null) {
        // The message is the ActivityComponent class's canonical name followed by " must be set",
        // naming the missing dependency.
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder userModule(UserModule userModule) {
      // Still rejects null with NullPointerException even though nothing is stored, so passing
      // null here fails.
      Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null right away with NullPointerException, so the missing-dependency error in
      // build arises only when this setter was skipped, not when it was given null.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      // Returns the same builder for chaining; calling it again replaces the stored reference, and
      // build uses the last one given.
      return this;
    }
  }
}
