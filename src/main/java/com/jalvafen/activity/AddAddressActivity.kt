/*
 * Screen that adds a new address or edits the one passed in the "data" extra. onCreate prefills
 * the fields and asks the presenter for the province tree. onCityResult flattens that tree on a
 * background thread into three parallel option lists, then signals the main-thread handler, which
 * sets isLoaded. The region picker opens only after isLoaded is set, because it takes the lists
 * when it is first built. A selection fills the region text and ids, and commit sends everything
 * through the presenter, whose success callback returns a result and closes the screen.
 */
package com.jalvafen.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.content.ContextCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.prinoza.baselibrary.ext.checkIsEmpty
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.KeyboardUtil
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.Address
import com.jalvafen.data.entity.Province
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.AddAddressPresenter
import com.jalvafen.presenter.view.AddAddressView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_add_address.*
import org.jetbrains.anko.toast

/**
 * Covers the region text built by joining province, city and area names.
 */
@SuppressLint("SetTextI18n")
/**
 * 添加地址页面
 */
class AddAddressActivity : BaseMvpActivity<AddAddressPresenter>(), AddAddressView {


    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        // mPresenter only exists after inject, so the view is linked to it afterwards for
        // callbacks to reach this screen.
        mPresenter.mView = this
    }

    /**
     * The picker listener indexes this with the same positions as the option lists, which holds
     * because initJsonData walks the same result in the same order.
     */
    var data: List<Province>? = null

    override fun onCityResult(result: List<Province>) {
        data = result
        // thread is never reset, so only the first result is parsed; later calls just replace
        // data.
        if (thread == null) {
            thread = Thread(Runnable {
                initJsonData(result)
            })
            thread!!.start()
        }
    }

    override fun onCommitResult() {
        toast("添加成功")
        setResult(1005)
        finish()
    }


    /**
     * Parallel lists: options2Items[i] holds the cities of province i, and options3Items[i][j]
     * holds the areas of city j.
     */
    var options1Items = ArrayList<String>()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    private val MSG_LOAD_SUCCESS = 2
    private val MSG_LOAD_FAILED = 3

    private var isLoaded = false
    /**
     * These ids are empty for a new address, copied from the edited one, and overwritten by each
     * picker selection. They are sent as they stand.
     */
    var province_id = ""
    var city_id = ""
    var area_id = ""

    private var address: Address? = null

    private var thread: Thread? = null

    /**
     * Lazy, so it is built on the first show, after loading; toList passes copies of the outer
     * lists.
     */
    private val cityChose: OptionsPickerView<String> by lazy {
        OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, _ ->
            //返回的分别是三个级别的选中位置
            val tx = options1Items[options1] +
                    options2Items[options1][options2] +
                    options3Items[options1][options2][options3]
            mTvChoseCity.text = tx
            province_id = data!![options1].id
            city_id = data!![options1].child[options2].id
            // cities without areas only have an empty placeholder entry
            area_id = data!![options1].child[options2].child?.getOrNull(options3)?.id ?: ""
        })
                .setTitleText("城市选择")
                .build()
                .apply {
                    setPicker(options1Items, options2Items.toList(), options3Items.toList())
                    //三级联动效果
                }
    }


    /**
     * The default constructor binds to the creating thread's looper, the main one here, so the
     * background parser can safely update isLoaded and show toasts through it.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_SUCCESS -> {
                    isLoaded = true
                    prefillRegion()
                }
                MSG_LOAD_FAILED -> toast("解析数据失败")
            }
        }
    }

    private fun prefillRegion() {
        if (address == null) return
        val province = data?.firstOrNull { it.id == province_id } ?: return
        val city = province.child.firstOrNull { it.id == city_id } ?: return
        val area = city.child?.firstOrNull { it.id == area_id }
        mTvChoseCity.text = province.name + city.name + (area?.name ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_address)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // Null when no address was passed, which puts the screen in add mode.
        address = intent.getSerializableExtra("data") as Address?

        if (address != null) {
            mEtName.setText(address!!.username)
            mEtMobile.setText(address!!.mobile)
            // Copying the ids means an edit keeps its region even if the picker is never reopened.
            province_id = address!!.province_id
            city_id = address!!.city_id
            area_id = address!!.area_id

        }
        mPresenter.getCity()

        mTvCommit.onClick {
            // && stops at the first field that fails its check.
            if (mEtName.checkIsEmpty(this, mEtName.hint.toString())
                    && mEtMobile.checkIsEmpty(this, mEtMobile.hint.toString())
                    && mEtAddress.checkIsEmpty(this, mEtAddress.hint.toString())) {
                // "1" is sent for a new address and "2" for an edit. The full address is the
                // picker text followed by the typed detail, and address_id stays empty for a new
                // entry.
                mPresenter.addAddress(
                        LoginUtils.getAuthId(),
                        if (address == null) "1" else "2",
                        mEtName.text.toString(),
                        mEtMobile.text.toString(),
                        province_id,
                        city_id,
                        area_id,
                        mTvChoseCity.text.toString() + mEtAddress.text,
                        if (mCbDefault.isChecked) "1" else "0",
                        address?.address_id ?: ""
                )
            }
        }

        mTvChoseCity.onClick {
            // Clicks before the option lists are ready are ignored.
            if (isLoaded) {
                KeyboardUtil.hideSoftInput(this)
                cityChose.show()
            }
        }

    }

    /**
     * Runs on the background thread. A city with no areas gets a single "" entry so every
     * third-level list has at least one item. For example, a province with cities A (areas a1, a2)
     * and B (none) adds ["A", "B"] and [["a1", "a2"], [""]].
     */
    private fun initJsonData(result: List<Province>) {
        result.forEach {
            options1Items.add(it.name)
            val options2Items01 = ArrayList<String>()
            val options3Items01 = ArrayList<ArrayList<String>>()
            it.child.forEach {
                options2Items01.add(it.name)
                val options3Items01_01 = ArrayList<String>()
                if (it.child == null || it.child.isEmpty()) {
                    options3Items01_01.add("")
                }
                else {
                    it.child.forEach {
                        options3Items01_01.add(it.name)
                    }
                }

                options3Items01.add(options3Items01_01)
            }
            options2Items.add(options2Items01)
            options3Items.add(options3Items01)
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }


}
