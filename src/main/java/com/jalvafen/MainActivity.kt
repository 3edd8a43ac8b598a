/*
 * Hosts the app's bottom-tab screen, where five fragments share one container and are swapped by
 * hiding and showing them in response to tab clicks, an "id" intent extra and IndexJumpFragment
 * bus events. On creation it asks MainPresenter for the version and, when logged in, for user
 * info, and the presenter answers through onVersionResult, onResult and onDataResult. Extras keyed
 * by "type" open one detail screen in onCreate. ACTION_VIEW deep links are parsed on resume and
 * again after user info arrives, then cleared so they run once. It also handles exit on a double
 * back press and clears Fresco memory caches under memory pressure.
 */
package com.jalvafen

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.PreLoginListener

import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.activity.ActionDetailActivity
import com.jalvafen.activity.BaoxiDetailActivity
import com.jalvafen.activity.BillDetailActivity
import com.jalvafen.activity.BusinessApplyStatusActivity
import com.jalvafen.activity.DoctorDetailActivity
import com.jalvafen.activity.H5Activity
import com.jalvafen.activity.InformationDetailActivity
import com.jalvafen.activity.InformationVideoDetailActivity
import com.jalvafen.activity.LoginActivity
import com.jalvafen.activity.LuckDrawActivity
import com.jalvafen.activity.MotherDiaryDetailActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.StoreHomeActivity
import com.jalvafen.activity.SystemNoticeActivity
import com.jalvafen.activity.WithdrawRecordDetailActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.AdvBean
import com.jalvafen.data.entity.LoginData
import com.jalvafen.data.entity.VersionEntity
import com.jalvafen.event.IndexJumpFragment
import com.jalvafen.event.IndexRefresh
import com.jalvafen.fragment.BlossomYabaiFragment
import com.jalvafen.fragment.DoctorFragment
import com.jalvafen.fragment.HappyFragment
import com.jalvafen.fragment.IndexFragment
import com.jalvafen.fragment.MallFragment
import com.jalvafen.fragment.MineFragment
import com.jalvafen.im.utils.JsonTools
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.MainPresenter
import com.jalvafen.presenter.view.MainView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_main.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

import per.goweii.anylayer.AnyLayer

class MainActivity : BaseMvpActivity<MainPresenter>(), MainView, View.OnClickListener {

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private var timeMills = 0L

    override fun injectComponent() {

        DaggerUserComponent.builder()
            .activityComponent(mActivityComponent)
            .userModule(UserModule()).build().inject(this)
        // The view must be set before any presenter request returns, so that callbacks such as
        // onVersionResult reach this activity.
        mPresenter.mView = this
    }

    override fun onResult(result: List<AdvBean>) {
        // A non-empty list is stored as JSON. An empty list overwrites the stored ads with an
        // empty string, not an empty JSON array.
        if (result.isNotEmpty()) {
            LoginUtils.saveAds(JsonTools.bean2Json(result))
        } else {
            LoginUtils.saveAds("")
        }
    }

