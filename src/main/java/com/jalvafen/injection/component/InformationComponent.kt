/*
 * Declares the Dagger component for the information, activity and friend-circle screens. It
 * depends on ActivityComponent, draws bindings from InformationModule and is scoped by
 * PerComponentScope. Each inject overload fills the @Inject members of the type it names.
 */
package com.jalvafen.injection.component

import com.kotlin.base.injection.PerComponentScope
import com.kotlin.base.injection.component.ActivityComponent
import com.jalvafen.activity.ActionDetailActivity
import com.jalvafen.activity.FriendFamilyActivity
import com.jalvafen.activity.FriendFamilyDetailActivity
import com.jalvafen.activity.HotActionActivity
import com.jalvafen.activity.InformationActivity
import com.jalvafen.activity.InformationDetailActivity
import com.jalvafen.activity.InformationVideoDetailActivity
import com.jalvafen.activity.QRCodeScanActivity
import com.jalvafen.fragment.HealthCenterFragment
import com.jalvafen.fragment.InformationArticleFragment
import com.jalvafen.fragment.InformationVideoFragment
import com.jalvafen.injection.module.InformationModule

import dagger.Component

/**
 * Information相关组件
 *
 */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [InformationModule::class])
interface InformationComponent {

    fun inject(activity: InformationActivity)

    /**
     * A component with a dependency must be given an ActivityComponent instance when it is built,
     * before any inject call.
     */
    fun inject(activity: InformationDetailActivity)

    //科普视频
    fun inject(fragment: InformationVideoFragment)

    //科普文章
    fun inject(fragment: InformationArticleFragment)

    // 朋友圈
    fun inject(activity: FriendFamilyActivity)

    // 朋友圈详情
    fun inject(activity: FriendFamilyDetailActivity)

    // 热门活动
    fun inject(hotActionActivity: HotActionActivity)

    // 热门活动详情
    fun inject(activity: ActionDetailActivity)

    // 科普详情
    fun inject(activity: InformationVideoDetailActivity)

    // 健康中心
    fun inject(fragment: HealthCenterFragment)

    /**
     * HealthCenterFragment, above, is shared with IndexComponent. Any field added to it must be
     * resolvable from both IndexModule and InformationModule.
     */
    fun inject(activity: QRCodeScanActivity)
}
