/*
 * Shows every home-screen shortcut icon for the current hospital in a five-column grid where the
 * user can reorder them by long-press dragging, and saves the chosen order. The saved order is
 * read from preferences first, then the presenter fetches the icons and onIconResult applies that
 * order to them. Each drag rewrites every icon's sort to its list index. Confirming through the
 * title's action stores the full order, plus the first nine icons as the home list, under keys
 * built from the hospital id, then closes with a result code.
 */
package com.jalvafen.activity

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.widget.Toast
import com.eightbitlab.rxbus.Bus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.kotlin.base.utils.AppPrefsUtils
import com.jalvafen.R
import com.jalvafen.adapter.MoreIconAdapter
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.HomeData
import com.jalvafen.data.entity.IndexIcon
import com.jalvafen.data.entity.MotherClassroom
import com.jalvafen.event.IndexJumpFragment
import com.jalvafen.injection.component.DaggerIndexComponent
import com.jalvafen.injection.module.IndexModule
import com.jalvafen.itemDiv.DividerItemEditIcon
import com.jalvafen.presenter.IndexFragmentPresenter
import com.jalvafen.presenter.view.IndexView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.ItemDragHelperCallback
import com.jalvafen.util.ItemTouchHelperCallback
import kotlinx.android.synthetic.main.activity_edit_app.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

/**
 * Gets drag moves from ItemDragHelperCallback through the ItemTouchHelperCallback interface, and
 * icon data from the presenter through IndexView.
 */
class EditAppActivity : BaseMvpActivity<IndexFragmentPresenter>(), ItemTouchHelperCallback, IndexView {


    /**
     * Backing list of the adapter. Its order is the order shown, and it is what gets saved.
     */
    private lateinit var allList: MutableList<IndexIcon>
    private lateinit var allAdapter: MoreIconAdapter
    /**
     * Refilled only when the user confirms. It holds at most the first nine icons of allList.
     */
    private lateinit var homeList: MutableList<IndexIcon>
    lateinit var touchHelper: ItemTouchHelper

    /**
     * Order saved earlier for this hospital, loaded before the request so that onIconResult can
     * apply it.
     */
    private lateinit var lastAllList: MutableList<IndexIcon>

    /**
     * The item is taken out and put back in, not swapped, so the items between the two positions
     * shift by one. Example: [A,B,C] with src 2 and target 0 becomes [C,A,B].
     */
    override fun onMove(srcPosition: Int, targetPosition: Int) {
        val dataOrigin = allList[srcPosition]
        allList.removeAt(srcPosition)// 删除拖动的数据
        allList.add(targetPosition, dataOrigin)//插入到目标的位置
        // 修改数据的sort值
        for (i in 0 until allList.size) {
            allList[i].sort = i
        }
        allAdapter.notifyItemMoved(srcPosition, targetPosition)
    }

    override fun injectComponent() {
        DaggerIndexComponent.builder().activityComponent(mActivityComponent).indexModule(IndexModule()).
                build().inject(this)
        // The presenter reports back through mView, so this must be set during injection, before
        // initData calls getIndexIcon.
        mPresenter.mView = this
    }

