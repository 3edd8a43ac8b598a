/*
 * Configures a toothbrush onto the phone's current WiFi network with a multicast smart-link
 * search, then binds one of the found devices to the account. Tapping next step passes the typed
 * password and shown SSID to the linker and opens a waiting dialog. Every way the search can end
 * (cancel, WiFi loss, timeout, a linked device, completion) stops the linker, removes the listener
 * and clears mIsConncting, so a later tap can start again. Found MAC addresses go into macList,
 * which feeds a list dialog. Picking an entry calls the presenter, and a successful bind result
 * refreshes listeners and opens the main screen.
 */
package com.jalvafen.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.rx.BaseData
import com.hiflying.smartlink.ISmartLinker
import com.hiflying.smartlink.OnSmartLinkListener
import com.hiflying.smartlink.SmartLinkedModule
import com.hiflying.smartlink.v7.MulticastSmartLinker
import com.jaeger.library.StatusBarUtil
import com.jalvafen.MainActivity
import com.jalvafen.R
import com.jalvafen.event.BlossomDataRefresh
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BindBrushPresenter
import com.jalvafen.presenter.view.BindBrushView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

import per.goweii.anylayer.AnyLayer

class BindBrushFinalActivity : BaseMvpActivity<BindBrushPresenter>(), BindBrushView, OnSmartLinkListener {

