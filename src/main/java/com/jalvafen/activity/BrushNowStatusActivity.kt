/*
 * Shows a live brushing session for the current sub-user's brush and lets the user choose a
 * brushing mode card. onCreate builds the mode list from the intent or from per-account
 * preferences or defaults, then wires a ViewPager of cards and a row of mode tabs that share
 * BlossomFragment.cardItemIndex as the selected index. onResume starts polling the presenter for
 * brush status; each status or error reply schedules the next request one second later through
 * handler message 1. Once a session that was seen running reports state 0, the score screen opens.
 * Picking a card or tab moves the highlight, stores the index in preferences when logged in and
 * sends the mode through the presenter.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.v4.view.ViewPager
import android.util.Log
import android.widget.Toast

import com.eightbitlab.rxbus.Bus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.kotlin.base.utils.AppPrefsUtils
import com.jalvafen.R
import com.jalvafen.adapter.CardPagerStatusAdapter
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.BrushInfoData
import com.jalvafen.data.entity.BrushStatusData
import com.jalvafen.data.entity.CardItem
import com.jalvafen.data.entity.LoginData
import com.jalvafen.event.LoginSuccessData
import com.jalvafen.fragment.BlossomFragment
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BrushStatusPresenter
import com.jalvafen.presenter.view.BrushStatusView
import com.jalvafen.transformer.ShadowTransformer
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.ScreenUtils

import kotlinx.android.synthetic.main.activity_brush_now_status.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class BrushNowStatusActivity : BaseMvpActivity<BrushStatusPresenter>(), BrushStatusView {

    override fun onGetBrushInfoResult(t: BrushInfoData) {
        super.onGetBrushInfoResult(t)
    }

    /**
     * Builds the Dagger component that fills mPresenter, then hands this activity to the presenter
     * so its replies arrive in the on...Result callbacks below.
     */
    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(this.mActivityComponent).blossomModule(BlossomModule())
                .build().inject(this)
        mPresenter.setMView(this)
    }

    private lateinit var cardAdapter: CardPagerStatusAdapter
    /**
     * Stays null until it is filled from the intent or by initModeData, and is replaced as a whole
     * in onActivityResult; its positions 0 to 3 line up with the pager pages and the mode tabs.
     */
    private var cardItemList: MutableList<CardItem>? = null
    private lateinit var mCardShadowTransformer: ShadowTransformer
    /**
     * Stays null until the first running status arrives; onGetBrushStausResult checks it together
     * with countDownTime to decide whether to start a new countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstnceState: Bundle?) {
        super.onCreate(savedInstnceState)
        setContentView(R.layout.activity_brush_now_status)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        // 索引无效时默认选中第一个模式
        if (BlossomFragment.cardItemIndex < 0) {
            BlossomFragment.cardItemIndex = 0
        }

        // Message 1 triggers one status request, and the status and error callbacks post it again,
        // which keeps polling every second; returning false lets Handler's own handleMessage run
        // as well.
        handler = Handler() { msg ->
            if (msg.what == 1) {
                getBrushStatus(GlobalBaseInfo.subUser!!.id)
            }
            false
        }

        if (intent != null) {
            // The caller may pass the mode list as the Serializable extra "list"; if that extra is
            // absent, cardItemList stays null.
            var tempList = intent.getSerializableExtra("list")
            if (tempList != null) {
                cardItemList = tempList as MutableList<CardItem>
            }
        }

        // A missing list and an empty list both fall through to initModeData.
        if (cardItemList != null) {
            if (cardItemList!!.size == 0) {
                initModeData()
            }
        } else {
            // 没有传入刷牙模式时重新加载刷牙模式
            initModeData()
        }

        // curCardItem is set only when the index is inside the list, so a saved index 3 with the
        // three-card child list leaves it null.
        if (cardItemList != null) {
            if (cardItemList!!.size > 0) {
                if (cardItemList!!.size > BlossomFragment.cardItemIndex) {
                    curCardItem = cardItemList!![BlossomFragment.cardItemIndex]
                }
            }
        }
        // initView reads cardItemList, so the list has to be loaded first; changeCardItem runs
        // last so the tab highlight and the saved index match the selected page.
        initView()
        initListener()
        changeCardItem(BlossomFragment.cardItemIndex)
    }

    /**
     * Reads the last selected index, then loads the saved mode list for the account from
     * preferences, using the child key when brushModel is 2 and the person key otherwise; when
     * nothing is stored, it builds the default cards and saves them.
     */
    private fun initModeData() {
        // 取上次选中的刷牙模式
        if (GlobalBaseInfo.baseInfo != null) {
            // This overwrites the index that onCreate may already have corrected, so the value
            // stored under the _BrushLastMode key wins.
            BlossomFragment.cardItemIndex = AppPrefsUtils.getInt(GlobalBaseInfo.baseInfo!!.mobile + "_BrushLastMode")
        }
        var json: String? = null
        var key = ""
        // When logged out, key stays empty and json stays null, so the defaults are used and never
        // saved.
        if (LoginUtils.getLoginStatus() && GlobalBaseInfo.baseInfo != null) {
            if (BlossomFragment.brushModel == 2) {
                key = GlobalBaseInfo.baseInfo!!.mobile + "_ChildBrushMode"
            } else {
                key = GlobalBaseInfo.baseInfo!!.mobile + "_PersonBrushMode"
            }
            json = AppPrefsUtils.getString(key)
        }

        val gson = Gson()
        if (json.isNullOrEmpty()) {
            cardItemList = ArrayList()
            // 没有保存的刷牙模式时使用默认模式
            if (BlossomFragment.brushModel == 2) {
                cardItemList!!.add(CardItem(0,"护齿模式", "针对5岁以下儿童定制开发，有效保护儿童牙齿健康", 2, 0,120,"护齿",false,1,
                        "https://app.toothcare.example/brush/bind/operation/childsensitive.html"))
                cardItemList!!.add(CardItem(1,"清洁模式", "标准模式，适合日常口腔清洁",2,0,120,"清洁",false,1,
                        "https://app.toothcare.example/brush/bind/operation/childclean.html"))
                cardItemList!!.add(CardItem(2,"美白模式", "有效亮白牙齿，清洁后再提亮",2,0,120,"美白",false,1,
                        "https://app.toothcare.example/brush/bind/operation/childwhite.html"))
            } else {
                cardItemList!!.add(CardItem(0,"敏感模式", "针对敏感牙齿人群开发，振动温和",2,0,150,"敏感",false,2,
                        "https://app.toothcare.example/brush/bind/operation/sensitive.html"))
                cardItemList!!.add(CardItem(1,"清洁模式", "标准模式，适合日常口腔清洁",2,0,120,"清洁",false,2,
                        "https://app.toothcare.example/brush/bind/operation/clean.html"))
                cardItemList!!.add(CardItem(2,"美白模式", "有效亮白牙齿，清洁后再提亮",2,30,120,"美白",false,2,
                        "https://app.toothcare.example/brush/bind/operation/white.html"))
                cardItemList!!.add(CardItem(3,"洁面模式", "轻柔声波振动洁面，有效促进面部血液循环，清洁彻底",5,0,300,"洁面", false,2,
                        "https://app.toothcare.example/brush/bind/operation/cleansing.html"))
            }

            // 如果有帐户信息就保存到APP
            if (LoginUtils.getLoginStatus() && GlobalBaseInfo.baseInfo != null) {
                if (key.isNotBlank()) {
                    AppPrefsUtils.putString(key, gson.toJson(cardItemList))
                }
            }
        } else {
            // The anonymous TypeToken keeps the generic element type, so Gson builds CardItem
            // objects rather than plain maps.
            val type = object : TypeToken<MutableList<CardItem>>() {

            }.type
            cardItemList = gson.fromJson(json, type)
        }
    }


    private var countDownTime = 0
    private var hasStatus = false
    private var curCardItem: CardItem? = null
    override fun onResume() {
        super.onResume()
        // Clearing hasStatus means a session counts as seen only after a running status arrives
        // during this resume; the first request starts the polling chain.
        hasStatus = false
        getBrushStatus(GlobalBaseInfo.subUser!!.id)
        resumeCardItem()
    }

    private fun resumeCardItem() {
        // 更新用户信息
        mPresenter.getUserInfo()
    }

    /**
     * The refreshed account is stored globally and sent on the Bus, then the sub-user's mode is
     * turned into a zero-based index, so mode 2 selects page 1 and its tab.
     */
    override fun onDataResult(result: LoginData) {
        super.onDataResult(result)
        GlobalBaseInfo.baseInfo = result
        Bus.send(LoginSuccessData(result))

        if (GlobalBaseInfo.subUser != null) {
            BlossomFragment.cardItemIndex = GlobalBaseInfo.subUser!!.mode - 1
            viewPager.setCurrentItem(BlossomFragment.cardItemIndex, true)
            changeCardItem(BlossomFragment.cardItemIndex)
        }
    }

    /**
     * A state above 0 means a session is running; the countdown, battery and tooth views update
     * and the next poll is queued.
     */
    override fun onGetBrushStausResult(t: BrushStatusData) {
        super.onGetBrushStausResult(t)

        Log.e("hqy", "t = " + t.toString())
        // t.state 为0表示刷牙已结束
        if (t.state > 0) {
            hasStatus = true

            // A new countdown starts only when none exists or the last one has reached zero; for
            // example, seq 59 shows 60 and counts down from there.
            if (countDownTimer == null || countDownTime <= 0) {
                countDownTime = t.seq + 1
                mTvCountTime.setText(countDownTime.toString())
                startCountDown()
            }

            mTvBattery.setText(t.power.toString() + "%")
            updateBattery(t.power)
            updateTooth(t.location,t.position)

            // 延时
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessageDelayed(1, 1000)
            }
        } else {
            // A switch from running to state 0 ends the session once: the views reset, the timer
            // stops and the score screen opens, and no poll is queued until onResume runs again.
            // With no session seen yet, polling continues.
            if (hasStatus) {
                hasStatus = false
                countDownTime = 0
                mIvTooth.setImageResource(R.mipmap.icon_brush_tooth)
                mTvCountTime.setText("0")
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                }
                startActivity<BrushScoreActivity>()
            } else {
                // 延时
                if (!handler.hasMessages(1)) {
                    handler.sendEmptyMessageDelayed(1, 1000)
                }
            }

        }
    }

    /**
     * Error codes -3 and 3 skip the base class error handling; every error still queues the next
     * poll, so polling carries on after failed requests.
     */
    override fun onError(text: String, code: Int) {
        if (code != -3 && code != 3) {
            super.onError(text, code)
        }
        Log.e("hqy", "code = " + code + " ---msg = " + text)
        // 延时
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessageDelayed(1, 1000)
        }
    }

    /**
     * The request uses GlobalBaseInfo.subUser's id, not the id argument. With no bound mac it
     * shows a toast and returns without queuing a poll, which ends the polling chain.
     */
    fun getBrushStatus(id: Int) {
        var mac = GlobalBaseInfo.subUser!!.mac
        if (mac.isNullOrBlank()) {
            Toast.makeText(this, "您还没有绑定晨星牙刷，请绑定后再试", Toast.LENGTH_SHORT).show()
            return
        }

        mPresenter.getBrushStatus(GlobalBaseInfo.subUser!!.id)
    }

    /**
     * The timer runs for at most ten minutes and ticks once a second; each tick lowers
     * countDownTime by one and cancels the timer at zero, so a start value of 121 reaches 0 after
     * about 121 ticks.
     */
    private fun startCountDown() {
        if (countDownTime <= 0) {
            return
        }
        // 倒计时10分钟
        countDownTimer = object : CountDownTimer(1000 * (60 * 10 + 0), 1000) {
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
                countDownTime--
                if (countDownTime <= 0) {
                    countDownTimer!!.cancel()
                }
                mTvCountTime.setText(countDownTime.toString())
            }
        }.start()
    }

    override fun onDataIsNull() {
        super.onDataIsNull()
    }

    private lateinit var handler: Handler

    /**
     * Cancelling the timer keeps its ticks from writing to the count view after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    // 根据刷牙区域和位置显示对应的牙齿图片
    private fun updateTooth(location: Int, position: Int) {
        // location picks a mouth region from 1 to 6 and position picks that region's image, with
        // positions 0 and 1 sharing one image; values with no match leave the current image in
        // place.
        when (location) {
            1 ->
                when (position) {
                    0 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_11)
                    1 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_11)
                    2 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_12)
                    3 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_13)
                }
            2 ->
                when (position) {
                    0 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_21)
                    1 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_21)
                    3 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_22)
                }
            3 ->
                when (position) {
                    0 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_31)
                    1 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_31)
                    2 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_32)
                    3 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_33)
                }
            4 ->
                when (position) {
                    0 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_41)
                    1 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_41)
                    2 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_42)
                    3 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_43)
                }
            5 ->
                when (position) {
                    0 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_51)
                    1 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_51)
                    3 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_52)
                }
            6 ->
                when (position) {
                    0 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_61)
                    1 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_61)
                    2 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_62)
                    3 -> mIvTooth.setImageResource(R.mipmap.icon_tooth_63)
                }
        }
    }

    /**
     * Maps the percentage to an icon: 0 leaves the icon unchanged, 100 shows full, 66 to 99 shows
     * 75, 41 to 65 shows 50, 11 to 40 shows 25, and anything lower shows empty; for example, 50
     * shows the 50 icon.
     */
    private fun updateBattery(power: Int) {
        if (power == 0) {
            return
        } else if (power == 100) {
            mIvBattery.setImageResource(R.mipmap.icon_battery_100)
        } else if (power > 65) {
            mIvBattery.setImageResource(R.mipmap.icon_battery_75)
        } else if (power > 40) {
            mIvBattery.setImageResource(R.mipmap.icon_battery_50)
        } else if (power > 10) {
            mIvBattery.setImageResource(R.mipmap.icon_battery_25)
        } else {
            mIvBattery.setImageResource(R.mipmap.icon_battery_00)
        }
    }

    private fun initListener() {
        // Opens the child or person mode editor with the current list under request code 101;
        // onActivityResult reloads the list whatever request code or result comes back.
        mStatusActionBar.setMoreImgAction {
            if (BlossomFragment.brushModel == 2) {
                startActivityForResult<BrushChildCustomActivity>(101, "list" to cardItemList)
            } else {
                startActivityForResult<BrushCustomActivity>(101, "list" to cardItemList)
            }
        }

        // Each tab moves the pager to its page, updates the highlight and sends that mode to the
        // brush.
        mTvBrushModeFirst.setOnClickListener {
            viewPager.setCurrentItem(0, true)
            changeCardItem(0)

            setBrushMode(true)
        }
        mTvBrushModeSecond.setOnClickListener {
            viewPager.setCurrentItem(1, true)
            changeCardItem(1)

            setBrushMode(true)
        }
        mTvBrushModeThird.setOnClickListener {
            viewPager.setCurrentItem(2, true)
            changeCardItem(2)

            setBrushMode(true)
        }
        mTvBrushModeForth.setOnClickListener {
            viewPager.setCurrentItem(3, true)
            changeCardItem(3)

            setBrushMode(true)
        }
        // The child tabs cover only indexes 0 to 2, matching the three child cards.
        mTvChildBrushModeFirst.setOnClickListener {
            viewPager.setCurrentItem(0, true)
            changeCardItem(0)

            setBrushMode(true)
        }
        mTvChildBrushModeSecond.setOnClickListener {
            viewPager.setCurrentItem(1, true)
            changeCardItem(1)

            setBrushMode(true)
        }
        mTvChildBrushModeThird.setOnClickListener {
            viewPager.setCurrentItem(2, true)
            changeCardItem(2)

            setBrushMode(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the custom screen returns, the list is reloaded from the same _ChildBrushMode or
        // _PersonBrushMode key read at start; if that entry is empty the current list is kept.
        var json = GlobalBaseInfo.baseInfo?.let { AppPrefsUtils.getString(it.mobile + if (BlossomFragment.brushModel == 2) "_ChildBrushMode" else "_PersonBrushMode") }
        if (!json.isNullOrEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<ArrayList<CardItem>>() {

            }.type
            cardItemList = gson.fromJson(json, type)
        }
        // The adapter gets the reloaded or unchanged list, then the current mode is sent again
        // with false as the last argument.
        cardAdapter.setData(cardItemList)
        cardAdapter.notifyDataSetChanged()

        setBrushMode(false)
    }

    /**
     * Clears all seven tabs, then highlights the person and the child tab at the index, and only
     * the person row has an index 3. An index outside 0 to 3 leaves every tab cleared. The index
     * is always written to the shared field, and it is saved to preferences only when logged in.
     */
    private fun changeCardItem(index: Int) {
        BlossomFragment.cardItemIndex = index
        mTvBrushModeFirst.setBackground(null)
        mTvBrushModeSecond.setBackground(null)
        mTvBrushModeThird.setBackground(null)
        mTvBrushModeForth.setBackground(null)
        mTvChildBrushModeFirst.setBackground(null)
        mTvChildBrushModeSecond.setBackground(null)
        mTvChildBrushModeThird.setBackground(null)
        mTvBrushModeFirst.setTextColor(resources.getColor(R.color.mode_unsel_color))
        mTvBrushModeSecond.setTextColor(resources.getColor(R.color.mode_unsel_color))
        mTvBrushModeThird.setTextColor(resources.getColor(R.color.mode_unsel_color))
        mTvBrushModeForth.setTextColor(resources.getColor(R.color.mode_unsel_color))
        mTvChildBrushModeFirst.setTextColor(resources.getColor(R.color.mode_unsel_color))
        mTvChildBrushModeSecond.setTextColor(resources.getColor(R.color.mode_unsel_color))
        mTvChildBrushModeThird.setTextColor(resources.getColor(R.color.mode_unsel_color))
        when (index) {
            0 -> {
                mTvBrushModeFirst.setTextColor(resources.getColor(R.color.mode_sel_color))
                mTvBrushModeFirst.setBackground(resources.getDrawable(R.drawable.sp_shape_20))
                mTvChildBrushModeFirst.setTextColor(resources.getColor(R.color.mode_sel_color))
                mTvChildBrushModeFirst.setBackground(resources.getDrawable(R.drawable.sp_shape_20))
            }
            1 -> {
                mTvBrushModeSecond.setTextColor(resources.getColor(R.color.mode_sel_color))
                mTvBrushModeSecond.setBackground(resources.getDrawable(R.drawable.sp_shape_20))
                mTvChildBrushModeSecond.setTextColor(resources.getColor(R.color.mode_sel_color))
                mTvChildBrushModeSecond.setBackground(resources.getDrawable(R.drawable.sp_shape_20))
            }
            2 -> {
                mTvBrushModeThird.setTextColor(resources.getColor(R.color.mode_sel_color))
                mTvBrushModeThird.setBackground(resources.getDrawable(R.drawable.sp_shape_20))
                mTvChildBrushModeThird.setTextColor(resources.getColor(R.color.mode_sel_color))
                mTvChildBrushModeThird.setBackground(resources.getDrawable(R.drawable.sp_shape_20))
            }
            3 -> {
                mTvBrushModeForth.setTextColor(resources.getColor(R.color.mode_sel_color))
                mTvBrushModeForth.setBackground(resources.getDrawable(R.drawable.sp_shape_20))
            }
        }

        // 如果登陆成功就保存最后选中的刷牙模式
        if (LoginUtils.getLoginStatus() && GlobalBaseInfo.baseInfo != null) {
            AppPrefsUtils.putInt(GlobalBaseInfo.baseInfo!!.mobile + "_BrushLastMode", BlossomFragment.cardItemIndex)
        }
    }

    private fun initView() {
        // Only one tab row is visible at a time, chosen by the same brushModel check that picks
        // the saved list key.
        if (BlossomFragment.brushModel == 2) {
            lytChild.setVisible(true)
            lytPerson.setVisible(false)
        } else {
            lytChild.setVisible(false)
            lytPerson.setVisible(true)
        }
        // Shows the number of days left, as counted by getBrushDateTip.
        mTvUpdateTime.setText(getBrushDateTip().toString())

        cardAdapter = CardPagerStatusAdapter(this)
        mCardShadowTransformer = object : ShadowTransformer(viewPager) {
        }
        cardAdapter.setData(cardItemList)
        cardAdapter.setListener(object : CardPagerStatusAdapter.SwitchListener {
            override fun OnItemClick() {
            }

            // ViewPager keeps the requested page within the adapter's range, so going back on page
            // 0 stays there and the current mode is sent again.
            override fun switchToBack() {
                viewPager.setCurrentItem(viewPager.currentItem - 1, true)
                setBrushMode(true)
            }

            override fun switchToForward() {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                setBrushMode(true)
            }

            // Opens H5Activity with the url of the card on the current page, if that page has a
            // card in the list.
            override fun startAction() {
                if (cardItemList != null) {
                    if (cardItemList!!.size > viewPager.currentItem) {
                        val curItem = cardItemList!![viewPager.currentItem]
                        curItem?.run {
                            startActivity<H5Activity>("data" to curItem.url)
                        }
                    }
                }
            }

        })

        viewPager.setAdapter(cardAdapter)
        // The negative margin makes neighbouring cards overlap by 20dp, and the offscreen limit
        // keeps up to three pages on each side alive for the shadow transformer.
        viewPager.setPageMargin(-ScreenUtils.dip2px(this, 20f))
        viewPager.setPageTransformer(false, mCardShadowTransformer)
        viewPager.setOffscreenPageLimit(3)
        // The first page is selected before the page listener is attached, so opening the screen
        // does not send a mode to the brush.
        viewPager.setCurrentItem(BlossomFragment.cardItemIndex, true)
        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                changeCardItem(position)

                setBrushMode(true)
            }

        })
    }

    /**
     * With a bound mac, sends the card at the selected index as a one-based mode number, together
     * with its frequency, its isSputtering value as 1 or 0, its timeMode and the show flag; for
     * example, card index 2 sends mode 3. An index past the list or above 3 sends nothing.
     */
    private fun setBrushMode(show: Boolean) {
        var mac = GlobalBaseInfo.subUser!!.mac
        if (mac.isNullOrBlank()) {
            Toast.makeText(this, "您还没有绑定晨星牙刷，请绑定后再试", Toast.LENGTH_SHORT).show()
            return
        }

        if (cardItemList != null) {
            if (cardItemList!!.size > BlossomFragment.cardItemIndex) {
                var cardItem = cardItemList!![BlossomFragment.cardItemIndex]
                when (BlossomFragment.cardItemIndex) {
                    0-> {
                        mPresenter.setBrushMode(cardItem.index+1, cardItem.frequency, if (cardItem.isSputtering) 1 else 0, cardItem.timeMode,show)
                    }
                    1-> {
                        mPresenter.setBrushMode(cardItem.index+1, cardItem.frequency, if (cardItem.isSputtering) 1 else 0, cardItem.timeMode,show)
                    }
                    2-> {
                        mPresenter.setBrushMode(cardItem.index+1, cardItem.frequency, if (cardItem.isSputtering) 1 else 0, cardItem.timeMode,show)
                    }
                    3-> {
                        mPresenter.setBrushMode(cardItem.index+1, cardItem.frequency, if (cardItem.isSputtering) 1 else 0, cardItem.timeMode,show)
                    }
                }
            }
        }


    }

    /**
     * Confirms to the user that the presenter reported the mode change as successful.
     */
    override fun onSetBrushMode(result: BaseData) {
        super.onSetBrushMode(result)
        Toast.makeText(this, "模式切换成功", Toast.LENGTH_SHORT).show()
    }

    /**
     * Counts down 90 days from replace_time, which is compared with the current time in seconds.
     * For example, a replacement 2,592,000 seconds ago is 30 days, which gives 60. Results below 0
     * become 0, and a missing sub-user or an unbound mac returns the full 90.
     */
    fun getBrushDateTip(): Int {
        if (GlobalBaseInfo.subUser == null) {
            return 90
        }
        var mac = GlobalBaseInfo.subUser!!.mac
        if (mac.isNullOrBlank()) {
            return 90
        }

        val now = System.currentTimeMillis() / 1000
        var realDate = 90 - ((now - GlobalBaseInfo.subUser!!.replace_time) / (24 * 3600)).toInt()
        return if (realDate < 0) 0 else realDate
    }
}