    override fun onVersionResult(result: VersionEntity) {
        if (isNeedUpdate(getLocalVersion(this), result.version)) {
            // When is_update is 0, the dialog can be dismissed by touching outside it or by
            // pressing back. Any other value leaves only the mTvUpdate button, which opens
            // android_download_url through an ACTION_VIEW intent and does not close the layer.
            AnyLayer.with(this)
                .contentView(R.layout.layout_update)
                .cancelableOnTouchOutside(result.is_update == 0)
                .cancelableOnClickKeyBack(result.is_update == 0)
                .backgroundColorRes(R.color.clarity_40)
                .gravity(Gravity.CENTER)
                .onClick(R.id.mTvUpdate, AnyLayer.OnLayerClickListener { layer, v ->
                    val uri = Uri.parse(result.android_download_url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                })
                .show()
        }
    }

    /**
     * Compares dot-separated numeric segments from left to right, and the first segment that
     * differs decides the result. For example, local "2.0.1" and remote "2.1.0" tie at index 0,
     * then 0 < 1 returns true. Local "2.1" and remote "2.0.9" return false at index 1. Equal
     * versions fall through to false.
     */
    private fun isNeedUpdate(localVersion: String, updateVersion: String): Boolean {

        val localArray = localVersion.split(".")
        val remoteArray = updateVersion.split(".")
        if (localArray.isEmpty() || remoteArray.isEmpty()) return false

        for (i in localArray.indices) {
            if (i < remoteArray.size) {
                if (localArray[i].toInt() < remoteArray[i].toInt()) {
                    return true
                } else if (localArray[i].toInt() > remoteArray[i].toInt()) {
                    return false
                }
            }
        }
        return remoteArray.drop(localArray.size).any { it.toInt() > 0 }
    }

    /**
     * Tab slots, 0 to 4, used as indexes into fragment. last is the slot currently shown and
     * starts at 0, matching the fragment added in initData.
     */
    private var next = 0
    private var last = 0

    /**
     * Lazy, so each fragment is built only when initData first puts it in the array.
     */
    private val indexfm by lazy { IndexFragment() }
    private val blossomfm by lazy { BlossomYabaiFragment() }   //花开雅柏
    private val happyfm by lazy { HappyFragment() }
    private val doctorfm by lazy { DoctorFragment() }
    private val mallfm by lazy { MallFragment() }
    private val minefm by lazy { MineFragment() }
    /**
     * Empty until initData fills it. jumpFragment indexes this array, so it must be filled before
     * any tab switch.
     */
    private var fragment: Array<Fragment> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        // The version check always runs, while user info is requested only for a logged-in user.
        // Its result, onDataResult, triggers deep-link handling.
        mPresenter.getVersion(getLocalVersion(this))
        if (LoginUtils.loginStatus) {
            mPresenter.getUserInfo(LoginUtils.authId)
        }
        // initView, initData and jumpToOtherPage run in this order: clicks need the views, and tab
        // switches need the filled fragment array.
        initView()
        initData()

        jumpToOtherPage()
        // Uses a 5000 ms timeout. The result code is only logged.
        JVerificationInterface.preLogin(this, 5000, PreLoginListener { code, content -> Log.e("devlog", "preLogin code = $code") })
    }

    private fun initData() {
        // Slot order is index, mall, blossom, doctor, mine. The tab buttons map to these slots in
        // onClick, so tv_xide selects slot 1 (mallfm) and tv_market selects slot 3 (doctorfm).
        fragment = arrayOf(indexfm, mallfm, blossomfm, doctorfm, minefm)
        val start = supportFragmentManager.beginTransaction().add(R.id.rl_space, fragment[0])
        start.commit()
        // Only slot 0 is added up front. The other fragments are added the first time jumpFragment
        // shows them.
        upButton(0)

        //rxbus切换底部页面
        Bus.observe<IndexJumpFragment>()
            .subscribe { event ->
                jumpFragment(event.index)
            }
            .registerInBus(this)
        // The "id" extra defaults to 0, which equals last, so without the extra this call changes
        // nothing.
        if (intent!=null){
            jumpFragment(intent.getIntExtra("id",0))
        }

    }

    private fun initView() {

        tv_index.setOnClickListener(this)
        tv_xide.setOnClickListener(this)
        tv_doctor.setOnClickListener(this)
        tv_market.setOnClickListener(this)
        tv_center.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // Assigns the field next and then switches to that slot.
        when(v!!.id){
            R.id.tv_index -> next=0
            R.id.tv_xide -> next=1
            R.id.tv_doctor ->
                if (!LoginUtils.loginStatus){
                    // When logged out, the doctor tab shows a prompt whose positive button calls
                    // startLogin. The early return keeps the current tab and button selection
                    // unchanged.
                    alert(R.string.no_login_msg) {
                        positiveButton(android.R.string.yes) { startLogin() }
                        negativeButton(android.R.string.no) { }
                    }.show()
                    return
                }else next=2
            R.id.tv_market -> next=3
            R.id.tv_center -> next=4
        }
        jumpFragment(next)
    }

