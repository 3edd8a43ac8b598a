/*
 * Declares the Dagger component used by the account, login, wallet, withdrawal, notification,
 * diary and attention screens listed below, with activities and fragments mixed in one interface.
 * Dagger generates the implementation, which is built from an ActivityComponent instance and
 * UserModule. Each inject overload copies bindings from that combined graph into the target's
 * injected members. A target injected through one component instance shares that instance's scoped
 * objects with every other screen it injects.
 */
package com.jalvafen.injection.component

import com.kotlin.base.injection.PerComponentScope
import com.kotlin.base.injection.component.ActivityComponent
import com.jalvafen.MainActivity
import com.jalvafen.activity.AddAddressActivity
import com.jalvafen.activity.AddBankCardActivity
import com.jalvafen.activity.AddRecordActivity
import com.jalvafen.activity.AdvActivity
import com.jalvafen.activity.ApplyForDistributionActivity
import com.jalvafen.activity.AttentionUserDiaryActivity
import com.jalvafen.activity.BankCardActivity
import com.jalvafen.activity.BillDetailActivity
import com.jalvafen.activity.BindAliAccountActivity
import com.jalvafen.activity.BindMobileActivity
import com.jalvafen.activity.BusinessApplyStatusActivity
import com.jalvafen.activity.BusinessAptitudeApplyActivity
import com.jalvafen.activity.CertificationActivity
import com.jalvafen.activity.ChangeNickNameActivity
import com.jalvafen.activity.ChargeOffCheckActivity
import com.jalvafen.activity.CheckActivity
import com.jalvafen.activity.CheckDetailActivity
import com.jalvafen.activity.ChoseAddressActivity
import com.jalvafen.activity.DistributionCentreActivity
import com.jalvafen.activity.FeedBackActivity
import com.jalvafen.activity.FeedBackNewActivity
import com.jalvafen.activity.ForgetPasswordSecondActivity
import com.jalvafen.activity.InputCodeActivity
import com.jalvafen.activity.InviteFriendActivity
import com.jalvafen.activity.LoginActivity
import com.jalvafen.activity.MakeCoinActivity
import com.jalvafen.activity.MakeJifenActivity
import com.jalvafen.activity.MyActionActivity
import com.jalvafen.activity.MyDiaryActivity
import com.jalvafen.activity.MyRecordActivity
import com.jalvafen.activity.MyWishActivity
import com.jalvafen.activity.PayPasswordActivity
import com.jalvafen.activity.QRCodeScanActivity
import com.jalvafen.activity.RegisterActivity
import com.jalvafen.activity.ReleaseDiaryActivity
import com.jalvafen.activity.ReleaseZhongCaoActivity
import com.jalvafen.activity.ReportNoticeActivity
import com.jalvafen.activity.SetNewPwdActivity
import com.jalvafen.activity.SettingActivity
import com.jalvafen.activity.SplashActivity
import com.jalvafen.activity.SystemNoticeActivity
import com.jalvafen.activity.WalletActivity
import com.jalvafen.activity.WalletBillActivity
import com.jalvafen.activity.WithdrawActivity
import com.jalvafen.activity.WithdrawRecordActivity
import com.jalvafen.activity.WithdrawRecordDetailActivity
import com.jalvafen.activity.XiDeCoinActivity
import com.jalvafen.activity.ZhongCaoChoseProductActivity
import com.jalvafen.fragment.AttentionDiaryFragment
import com.jalvafen.fragment.AttentionDoctorFragment
import com.jalvafen.fragment.AttentionNewsFragment
import com.jalvafen.fragment.AttentionProductFragment
import com.jalvafen.fragment.AttentionUserFragment
import com.jalvafen.fragment.InvitationRankFragment
import com.jalvafen.fragment.MineFragment
import com.jalvafen.fragment.MyInvitationFragment
import com.jalvafen.injection.module.UserModule
import dagger.Component

/**
 * PerComponentScope here means one instance per built UserComponent, so building a new component
 * per screen gives each screen its own copies of scoped bindings.
 */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class],
    modules = [UserModule::class])
