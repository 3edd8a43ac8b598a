/*
 * Drives the user's profile tab: it shows account figures, a wish-list grid and a notice line, and
 * routes taps on its many entries to other screens. When the view is created it asks MinePresenter
 * for user info (only when logged in), the wish list and the notice text, and the presenter
 * answers through the MineView callbacks onDataResult, onGetWishResult and onDescResult. User data
 * lives in the shared GlobalBaseInfo.baseInfo, which loadBaseData and the click handler read.
 * RxBus login and wish events re-fetch the wish list, a logout event blanks it, and every click
 * checks login status before navigating.
 */
package com.jalvafen.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jalvafen.R
import com.jalvafen.activity.BusinessApplyStatusActivity
import com.jalvafen.activity.BusinessSettleActivity
import com.jalvafen.activity.CheckActivity
import com.jalvafen.activity.DistributionCentreActivity
import com.jalvafen.activity.FeedBackNewActivity
import com.jalvafen.activity.InvitationActivity
import com.jalvafen.activity.MakeCoinActivity
import com.jalvafen.activity.MyActionActivity
import com.jalvafen.activity.MyAppointmentActivity
import com.jalvafen.activity.MyAttentionActivity
import com.jalvafen.activity.MyDiaryActivity
import com.jalvafen.activity.MyRecordActivity
import com.jalvafen.activity.MyWishActivity
import com.jalvafen.activity.OrderActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.SettingActivity
import com.jalvafen.activity.VaccineOrderListActivity
import com.jalvafen.activity.WalletActivity
import com.jalvafen.activity.XiDeCoinActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.setImgUrl
import com.jalvafen.data.entity.GoodWish
import com.jalvafen.data.entity.LoginData
import com.jalvafen.event.LogOutRefresh
import com.jalvafen.event.LoginDataRefresh
import com.jalvafen.event.WishDataRefresh
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.itemDiv.MallSaleDividerItem
import com.jalvafen.presenter.MinePresenter
import com.jalvafen.presenter.view.MineView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.fragment.BaseMvpFragment
import com.jalvafen.util.DesUtil
import com.jalvafen.widgets.BGAProgressBar

import kotlinx.android.synthetic.main.fragment_mine.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.support.v4.act
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.yesButton

import per.goweii.anylayer.AnyLayer

