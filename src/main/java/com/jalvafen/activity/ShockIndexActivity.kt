/*
 * Shows a paged list of Shock items for the chosen hospital, loaded through ShockIndexPresenter,
 * with pull-to-refresh and load-more. Tapping an item whose show_index is 3 asks the presenter
 * whether the user has applied. An answer of "1" opens ShockSuccessActivity, and "0" checks camera
 * permission before opening QRCodeScanActivity. State is shared through three fields: list, which
 * the adapter shows by reference; page, the next page to request; and index, the tapped position
 * kept until the apply answer comes back. Picking another hospital area from the title resets
 * paging and reloads.
 */
package com.jalvafen.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalvafen.R
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.HospitalArea
import com.jalvafen.data.entity.Shock
import com.jalvafen.data.entity.ShockInfo
import com.jalvafen.data.entity.SignRecord
import com.jalvafen.injection.component.DaggerLuckDrawComponent
import com.jalvafen.injection.module.LuckDrawModule
import com.jalvafen.itemDiv.LRBDividerItem
import com.jalvafen.presenter.ShockIndexPresenter
import com.jalvafen.presenter.view.LuckDrawIndexView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.MyUtils
import kotlinx.android.synthetic.main.activity_luck_draw_index.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import pub.devrel.easypermissions.EasyPermissions

class ShockIndexActivity : BaseMvpActivity<ShockIndexPresenter>(), LuckDrawIndexView, EasyPermissions.PermissionCallbacks {
    /**
     * The LuckDrawIndexView callbacks from here down to onWaveTimeSubmitResult only forward to the
     * interface's default bodies, so this screen adds no handling of its own.
     */
    override fun onApplyResult(result: String) {
        super<LuckDrawIndexView>.onApplyResult(result)
    }

    override fun onInfoResult(result: ShockInfo) {
        super<LuckDrawIndexView>.onInfoResult(result)
    }

    override fun onIsBeginResult() {
        super<LuckDrawIndexView>.onIsBeginResult()
    }

    override fun onJoinResult() {
        super<LuckDrawIndexView>.onJoinResult()
    }

    override fun onRecordResult(result: List<SignRecord>) {
        super<LuckDrawIndexView>.onRecordResult(result)
    }

    override fun onWaveTimeSubmitResult(i: Int) {
        super<LuckDrawIndexView>.onWaveTimeSubmitResult(i)
    }

