/*
 * Shows the signed-in user's sub-accounts and lets the user switch between or delete them.
 * initView splits GlobalBaseInfo.subUserList into the primary entry, shown in a fixed header, and
 * the rest, shown in rvAccount. Picking an account flips the selectedAccount flags, stores the
 * choice with GlobalBaseInfo.setSubUser and closes the screen. Deletion goes through the
 * presenter, and onDelAccountResult then drops the row. A LoginDataRefresh bus event makes the
 * presenter fetch user info again, and onDataResult stores that data, broadcasts LoginSuccessData
 * and rebuilds the view.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.StaggeredGridLayoutManager
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.prinoza.baselibrary.rx.BaseData
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.SubUserBean
import com.jalvafen.event.LoginDataRefresh
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.itemDiv.DividerItemLine
import com.jalvafen.presenter.BrushAccountSwitchPresenter
import com.jalvafen.presenter.view.BrushAccountSwitchView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.widgets.CircleImageView

import kotlinx.android.synthetic.main.activity_account_switch.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.noButton
import org.jetbrains.anko.yesButton

class AccountSwitchActivity : BaseMvpActivity<BrushAccountSwitchPresenter>(), BrushAccountSwitchView {

    /**
     * The entry whose is_primary is 1, or null if none has been seen. If several entries are
     * primary, the last one wins.
     */
    private var defaultSubUser: SubUserBean? = null
    /**
     * Holds the non-primary sub-users. The adapter renders this same instance, so flag changes and
     * removals show up after notifyDataSetChanged.
     */
    private lateinit var list: MutableList<SubUserBean>
    private lateinit var accountAdapter: BaseQuickAdapter<SubUserBean, BaseViewHolder>
    private var dividerAdded = false

    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule())
                .build().inject(this)
        // Gives the presenter this view, so its results come back through onDataResult and
        // onDelAccountResult.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_switch)
        StatusBarUtil.setColor(this,ContextCompat.getColor(this, R.color.colorSecondPrimary),0)
        initView()
        initListener()
        // Each LoginDataRefresh event starts a fresh user-info request. registerInBus files the
        // subscription under this activity.
        val subscription = Bus.observe<LoginDataRefresh>().subscribe({
            mPresenter.getUserInfo()
        })
        subscription.registerInBus(this)
    }

    override fun onDataResult(result: LoginData) {
        super.onDataResult(result)
        // The new data is stored globally before initView runs, so initView reads the refreshed
        // subUserList.
        GlobalBaseInfo.setBaseInfo(result)
        Bus.send(LoginSuccessData(result))
        initView()
    }

    private fun initListener() {
        mLytNextStep.setOnClickListener {
            AnkoInternals.internalStartActivity(this, AccountModifyActivity::class.java, arrayOf())
        }

        mIvMore.setOnClickListener {
            if (defaultSubUser != null) {
                AnkoInternals.internalStartActivity(this, AccountModifyActivity::class.java, arrayOf(Pair("subUserBean", defaultSubUser)))
            }
        }

        mLytDefaultAccount.setOnClickListener {
            // The prompt appears only when the primary account is not already the selected one.
            if (defaultSubUser != null && !defaultSubUser!!.selectedAccount) {
                alert("是否切换账户？") {
                    yesButton {
                        if (defaultSubUser == null) return@yesButton
                        defaultSubUser!!.selectedAccount = true
                        initDefaultAccountView()
                        GlobalBaseInfo.setSubUser(defaultSubUser)
                        // the adapter only exists once the list has entries
                        if (list != null && list.size > 0) {
                            // Clears every row's flag, so the primary is the only account marked
                            // as selected.
                            for (i in list.indices) {
                                list[i].selectedAccount = false
                            }
                            accountAdapter.notifyDataSetChanged()
                        }
                        finish()
                    }
                    noButton { }
                }.show()
            }
        }

        mIvMore.setOnClickListener {
            if (defaultSubUser != null) {
                AnkoInternals.internalStartActivity(this, AccountModifyActivity::class.java, arrayOf(Pair("subUserBean", defaultSubUser)))
            }
        }
    }

    /**
     * Shows the primary account's avatar, name and selection icon in the header. Nothing changes
     * when there is no primary.
     */
    fun initDefaultAccountView() {
        if (defaultSubUser != null) {
            val subUser = defaultSubUser!!
            if (subUser.selectedAccount) {
                mIvSel.setImageResource(R.mipmap.icon_shoose_delivery_sel)
            } else {
                mIvSel.setImageResource(R.mipmap.icon_shoose_delivery)
            }
            mIvUserAvatar.loadImage(subUser.head_pic)

            mTvUserName.text = subUser.nickname
        }
    }


    private fun initView() {

        // A fresh list is built on every call. defaultSubUser is not reset, so an earlier primary
        // stays if the new data has none.
        list = ArrayList<SubUserBean>()

        if (GlobalBaseInfo.subUserList != null && GlobalBaseInfo.subUserList!!.size > 0) {

            for (i in 0 until GlobalBaseInfo.subUserList!!.size) {
                val bean = GlobalBaseInfo.subUserList!![i]
                // For example, subUserList [A(primary), B, C] gives defaultSubUser A and list [B,
                // C].
                if (bean.is_primary == 1) {
                    defaultSubUser = bean
                } else {
                    list.add(GlobalBaseInfo.subUserList!![i])
                }
            }
        }

        initDefaultAccountView()

        // The adapter and RecyclerView are set up only when there are non-primary entries.
        // Otherwise accountAdapter may stay uninitialised.
        if (list.size > 0) {
            accountAdapter = object : BaseQuickAdapter<SubUserBean, BaseViewHolder>(R.layout.item_sub_account, list) {
                override fun convert(helper: BaseViewHolder?, item: SubUserBean?) {
                    helper!!.getView<CircleImageView>(R.id.mIvUserAvatar).loadImage(item!!.head_pic)
                    helper.getView<TextView>(R.id.mTvUserName).text = item.nickname
                    // These child views send their taps to the setOnItemChildClickListener handler
                    // below.
                    helper.addOnClickListener(R.id.mIvEdit).addOnClickListener(R.id.mTvDelete).addOnClickListener(R.id.content)
                    if (item.selectedAccount) {
                        helper.getView<ImageView>(R.id.mIvSel).setImageResource(R.mipmap.icon_shoose_delivery_sel)
                    } else {
                        helper.getView<ImageView>(R.id.mIvSel).setImageResource(R.mipmap.icon_shoose_delivery)
                    }
                }
            }

            accountAdapter.setOnItemChildClickListener { adapter, view, i ->
                when (view.id) {
                    R.id.content -> {
                        // Tapping a row that is already selected does nothing.
                        if (!list[i].selectedAccount) {
                            alert("是否切换账户？") {
                                yesButton {
                                    // The primary header is deselected first, then only the tapped
                                    // row is marked. With list [B, C] and i = 1, C becomes
                                    // selected and is stored, and B is cleared.
                                    if (defaultSubUser != null) {
                                        defaultSubUser!!.selectedAccount = false
                                        initDefaultAccountView()
                                    }
                                    for (index in list.indices) {
                                        val bean = list[index]
                                        if (index == i) {
                                            bean.selectedAccount = true
                                            GlobalBaseInfo.setSubUser(bean)
                                        } else {
                                            bean.selectedAccount = false
                                        }
                                    }
                                    accountAdapter.notifyDataSetChanged()
                                    finish()
                                }
                                noButton { }
                            }.show()
                        }
                    }
                    R.id.mIvEdit -> AnkoInternals.internalStartActivity(this, AccountModifyActivity::class.java, arrayOf(Pair("subUserBean", list[i])))
                    R.id.mTvDelete -> alert("是否要删除该账户？") {
                        yesButton {
                            // Deletion is asynchronous. The row is removed later, in
                            // onDelAccountResult, matched by id.
                            mPresenter.delAccount(list[i].id)
                        }
                        noButton { }
                    }.show()
                }
            }

            if (!dividerAdded) {
                rvAccount.addItemDecoration(DividerItemLine(this@AccountSwitchActivity))
                dividerAdded = true
            }
            // A staggered grid with one span works as a plain vertical list.
            rvAccount.layoutManager = StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL)
            rvAccount.adapter = accountAdapter
        } else {
            rvAccount.adapter = null
        }

    }

    /**
     * Removes the first row whose id matches subUserId. The size check keeps the adapter from
     * being touched when no rows exist.
     */
    override fun onDelAccountResult(t: BaseData, subUserId: Int) {
        super.onDelAccountResult(t, subUserId)
        if (list.size > 0) {
            for (index in list.indices) {
                if (list[index].id == subUserId) {
                    list.removeAt(index)
                    break
                }
            }
            accountAdapter.notifyDataSetChanged()
        }
    }
}