interface UserComponent{

    /**
     * Each overload is chosen by the static type of its argument. Injection covers the injected
     * members of that class and its superclasses but not of subclasses, so each concrete screen
     * needs its own line.
     */
    fun inject(activity: MainActivity)

    /**
     * Calling inject again on the same target reassigns its members: unscoped bindings yield fresh
     * instances, while scoped ones return the same object held by this component.
     */
    fun inject(activity: SplashActivity)

    fun inject(activity: RegisterActivity)

    fun inject(activity: LoginActivity)

    fun inject(activity: SetNewPwdActivity)

    fun inject(activity: ForgetPasswordSecondActivity)

    /**
     * Fragments and activities share one interface; declaration order does not matter, because
     * Dagger tells the overloads apart only by parameter type.
     */
    fun inject(fragment: MineFragment)

    fun inject(activity: CertificationActivity)

    fun inject(activity: BindMobileActivity)

    fun inject(activity: InputCodeActivity)

    fun inject(activity: BankCardActivity)

    fun inject(activity: PayPasswordActivity)

    fun inject(activity: AddBankCardActivity)

    fun inject(activity: WithdrawActivity)

    /**
     * Every type these attention fragments inject must be provided by UserModule, exposed by
     * ActivityComponent, or built through an injectable constructor; otherwise Dagger fails at
     * compile time.
     */
    fun inject(fragment: AttentionProductFragment)

    fun inject(fragment: AttentionNewsFragment)

    fun inject(fragment: AttentionDiaryFragment)

    fun inject(fragment: AttentionUserFragment)

    fun inject(fragment: AttentionDoctorFragment)

    fun inject(activity: ReportNoticeActivity)

    fun inject(activity: SystemNoticeActivity)

    fun inject(activity: SettingActivity)

    fun inject(activity: FeedBackActivity)

    fun inject(activity: FeedBackNewActivity)

    fun inject(activity: ChangeNickNameActivity)

    fun inject(activity: MakeJifenActivity)

    fun inject(activity: MakeCoinActivity)

    fun inject(activity: InviteFriendActivity)

    fun inject(fragment: MyInvitationFragment)

    fun inject(activity: ApplyForDistributionActivity)

    fun inject(activity: ZhongCaoChoseProductActivity)

    fun inject(activity: MyDiaryActivity)

    fun inject(activity: WithdrawRecordDetailActivity)

    fun inject(activity: WithdrawRecordActivity)

    fun inject(fragment: InvitationRankFragment)

    fun inject(activity: CheckActivity)

    fun inject(activity: AttentionUserDiaryActivity)

    /**
     * ChargeOffCheckActivity is declared in OrderComponent as well, so its dependencies must
     * resolve in both graphs. The instances it receives come from whichever component the caller
     * builds.
     */
    fun inject(activity: ChargeOffCheckActivity)

    fun inject(activity: ChoseAddressActivity)

    fun inject(activity: AddAddressActivity)

    fun inject(activity: AddRecordActivity)

    fun inject(activity: BindAliAccountActivity)

    fun inject(activity: MyRecordActivity)

    fun inject(activity: DistributionCentreActivity)

    fun inject(activity: WalletBillActivity)

    fun inject(activity: BillDetailActivity)

    fun inject(activity: WalletActivity)

    fun inject(activity: ReleaseDiaryActivity)

    fun inject(activity: MyActionActivity)

    fun inject(activity: ReleaseZhongCaoActivity)

    fun inject(activity: CheckDetailActivity)

    fun inject(activity: BusinessApplyStatusActivity)

    fun inject(activity: BusinessAptitudeApplyActivity)

    /**
     * Removing an overload here makes any caller that still invokes it fail to compile, since the
     * generated implementation offers only the declared methods.
     */
    fun inject(activity: AdvActivity)

    fun inject(activity: QRCodeScanActivity)

    fun inject(activity: XiDeCoinActivity)

    fun inject(activity: MyWishActivity)
}