    /**
     * 改变底部按钮选中状态
     */
    private fun upButton(i: Int) {

        // Clears every tab first, so exactly one is selected for indexes 0 to 4.
        tv_index.isSelected = false
        tv_xide.isSelected = false
        tv_doctor.isSelected = false
        tv_market.isSelected = false
        tv_center.isSelected = false
        when(i){
            0 -> tv_index.isSelected = true
            1 -> tv_xide.isSelected = true
            2 -> tv_doctor.isSelected = true
            3 -> tv_market.isSelected = true
            4 -> tv_center.isSelected = true
        }
    }

    /**
     * The parameter shadows the field of the same name.
     */
    private fun jumpFragment(next: Int) {

        // Reselecting the current tab does nothing. Otherwise the old fragment is hidden, not
        // removed, so its state survives.
        if (last != next) {
            val start = supportFragmentManager.beginTransaction().hide(fragment[last])

            // Adds the fragment on first use only, because adding it twice would fail.
            if (!fragment[next].isAdded) start.add(R.id.rl_space, fragment[next])
            // commitAllowingStateLoss lets a switch triggered by a bus event or intent go through
            // even after the activity state has been saved.
            start.show(fragment[next]).commitAllowingStateLoss()
            upButton(next)
        }
        // last is updated even when nothing changed, keeping it equal to the visible slot.
        last = next
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checks only resultCode, so a 1001 from any request refreshes the home page through the
        // bus.
        if (resultCode == 1001) {
            //刷新首页
            Bus.send(IndexRefresh())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the IndexJumpFragment subscription registered with registerInBus(this) in
        // initData.
        Bus.unregister(this)
    }

    /**
     * 根据类型跳转至消息详情
     */
    private fun jumpToOtherPage() {

        // Runs only from onCreate, so extras delivered later through onNewIntent are not routed
        // here.
        val data = this.intent.extras
        data?.takeIf { it.containsKey("type") }?.let {
            // Only a bundle with "type" reaches this when, and an unmatched or null type opens
            // SystemNoticeActivity. Types 102 and 103 pass the "id" value as
            // "data", and 105 and 106 share the same screen.
            when (it.getString("type")) {
                "107" -> startActivity<StoreHomeActivity>("id" to it.getString("id"))
                "108" -> startActivity<BusinessApplyStatusActivity>("id" to it.getString("id"))
                //消息资讯
                "109" -> startActivity<InformationDetailActivity>("id" to it.getString("id"))
                "110" -> startActivity<LuckDrawActivity>("id" to it.getString("id"))
                "100" -> startActivity<BillDetailActivity> ("id" to it.getString("id"))
                "102" -> startActivity<H5Activity>("data" to it.getString("id"), "title" to it.getString("title"))
                "103" -> startActivity<H5Activity>("data" to it.getString("id"), "title" to it.getString("title"))
                //消息活动
                "104" -> startActivity<ActionDetailActivity>("id" to it.getString("id"))
                "105" -> startActivity<WithdrawRecordDetailActivity>("id" to it.getString("id").dropLast(1), "type" to it.getString("id").takeLast(1).toInt())
                "106" -> startActivity<WithdrawRecordDetailActivity>("id" to it.getString("id").dropLast(1), "type" to it.getString("id").takeLast(1).toInt())
                //发送无法识别的消息
                else -> startActivity<SystemNoticeActivity>()
            }
        }
    }

    /**
     * 获取app版本号
     */
    fun getLocalVersion(ctx: Context): String {

        // Falls back to "1.0" when the package lookup fails, so isNeedUpdate still gets a dotted
        // string.
        var localVersion="1.0"
        try {
            val packageInfo = ctx.applicationContext.packageManager.getPackageInfo(ctx.packageName, 0)
            localVersion = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return localVersion
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the following onResume parses the new deep link rather
        // than the old one.
        setIntent(intent)
    }

    private fun getUriDataFromWeb() {


        val action = intent.action
        // Only ACTION_VIEW intents carry a web link. Others leave the intent untouched.
        if (Intent.ACTION_VIEW != action) return// 传递过来的参数
        val uriIntent = intent.data  //获取到传过来的uri数据
        //若从web传递过来的数据不为空，做进一步处理
        if (uriIntent != null) {
            // getQueryParameter throws UnsupportedOperationException for opaque URIs, and the
            // catch turns that or any other launch error into an "invalid link" toast.
            try {
                val userid = uriIntent.getQueryParameter("userid")
                val product = uriIntent.getQueryParameter("product")
                // The page type is read from the "tpye" parameter, as the code spells it. A
                // missing parameter skips all routing, but the data is still cleared below.
                val status = uriIntent.getQueryParameter("tpye")
                status?.let {
                    when (status) {
                        "1" -> startActivity<ProductDetailActivity>("id" to product, "share_user_id" to userid)
                        "2" -> startActivity<DoctorDetailActivity>("id" to product)
                        "3" -> startActivity<InformationDetailActivity>("id" to product)
                        "4" -> startActivity<BaoxiDetailActivity>("id" to product)
                        "5" -> startActivity<InformationVideoDetailActivity>("id" to product)
                        "6" -> startActivity<MotherDiaryDetailActivity>("type" to "1", "id" to product)
                        "7" -> startActivity<MotherDiaryDetailActivity>("type" to "2", "id" to product)
                        "8" -> startActivity<ActionDetailActivity>("id" to product)
                        "9" -> startActivity<MotherDiaryDetailActivity>("type" to "1", "id" to product)
                        "10" -> {
                            // Type 10 opens login only for a logged-out user. Otherwise nothing is
                            // launched.
                            if (!LoginUtils.loginStatus)
                                startActivity<LoginActivity>("id" to product)
                        }
                    }
                }
            } catch (e: Exception) {
                val toast = Toast.makeText(this, "无效链接", Toast.LENGTH_SHORT)
                toast.show()
            }

            // Clearing the data makes later calls from onResume or onDataResult return early, so
            // each link is handled once.
            intent.data = null // 将参数设置为 null .保证下次进入不会被处理
        }
    }


    override fun onResume() {
        super.onResume()
        // Deep links are handled only while this app's process is in the foreground.
        if (isAppOnForeground()) {
            getUriDataFromWeb();
        }
    }

    /**
     * 返回键退出应用程序
     */
    override fun onBackPressed() {
        // Two presses within 2000 ms exit. For example, a press at 10000 shows the toast, a press
        // at 11500 (1500 ms later) finishes, and a press at 12500 instead shows the toast again
        // and resets the timer.
        if (System.currentTimeMillis() - timeMills > 2000) {
            val toast = Toast.makeText(this, "请再按一次退出", Toast.LENGTH_SHORT)
            toast.show()
            timeMills = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    private fun isAppOnForeground(): Boolean {
        // Returns a list of application processes that are running on the
        // device
        val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = applicationContext.packageName

        // runningAppProcesses can be null, and that counts as not in the foreground.
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName == packageName &&
                appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                return true
            }
        }
        return false
    }


    override fun onDataResult(result: LoginData) {
        // Stores the user info globally before handling deep links, which may open screens that
        // read it.
        GlobalBaseInfo.baseInfo = result
        getUriDataFromWeb()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Clears caches only at trim level 60 and above, so lighter trim signals keep the cached
        // images.
        if (level >= 60)
        {
            // ImagePipelineFactory.getInstance throws if Fresco was never initialized, and that
            // failure is ignored.
            try {

                val imagePipelineFactory = ImagePipelineFactory.getInstance()
                val imagePipeline = imagePipelineFactory.imagePipeline
                imagePipeline.clearMemoryCaches()
            } catch (e: Exception) {
                // ImagePipelineFactory was not initialized!
            }
        }
    }
    override fun onLowMemory() {
        super.onLowMemory()

        // Same cache clearing as onTrimMemory, but without a level check.
        try {
            val imagePipelineFactory = ImagePipelineFactory.getInstance()
            val imagePipeline = imagePipelineFactory.imagePipeline
            imagePipeline.clearMemoryCaches()
        } catch (e: Exception) {       // ImagePipelineFactory was not initialized!
        }

    }
}