class MineFragment : BaseMvpFragment<MinePresenter>(), View.OnClickListener, MineView {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by super is discarded; this fragment's own layout is inflated and
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build().inject(this)
        // Points the injected presenter back at this fragment so its results arrive in the
        // MineView callbacks below.
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // User info is requested only for a logged-in user; its answer comes back through
        // onDataResult.
        if (LoginUtils.getLoginStatus()) {
            mPresenter.getUserInfo(LoginUtils.getAuthId())
        }
        // Must run before getWishGoodList, because onGetWishResult writes into the lateinit
        // listSale and adapterSale and would throw if they were still unset.
        initView()
        mPresenter.getDiscountDesc()
        mWallet.onClick(this)
        mDistribution.onClick(this)
        mCoin.onClick(this)
        mIvHead.onClick(this)
        mFeedBack.onClick(this)
        mAppointment.onClick(this)
        mRecord.onClick(this)
        mAttention.onClick(this)
        mDiary.onClick(this)
        mInvitation.onClick(this)
        mTvAllOrder.onClick(this)
        mCheck.onClick(this)
        mIvSetting.onClick(this)
        mIvGetCoin.onClick(this)
        mNeedPay.onClick(this)
        mUnUsed.onClick(this)
        mUsed.onClick(this)
        mRefund.onClick(this)
        mDoctor.onClick(this)
        mActivities.onClick(this)
        mApply.onClick(this)
        tvMore.onClick(this)
        mVaccine.onClick(this)
        mIvQrcode.onClick(this)
        // This gate tests for a non-null auth id, not getLoginStatus() as the user-info fetch
        // above does; without an id the grid is hidden and the placeholder text shown.
        if (LoginUtils.getAuthId() != null) {
            mPresenter.getWishGoodList(1)
        } else {
            mRecyclerWish.setVisible(false)
            emptyView.setVisible(true)
            emptyView.text = "请登录之后查看"
        }
        // Each subscription is tied to this fragment through registerInBus; login and wish events
        // re-request the list, while logout hides the grid and the more link without a request.
        Bus.observe<LoginDataRefresh>().subscribe {
            mPresenter.getWishGoodList(1)
        }.registerInBus(this)
        Bus.observe<WishDataRefresh>().subscribe {
            mPresenter.getWishGoodList(1)
        }.registerInBus(this)
        Bus.observe<LogOutRefresh>().subscribe {
            tvMore.visibility = View.GONE
            mRecyclerWish.setVisible(false)
            emptyView.setVisible(true)
            emptyView.text = "请登录之后查看"
        }.registerInBus(this)
    }

    /**
     * Adapter for the wish grid, bound to listSale; created once in initView.
     */
    private lateinit var adapterSale: BaseQuickAdapter<GoodWish, BaseViewHolder>
    /**
     * Backing rows for adapterSale; onGetWishResult refills this same list in place, so it and the
     * adapter's rows stay aligned for the click handler.
     */
    private lateinit var listSale: MutableList<GoodWish>
    private fun initView() {
        listSale = ArrayList<GoodWish>()
        adapterSale = object : BaseQuickAdapter<GoodWish, BaseViewHolder>(R.layout.layout_mine_wish_item, listSale) {
            override fun convert(helper: BaseViewHolder, item: GoodWish) {
                helper.setText(R.id.tvPrice, item.goods_jf.toString())
                        .setText(R.id.tvName, item.goods_name)
                        .getView<SimpleDraweeView>(R.id.mIvMenu).loadImage(item.image)
                // The bar's maximum is the item's goods_jf and its progress is the global
                // curBrushCoin truncated to Int, e.g. goods_jf 500 with curBrushCoin 120.7 sets
                // 120 of 500.
                helper.getView<BGAProgressBar>(R.id.pbProgressBar).setMax(item.goods_jf)
                helper.getView<BGAProgressBar>(R.id.pbProgressBar).setProgress(GlobalBaseInfo.curBrushCoin.toInt())
            }

        }
        // Position i indexes listSale directly, and goods_id is sent as a String under the "id"
        // extra.
        adapterSale.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _, _, i ->
                    startActivity<ProductDetailActivity>("id" to listSale[i].goods_id.toString())
                }
        mRecyclerWish.adapter = adapterSale
        // Wish items are laid out three per row.
        mRecyclerWish.layoutManager = GridLayoutManager(act, 3)
        mRecyclerWish.addItemDecoration(MallSaleDividerItem(act))
    }

    /**
     * A non-empty result replaces all rows and refreshes the adapter; an empty one hides the grid
     * and shows the empty message but leaves the old rows in listSale.
     */
    override fun onGetWishResult(result: List<GoodWish>) {
        if (result.size > 0) {
            mRecyclerWish.setVisible(true)
            emptyView.setVisible(false)
            tvMore.visibility = View.VISIBLE
            listSale.clear()
            result.forEach {
                listSale.add(it)
            }
            adapterSale.notifyDataSetChanged()
        } else {
            mRecyclerWish.setVisible(false)
            emptyView.setVisible(true)
            emptyView.text = "您暂时没有心愿单!"
        }
    }

    /**
     * A logged-in user gets fresh data, shown later by onDataResult; otherwise the placeholders
     * are applied at once.
     */
    override fun onVisible() {
        if (LoginUtils.getLoginStatus()) {
            mPresenter.getUserInfo(LoginUtils.getAuthId())
        } else {
            loadBaseData()
        }
    }

    /**
     * Stores the result globally first, since loadBaseData and onClick read
     * GlobalBaseInfo.baseInfo rather than this parameter.
     */
    override fun onDataResult(result: LoginData) {
        GlobalBaseInfo.baseInfo = result
        loadBaseData()
    }

    private fun loadBaseData() {
        val base = GlobalBaseInfo.baseInfo
        // Real values need both a login and stored data; a logged-in user whose data has not
        // arrived yet still sees the placeholders.
        if (LoginUtils.getLoginStatus() && base != null) {
            mIvHead.setImgUrl(act, base.head_pic, R.mipmap.holder_circle)
            mTvNick.text = base.nickname
            // Shows the points label followed by pay_points.
            TvMobile.text = "积分：" + base.pay_points.toString()
            mTvMoney.text = base.user_money
            mTvCoin.text = base.xidebi
        } else {
            mIvHead.setImageResource(R.mipmap.holder_circle)
            mTvNick.text = "去登录"
            TvMobile.text = ""
            mTvMoney.text = "0"
            mTvCoin.text = "0"
        }
    }

    /**
     * An empty description leaves the tag and notice views in whatever visibility they already
     * had.
     */
    override fun onDescResult(result: String) {
        if (result.isNotEmpty()) {
            mIvTag.setVisible(true)
            mTvNotice.setVisible(true)
            mTvNotice.text = result
        }
    }

    /**
     * Built on the first QR tap and then reused, so each later tap only replaces the image inside
     * the same layer.
     */
    private val qrCodeDialog: AnyLayer by lazy {
        AnyLayer.with(act)
                .contentView(R.layout.layout_enter_qr_code)
                .gravity(Gravity.CENTER)
                .backgroundResource(R.color.clarity_40)
                .cancelableOnTouchOutside(true)
    }

    /**
     * Every registered view, the avatar included, goes through this login gate; the alert's yes
     * button calls startLogin and no just closes it.
     */
    override fun onClick(v: View) {
        if (!LoginUtils.getLoginStatus()) {
            activity.alert(R.string.no_login_msg) {
                yesButton {
                    startLogin()
                }
                noButton { }
            }.show()
        } else {
            when (v.id) {
                R.id.mIvQrcode -> {
                    // With no stored user data the QR tap does nothing.
                    if (GlobalBaseInfo.baseInfo != null) {
                        val base = GlobalBaseInfo.baseInfo!!
                        // The QR code carries the encrypted mobile number
                        val code = DesUtil.encrypt(base.mobile)
                        Log.e("dev", "code=$code")
                        (qrCodeDialog.contentView.findViewById<View>(R.id.mIvQrCode) as SimpleDraweeView).
                                setImageBitmap(QRCodeEncoder.syncEncodeQRCode(code, 200, -0x1000000,
                                        BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)))
                        qrCodeDialog.show()
                    }
                }
                R.id.mWallet ->
                    startActivity<WalletActivity>()
                R.id.mDistribution ->
                    startActivity<DistributionCentreActivity>()
                R.id.mCoin ->
                    startActivity<XiDeCoinActivity>()
                // Opens the same screen as mAttention, but with type 1; mAttention passes no
                // extra.
                R.id.mDoctor ->
                    startActivity<MyAttentionActivity>("type" to 1)
                R.id.mActivities ->
                    startActivity<MyActionActivity>()
                R.id.mApply -> {
                    // Without stored user data this returns from onClick entirely, so no screen
                    // opens.
                    val base = GlobalBaseInfo.baseInfo ?: return
                    // An is_apply_seller of 1 opens the status screen; any other value opens the
                    // settle form.
                    if (base.is_apply_seller == 1) {
                        startActivity<BusinessApplyStatusActivity>()
                    } else {
                        startActivity<BusinessSettleActivity>()
                    }
                }
                R.id.mAppointment ->
                    startActivity<MyAppointmentActivity>()
                R.id.mFeedBack ->
                    startActivity<FeedBackNewActivity>()
                R.id.mIvGetCoin ->
                    startActivity<MakeCoinActivity>()
                R.id.mInvitation ->
                    startActivity<InvitationActivity>()
                R.id.tvMore ->
                    startActivity<MyWishActivity>()
                R.id.mCheck ->
                    startActivity<CheckActivity>()
                R.id.mAttention ->
                    startActivity<MyAttentionActivity>()
                R.id.mDiary ->
                    startActivity<MyDiaryActivity>()
                R.id.mRecord -> {
                    startActivity<MyRecordActivity>()
                }
                // The order list opens with no type here, while the buttons below pass type 1 to
                // 4.
                R.id.mTvAllOrder ->
                    startActivity<OrderActivity>()
                R.id.mNeedPay ->
                    startActivity<OrderActivity>("type" to 1)
                R.id.mUsed ->
                    startActivity<OrderActivity>("type" to 3)
                R.id.mRefund ->
                    startActivity<OrderActivity>("type" to 4)
                // The settings icon and the avatar share one branch.
                R.id.mIvSetting, R.id.mIvHead ->
                    startActivity<SettingActivity>()
                R.id.mUnUsed ->
                    startActivity<OrderActivity>("type" to 2)
                R.id.mVaccine ->
                    startActivity<VaccineOrderListActivity>()
            }
        }
    }
}
