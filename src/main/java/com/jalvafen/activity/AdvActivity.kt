/*
 * Shows a horizontally paged, swipe-snapping list of ad images fetched through the presenter, then
 * leaves for MainActivity. onCreate builds the list and adapter in init() before asking the
 * presenter for ads, because onResult fills that same list. A non-empty result starts a countdown
 * on mHandler that opens MainActivity when it runs out; an empty one opens it at once. Tapping the
 * skip label opens MainActivity early. Tapping an ad builds a stack of intents from its ad_type_id
 * and type_id. Every exit forwards this activity's own intent extras to MainActivity and calls
 * finish().
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.MainActivity
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.AdvBean
import com.jalvafen.event.IndexJumpFragment
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.AdvPresenter
import com.jalvafen.presenter.view.AdvView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_adv.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class AdvActivity : BaseMvpActivity<AdvPresenter>(), AdvView {


    /**
     * Backing list handed to the adapter by reference, so onResult only has to addAll and notify
     * for the pager to show the ads.
     */
    private lateinit var list: MutableList<AdvBean>
    private lateinit var adapter: BaseQuickAdapter<AdvBean, BaseViewHolder>

    /**
     * Created on the thread that constructs the activity; countDown is posted here and removed in
     * onDestroy.
     */
    private val mHandler = Handler()
    /**
     * Seconds left on the countdown; countDown decrements it once per run.
     */
    private var mCount = 3
    /**
     * Each run shows the current count and then decrements it. From 3 the label reads 3s, 2s, 1s
     * at one-second steps. On the fourth run mCount is 0, so the label is reset, MainActivity
     * opens and this screen finishes, about three seconds after the first post.
     */
    private val countDown = object : Runnable {
        override fun run() {
            tv_jump.text = "跳转 ${mCount}s"
            if (mCount > 0) {
                mHandler.postDelayed(this, 1000)
            } else {
                tv_jump.text = "跳转"
                startActivity(intentFor<MainActivity>().putExtras(intent))
                finish()
            }
            // Runs after the check, so the value tested and shown is the one before decrementing.
            mCount--
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adv)
        StatusBarUtil.setTranslucentForImageView(this, 0, tv_jump)
        // Must come before getAdvs, since onResult touches the lateinit list and adapter that
        // init() creates.
        init()
        mPresenter.getAdvs()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // Set after inject() so that mPresenter is already assigned and its callbacks reach
        // onResult here.
        mPresenter.mView = this
    }


    private fun init() {
        list = ArrayList()
        // Each page loads the ad's ad_code into the image view of the guide layout.
        adapter = object : BaseQuickAdapter<AdvBean, BaseViewHolder>(R.layout.layout_guide, list) {

            override fun convert(helper: BaseViewHolder, item: AdvBean) {
                helper.getView<SimpleDraweeView>(R.id.mIvGuide).loadImage(item.ad_code, true)
            }

        }
        mRecycler.adapter = adapter
        mRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Makes the horizontal RecyclerView settle on one ad per swipe, like a pager.
        PagerSnapHelper().attachToRecyclerView(mRecycler)
        adapter.setOnItemClickListener { adapter, view, position ->
            // MainActivity stays underneath the target screen
            val l = ArrayList<Intent>()
            // putExtras(intent) copies the extras that launched this screen, so MainActivity gets
            // the same input as on the countdown and skip paths.
            l.add(Intent(this, MainActivity::class.java).putExtras(intent))
            val bean = list[position]
            // An ad_type_id or type_id that no branch matches adds nothing, so only MainActivity
            // is started.
            when (bean.ad_type_id) {
                1 -> when (bean.type_id) {
                    1 -> {
                        l.add(Intent(this, XiDeOneAndOneActivity::class.java))
                    }
                    2 -> {
                        // No screen is pushed here: MainActivity alone opens, with an "id" extra
                        // of 3. Type 7 does the same with 1.
                        l[0].putExtra("id", 3)
                    }
                    3 -> {
                        l.add(Intent(this, XiDeOneAndOneActivity::class.java))
                    }
                    4 -> {
                        l.add(Intent(this, MotherClassroomActivity::class.java))
                    }
                    5 -> {
                        l.add(Intent(this, BaoxiListActivity::class.java))
                    }
                    6 -> {
                        l.add(Intent(this, HotActionActivity::class.java))
                    }
                    7 -> {
                        l[0].putExtra("id", 1)
                    }
                    8 -> {
                        // When baseInfo is null, the login screen is pushed instead. Otherwise
                        // is_apply_seller equal to 1 picks the status screen and any other value
                        // picks the settle screen.
                        if (GlobalBaseInfo.baseInfo != null) {
                            if (GlobalBaseInfo.baseInfo!!.is_apply_seller == 1) {
                                l.add(Intent(this, BusinessApplyStatusActivity::class.java))
                            } else {
                                l.add(Intent(this, BusinessSettleActivity::class.java))
                            }
                        } else {
                            l.add(Intent(this, LoginActivity::class.java))
                        }
                    }
                    100 -> {
                        l.add(Intent(this, FriendFamilyActivity::class.java))
                    }
                    101 -> {
                        l.add(Intent(this, MotherDiaryActivity::class.java))
                    }
                    102 -> {
                        l.add(Intent(this, CheckActivity::class.java))
                    }
                    103 -> {
                        l.add(Intent(this, OneYuanActivity::class.java))
                    }
                }
                2 -> when (bean.type_id) {
                    1 -> {
                        l.add(Intent(this, ProductDetailActivity::class.java).putExtra("id", bean.ad_link))
                    }
                    2 -> {
                        l.add(Intent(this, ProductDetailActivity::class.java).putExtra("id", bean.ad_link))
                    }
                    3 -> {
                        l.add(Intent(this, ExchangeGiftDetailActivity::class.java).putExtra("id", bean.ad_link))
                    }
                    4 -> {
                        l.add(Intent(this, DoctorDetailActivity::class.java).putExtra("id", bean.ad_link))
                    }
                    5 -> {
                        l.add(Intent(this, InformationDetailActivity::class.java).putExtra("id", bean.ad_link))
                    }
                    6 -> {
                        l.add(Intent(this, InformationVideoDetailActivity::class.java).putExtra("id", bean.ad_link))
                    }
                    7 -> {
                        l.add(Intent(this, MotherDiaryDetailActivity::class.java).putExtra("id", bean.ad_link).putExtra("type", "1"))
                    }
                    8 -> {
                        l.add(Intent(this, MotherDiaryDetailActivity::class.java).putExtra("id", bean.ad_link).putExtra("type", "2"))
                    }
                    9 -> {
                        l.add(Intent(this, ActionDetailActivity::class.java).putExtra("id", bean.ad_link))
                    }
                    10 -> {
                        l.add(Intent(this, LuckDrawActivity::class.java).putExtra("id", bean.ad_link))
                    }
                }
                3 -> {
                    if (LoginUtils.getLoginStatus()) {
                        // The p parameter is appended with the right joiner. "x.html" becomes
                        // "x.html?p=…", and "x.html?a=1" becomes "x.html?a=1&p=…".
                        val separator = if (bean.ad_link.contains("?")) "&" else "?"
                        l.add(Intent(this, H5Activity::class.java)
                                .putExtra("data", "${bean.ad_link}${separator}p=${GlobalBaseInfo.baseInfo?.mobile}")
                                .putExtra("title", bean.h5_title))
                    } else {
                        l.add(Intent(this, H5Activity::class.java)
                                .putExtra("data", bean.ad_link)
                                .putExtra("title", bean.h5_title))
                    }
                }
                4 -> when (bean.type_id) {
                    1 -> {
                        l.add(Intent(this, VaccineListActivity::class.java))
                    }
                    2 -> {
                        // ad_link must hold a decimal integer here; toInt() throws
                        // NumberFormatException otherwise.
                        l.add(Intent(this, VaccineDetailActivity::class.java).putExtra("id", bean.ad_link.toInt()))
                    }
                }
            }
            // The intents start as one stack in list order, so the ad's target is on top and Back
            // returns to MainActivity rather than to this screen.
            startActivities(l.toTypedArray())
            finish()
        }

        // Skips the rest of the countdown. The pending countDown is removed in onDestroy after
        // finish().
        tv_jump.onClick {
            startActivity(intentFor<MainActivity>().putExtras(intent))
            finish()
        }
    }

    override fun onResult(result: List<AdvBean>) {
        // list is only appended to here, so each result adds to what the adapter already holds.
        if (result.isNotEmpty()) {
            list.addAll(result)
            adapter.notifyDataSetChanged()
            tv_jump.setVisible(true)
            // A zero delay makes the first tick run as soon as the handler gets to it, showing the
            // starting count at once.
            mHandler.postDelayed(countDown, 0)
        } else {
            startActivity(intentFor<MainActivity>().putExtras(intent))
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending tick so countDown cannot start MainActivity or touch the view after
        // this screen has gone.
        mHandler.removeCallbacks(countDown)
    }
}