    private lateinit var adapter: BaseQuickAdapter<Shock, BaseViewHolder>
    private lateinit var lRBDividerItem: LRBDividerItem
    /**
     * Handed to the adapter when it is built, so it must be changed in place with clear and
     * addAll, never reassigned.
     */
    internal lateinit var list: MutableList<Shock>
    /**
     * Starts at 1 and only moves forward when a non-empty page arrives.
     */
    private var page = 1
    /**
     * Read later in onIsApplyResult, so it must still point at the tapped row when that answer
     * arrives.
     */
    internal var index = 0
    /**
     * EasyPermissions calls this when CAMERA or VIBRATE is refused. The positive button opens this
     * app's system settings page, and the negative button only closes the dialog.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        alert("拒绝权限无法正常使用APP，是否前往设置？", "提示") {
            positiveButton(android.R.string.yes) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + packageName)
                startActivity(intent)
            }
            negativeButton(android.R.string.no) {

            }
        }.show()
    }

    /**
     * Reached after the request dialog grants any of the permissions; once both are held it opens
     * the same scan screen that checkPermission opens directly.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.hasPermissions(
                        this, android.Manifest.permission.CAMERA, android.Manifest.permission.VIBRATE)) {
            startActivity<QRCodeScanActivity>("apply" to true)
        }
    }

    override fun injectComponent() {
        DaggerLuckDrawComponent.builder()
                .activityComponent(mActivityComponent)
                .luckDrawModule(LuckDrawModule())
                .build().inject(this)
        // Presenter results are delivered to this activity, so the view must be set before any
        // presenter request.
        mPresenter.mView = this

    }

    /**
     * Stops both the refresh and load-more indicators, whichever one started the load. An empty
     * page leaves page unchanged, so the next load-more asks for the same page again. For example,
     * if page 2 returns 10 items, page becomes 3 and the list grows from 10 to 20.
     */
    override fun onResult(result: List<Shock>) {
        srView.finishRefresh()
        srView.finishLoadMore()

        if (result.size > 0) {
            page++
        }
        list.addAll(result)
        if (list.size > 0) {
            // Removing before adding keeps a single divider; otherwise each loaded page would
            // stack another copy of the decoration.
            rvView.removeItemDecoration(lRBDividerItem)
            rvView.addItemDecoration(lRBDividerItem)
        } else {
            rvView.removeItemDecoration(lRBDividerItem)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Any answer other than "1" or "0" does nothing.
     */
    override fun onIsApplyResult(result: String) {
        if (result == "1") {
            startActivity<ShockSuccessActivity>(
                    "id" to list[index].wave_scan_id.toString()
            )
        }
        if (result == "0") {
            checkPermission()
        }
    }

    /**
     * The chosen area's name replaces the title, and the list restarts from page 1. The id
     * argument is not used here.
     */
    override fun onHospitalResult(result: List<HospitalArea>) {
        MyUtils.myUtils.showHospitalCategory(
                tvTitle, this, result, object : MyUtils.OnAreaClickListener {
            override fun onClick(id: String, name: String) {
                tvTitle.setMoreTextContext(name)
                page = 1
                list.clear()
                adapter.notifyDataSetChanged()
                initData()
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_luck_draw_index)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // initView must run before initData, because onResult uses list, adapter and the divider
        // created there.
        tvTitle.setMoreTextContext(LoginUtils.getHospitalName())
        initView()
        initData()
    }

    /**
     * Both CAMERA and VIBRATE must be held. A missing one triggers a request with code 0, whose
     * outcome arrives in onPermissionsGranted or onPermissionsDenied.
     */
    private fun checkPermission() {
        if (EasyPermissions.hasPermissions(
                        this, android.Manifest.permission.CAMERA, android.Manifest.permission.VIBRATE)) {
            startActivity<QRCodeScanActivity>("apply" to true)
        } else {
            EasyPermissions.requestPermissions(this, "你好,扫码需要获取摄像头权限。你能允许吗?", 0, android.Manifest.permission.CAMERA, android.Manifest.permission.VIBRATE)
        }
    }

    private fun initView() {
        lRBDividerItem = LRBDividerItem(this)
        list = ArrayList()
        adapter = object : BaseQuickAdapter<Shock, BaseViewHolder>(R.layout.item_luckdraw_shock_info, list) {
            override fun convert(helper: BaseViewHolder?, item: Shock?) {
                helper!!
                        .setText(R.id.tvTime, item!!.wave_scan_start_date)
                        .setText(R.id.tvTitle, item.wave_scan_name)
                        .setText(R.id.tvStatus, item.wave_scan_status)
                // A value of 3 is the same one that makes a row tappable; only it gets the yellow
                // background with dark text.
                if (item.show_index != 3) {
                    helper.getView<TextView>(R.id.tvStatus).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_gray_15))
                    helper.getView<TextView>(R.id.tvStatus).setTextColor(resources.getColor(R.color.white))
                } else {
                    helper.getView<TextView>(R.id.tvStatus).setBackgroundDrawable(resources.getDrawable(R.drawable.sp_yellow_15))
                    helper.getView<TextView>(R.id.tvStatus).setTextColor(resources.getColor(R.color.black_33))
                }

                val view1 = helper.getView<SimpleDraweeView>(R.id.mIvMenu)
                view1.loadImage(item.banner_img)
            }
        }
        rvView.adapter = adapter
        // A single-span staggered grid lays rows out as a vertical list.
        rvView.layoutManager = android.support.v7.widget.StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter.emptyView = getEmptyView(this, R.mipmap.empty_order, "亲，您没有相关信息哦～", R.color.white)
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // A logged-out user gets a login prompt and no presenter request is made.
                if (!LoginUtils.getLoginStatus()) {
                    alert(R.string.no_login_msg) {
                        positiveButton(android.R.string.yes) {
                            startLogin()
                        }
                        negativeButton(android.R.string.no) {

                        }
                    }.show()
                } else {
                    if (list[i].show_index == 3) {
                        mPresenter.isApply(list[i].wave_scan_id.toString())
                        // Stored for onIsApplyResult, which uses it to pick the item.
                        index = i
                    } else {
                        val toast = Toast.makeText(this@ShockIndexActivity, "活动已结束,请换一个活动试试", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
        })

        // Refresh empties the list and restarts at page 1. Load-more sends the current page value,
        // which onResult has already advanced.
        srView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                list.clear()
                adapter.notifyDataSetChanged()
                page = 1
                initData()
            }
        })
        srView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initData()
            }
        })
        tvTitle.setMoreTextAction(View.OnClickListener {
            mPresenter.getHospitalArea()
        })

    }

    private fun initData() {
        mPresenter.getGiftActionList(page.toString())
    }
}