    /**
     * Results are appended to the existing list. Saved sort values are matched by id and menu_id;
     * an icon with no saved entry keeps the sort it came with.
     */
    override fun onIconResult(result: List<IndexIcon>) {
        allList.addAll(result)
        // Drops the entry equal to the last element, so the trailing item of the result is never
        // shown or saved.
        allList.lastOrNull()?.let { allList.remove(it) }
        //先处理默认的排序
        if (lastAllList.isNotEmpty()) {
            for (i in 0 until allList.size) {
                for (j in 0 until lastAllList.size) {
                    if (allList[i].id == lastAllList[j].id && allList[i].menu_id == lastAllList[j].menu_id) {
                        allList[i].sort = lastAllList[j].sort
                        break
                    }
                }
            }
        }
        if (allList.size > 1) {
            // sortBy is stable, so icons with equal sort values keep their order from the
            // response.
            allList.sortBy { it.sort }
        }
        allAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_app)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        initView()
        initData()
    }


    private fun initView() {


        // Long-press only starts a drag through touchHelper.startDrag; the callback routes
        // completed moves to onMove.
        touchHelper = ItemTouchHelper(ItemDragHelperCallback(this))
        touchHelper.attachToRecyclerView(rvAllView)
        allList = mutableListOf()
        allAdapter = MoreIconAdapter(allList)
        rvAllView.adapter = allAdapter
        // Five columns laid out vertically, so a drag can cross rows as well as columns.
        rvAllView.layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)

        rvAllView.addItemDecoration(DividerItemEditIcon(this))

        allAdapter.setonItemClickListener(object : MoreIconAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                //跳转主页
                if (allList[position].cate_id == 1) {
                    indexIconJump(allList[position].id, allList[position].menu_id)
                }
                if (allList[position].cate_id == 2) {
                    //跳转H5
                    if (checkLoginStatue())
                        // The page address is the icon id followed by the user's mobile number and
                        // the hospital id as query parameters.
                        startActivity<H5Activity>("title" to allList[position].name, "data" to allList[position].id + "?p=" + GlobalBaseInfo.baseInfo?.mobile + "&id=" + LoginUtils.getHospitalId())

                }
            }


            // Gives a short vibration as feedback, then hands the held view holder to the touch
            // helper to start dragging.
            override fun onLongClick(viewHolder: RecyclerView.ViewHolder) {
                (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(70)
                touchHelper.startDrag(viewHolder)
            }
        })

        tvTitle.setMoreTextAction(View.OnClickListener {
            // Saving needs a hospital id because both preference keys are built from it, so
            // without one the user is only prompted to choose a campus.
            if (LoginUtils.getHospitalId().isNullOrEmpty()) {
                val toast = Toast.makeText(this@EditAppActivity, "请选择院区", Toast.LENGTH_SHORT)
                toast.show()
                return@OnClickListener
            }
            // With no icons loaded (no network) there is nothing to save: the saved order stays.
            if (allList.isEmpty()) return@OnClickListener

            if (homeList.isNotEmpty()) {
                homeList.clear()
            }
            // Copies in the current drag order, stopping after index 8. With 12 icons, homeList
            // gets indices 0 through 8.
            for (i in 0 until allList.size) {
                if (i < 9) {
                    homeList.add(allList[i])
                } else {
                    break
                }
            }

            val gson = Gson()
            val sendDataJson = gson.toJson(homeList)
            AppPrefsUtils.putString(LoginUtils.getHospitalId(), sendDataJson)
            val sortJson = gson.toJson(allList)
            // The "_sort" key holds the full list, which initData reads back the next time this
            // screen opens for the same hospital.
            AppPrefsUtils.putString(LoginUtils.getHospitalId() + "_sort", sortJson)
            // Reports result code 1001 to the launching screen before closing.
            setResult(1001)
            finish()

        })
    }


    /**
     * Matches the icon id as a string. Ids "1" and "9" send an IndexJumpFragment event over the
     * bus and close this screen. Ids "4", "5" and "10" pass menuid to the opened screen, and
     * unmatched ids do nothing.
     */
    private fun indexIconJump(name: String, menuid: Int) {
        when (name) {
            "1" -> { //院区顾问
                Bus.send(IndexJumpFragment(3))
                finish()
            }
            "2" -> { //健康中心
                startActivity<HealthCenterActivity>()
            }
            "3" -> { //西得一对一
                startActivity<XiDeOneAndOneActivity>()
            }
            "4"-> { //文号
                startActivity<CheckDetailActivity>("id" to menuid.toString())
            }
            "5"-> { //床号 诊疗
                startActivity<CheckDetailActivity>("id" to menuid.toString())
            }
            "6" -> { //热点活动
                startActivity<HotActionActivity>()
            }
            "7" -> { //资讯中心
                startActivity<InformationActivity>()
            }
            "8" -> { // 一元抢
                startActivity<OneYuanActivity>()
            }
            "9" -> { //医院导航
                Bus.send(IndexJumpFragment(1))
                finish()
            }
            "10" -> { //疾病百科
                startActivity<HealthCenterActivity>("id" to menuid)
            }
            "11" -> { //疫苗预约
                startActivity<VaccineListActivity>()
            }
            "12" -> { //摇一摇
                startActivity<ShockIndexActivity>()
            }
            "13" -> { //发现好康!
                startActivity<IntegralMallActivity>()
            }
            "14" -> { //妈妈日记
                startActivity<MotherDiaryActivity>()
            }
            "15" -> { //妈妈教室
                startActivity<MotherClassroomActivity>()
            }
            "16" -> { //保险理赔
                startActivity<BaoxiListActivity>()
            }
            "17" -> { //朋友圈&亲友团
                startActivity<FriendFamilyActivity>()
            }
            "18" -> { //我的健康档案
                startActivity<MyRecordActivity>()
            }
            "19" -> { //妈妈日记
                startActivity<MyDiaryActivity>()
            }
            "20" -> { //一对一
                startActivity<MyAppointmentActivity>()
            }


            "21" -> { //入职体检
                startActivity<H5Activity>("title" to "入职体检", "data" to "https://entry.clinic.example/entry/home?p=" + GlobalBaseInfo.baseInfo?.mobile + "&id=" + LoginUtils.getHospitalId())
            }
        }
    }

    /**
     * Returns true immediately when logged in. Otherwise it shows a confirm dialog and returns
     * false at once, without waiting for the user; only the positive button calls startLogin.
     */
    private fun checkLoginStatue(): Boolean {
        if (LoginUtils.getLoginStatus()) {
            return true
        } else
            alert(R.string.no_login_msg) {
                positiveButton(android.R.string.yes) {
                    startLogin()
                }
                negativeButton(android.R.string.no) {

                }
            }.show()
        return false
    }


    private fun initData() {
        homeList = mutableListOf()
        lastAllList = mutableListOf()
        // Reads the order saved under the hospital id plus "_sort".
        val sortJson = AppPrefsUtils.getString(LoginUtils.getHospitalId() + "_sort")
        val gson = Gson()
        val savedIcons = gson.fromJson<ArrayList<IndexIcon>>(sortJson, object : TypeToken<ArrayList<IndexIcon>>() {

        }.type)
        // Gson returns null when nothing was saved, so the null check keeps lastAllList empty and
        // leaves the server's order in place.
        if (savedIcons!=null&&savedIcons.isNotEmpty()){
            lastAllList.addAll(savedIcons)
        }
        // Called last, so that homeList and lastAllList exist before the result arrives.
        mPresenter.getIndexIcon()
    }

    override fun onMotherClassroomDianZan() {
    }

    override fun onResult(result: HomeData) {
    }

    override fun onResult(result: List<MotherClassroom>) {
    }

}