    lateinit var mSmartLinker: ISmartLinker
    var mWifiChangedReceiver: BroadcastReceiver? = null
    /**
     * Set to true while a search is running so that repeated taps on next step do not start a
     * second search. Every end path of the search resets it to false.
     */
    var mIsConncting = false
    lateinit var ssid: String
    /**
     * Holds the MACs collected during one search and is the backing list of the bind dialog's
     * adapter. It is cleared at the start of each search.
     */
    lateinit var macList: MutableList<String>
    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent)
                .blossomModule(BlossomModule()).build().inject(this)
        // The presenter reports bind results back through this view.
        mPresenter.mView = this
    }

    /**
     * Built lazily and reused, so its contentView and the listeners set on it last for the whole
     * activity.
     */
    val waitDialog by lazy {
        AnyLayer.with(this).contentView(R.layout.layout_bind_wait)
                .gravity(Gravity.CENTER).backgroundResource(R.color.clarity_40)
                .cancelableOnTouchOutside(true)
    }

    private val bindDialog by lazy {
        AnyLayer.with(this).contentView(R.layout.layout_bind_list)
                .gravity(Gravity.CENTER).backgroundResource(R.color.clarity_40)
                .cancelableOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_brush_final)

        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        val backArrowIv = findViewById<RelativeLayout>(R.id.mLytLastStep)
        backArrowIv?.setOnClickListener {
            finish()
        }

        val nextStepLayout = findViewById<RelativeLayout>(R.id.mLytNextStep) //连接配置按钮
        nextStepLayout?.setOnClickListener {
            // This listener is attached before mSmartLinker and macList are assigned later in
            // onCreate. It only touches them on a tap, which happens after onCreate has finished.
            if (!mIsConncting) {
                try {
                    macList.clear()
                    mSmartLinker.setOnSmartLinkListener(this)
                    mSmartLinker.setOthers("")
                    // Timeout is in milliseconds (15000 here). When it expires, onTimeOut is
                    // called if this activity is still the listener.
                    mSmartLinker.setTimeoutPeriod(15 * 1000)
                    // Arguments are the password from the edit field, then the SSID text shown in
                    // mTvWifiName.
                    mSmartLinker.start(applicationContext, findViewById<EditText>(R.id.mEtWifiPwd).text.toString(),
                            findViewById<TextView>(R.id.mTvWifiName).text.toString())
                    mIsConncting = true
                    waitDialog.show()
                    MyUtils.getMyUtils().loadGifPicInApp(waitDialog.contentView.findViewById<SimpleDraweeView>(R.id.aty_load_pic), R.drawable.gif_waiting)
                    // The dialog's back button cancels the search, undoing the same state that
                    // onTimeOut and showBindDialog undo.
                    waitDialog.contentView.findViewById<TextView>(R.id.tv_back).setOnClickListener {
                        mIsConncting = false
                        waitDialog.dismiss()
                        mSmartLinker.setOnSmartLinkListener(null)
                        mSmartLinker.stop()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        mSmartLinker = MulticastSmartLinker.getInstance()
        (mSmartLinker as MulticastSmartLinker).setMixType(2)
        mWifiChangedReceiver = object : BroadcastReceiver() {
            override fun onReceive(arg0: Context, intent: Intent) {
                val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                // When WiFi connects, the SSID is shown and the next step is enabled. When it
                // disconnects, the next step is disabled, and a running search is stopped only if
                // the wait dialog is showing.
                if (info != null && info.isConnected) {
                    findViewById<TextView>(R.id.mTvWifiName).text = getSSid()
                    findViewById<TextView>(R.id.mTvWifiName).requestFocus()
                    findViewById<RelativeLayout>(R.id.mLytNextStep).isEnabled = true
                } else {
                    findViewById<TextView>(R.id.mTvWifiName).text = "请先连接WiFi后再绑定牙刷"
                    findViewById<TextView>(R.id.mTvWifiName).requestFocus()
                    findViewById<RelativeLayout>(R.id.mLytNextStep).isEnabled = false
                    if (waitDialog.isShow) {
                        waitDialog.dismiss()
                        mSmartLinker.setOnSmartLinkListener(null)
                        mSmartLinker.stop()
                        mIsConncting = false
                    }
                }
            }
        }
        // Listens for connectivity changes so the SSID label and the next step button follow the
        // WiFi state. onDestroy unregisters it.
        registerReceiver(mWifiChangedReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        initView()
        findViewById<TextView>(R.id.mTvWiFiQAA).setOnClickListener {
            startActivity<H5Activity>("data" to "https://app.brushmaker.example/brush/bind/help/")
        }
        macList = arrayListOf()
    }

    private fun initView() {
        ssid = getSSid()
        // An empty SSID means connectionInfo was null, so the connect prompt is shown instead of a
        // network name.
        if (ssid.isEmpty()) {
            findViewById<TextView>(R.id.mTvWifiName).text="请先连接WiFi后再绑定牙刷"
            toast("请先连接WiFi后再绑定牙刷")
            return
        }
        findViewById<TextView>(R.id.mTvWifiName).text = ssid
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed so the linker no longer calls back into a destroyed activity.
        mSmartLinker.setOnSmartLinkListener(null)
        if (mIsConncting) {
            mSmartLinker.stop()
            mIsConncting = false
        }
        try {
            unregisterReceiver(mWifiChangedReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTimeOut() {
        toast("搜索超时，请稍后再试")
        waitDialog.dismiss()
        mSmartLinker.setOnSmartLinkListener(null)
        mSmartLinker.stop()
        mIsConncting = false
    }

    /**
     * The MAC is added, and then showBindDialog stops the linker at once. Because of this, one
     * search normally yields one entry.
     */
    override fun onLinked(module: SmartLinkedModule?) {
        macList.add(module!!.mac)
        showBindDialog()
    }

    override fun onCompleted() {
        showBindDialog()
    }

    /**
     * Shared end of a search, reached from both onLinked and onCompleted. It first stops the
     * search, then shows the found devices, or a "not found" toast when macList is empty.
     */
    fun showBindDialog() {
        waitDialog.dismiss()
        mSmartLinker.setOnSmartLinkListener(null)
        mSmartLinker.stop()
        mIsConncting = false
        if (macList.size != 0) {
            bindDialog.show()
            // The adapter is given macList itself, not a copy, so a click position indexes macList
            // directly.
            val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_brush_list_item, macList) {
                override fun convert(helper: BaseViewHolder, item: String) {
                    helper.setText(R.id.tv_mac, "牙刷${item}")
                }
            }
            bindDialog.contentView.findViewById<RecyclerView>(R.id.rv_mac).adapter = adapter
            bindDialog.contentView.findViewById<RecyclerView>(R.id.rv_mac).layoutManager = LinearLayoutManager(this, OrientationHelper.VERTICAL, false)
            adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    bindDialog.dismiss()
                    // The dialog closes before the bind request is sent. The result arrives in
                    // onBindBrushResult.
                    mPresenter.bindBrush(macList[position])
                }
            }
            bindDialog.contentView.findViewById<TextView>(R.id.tv_back).setOnClickListener {
                bindDialog.dismiss()
            }

        } else {
            toast("没有搜索到牙刷，请开启牙刷后再试")
        }
    }

    override fun onBindBrushResult(t: BaseData) {
        super.onBindBrushResult(t)
        toast("牙刷绑定成功，快去试试你的仁爱健康牙刷吧")

        // Posts a refresh event so subscribers reload their data after the new brush is bound.
        Bus.send(BlossomDataRefresh())

        startActivity<MainActivity>()
    }

    // Returns the connected WiFi SSID without surrounding quotes, or "" when there is no connection info
    private fun getSSid(): String {
        // For example, an ssid of "\"Home\"" has length 6 and becomes Home. A bare "\"\"" has
        // length 2, fails the length check and is returned unchanged.
        val wm = getSystemService(android.content.Context.WIFI_SERVICE) as WifiManager
        val wi = wm.connectionInfo
        if (wi != null) {
            val ssid = wi.ssid
            val length = ssid.length
            if (length > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                return ssid.substring(1, length - 1)
            }
            return ssid
        }

        return ""
    }
}
