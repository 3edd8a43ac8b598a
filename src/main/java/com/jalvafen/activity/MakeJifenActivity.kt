/*
 * Shows a list of point-earning tasks and sends the user to the screen for each one when its
 * button is tapped. The presenter is tied to this activity during injection, and a task fetch is
 * started on every resume. The results reach onJfTaskResult, which replaces the adapter's shared
 * list in place. The adapter then redraws each row with an icon, the task's name, its reward and a
 * state that depends on whether it is done.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.JifenTask
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.MakeCoinPresenter
import com.jalvafen.presenter.view.MakeCoinView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_make_jf.*
import org.jetbrains.anko.startActivity

class MakeJifenActivity : BaseMvpActivity<MakeCoinPresenter>(), MakeCoinView {


    /**
     * This is the same list object that was passed to the adapter, so it is changed in place and
     * never reassigned after initView.
     */
    private lateinit var list: MutableList<JifenTask>
    private lateinit var adapter: BaseQuickAdapter<JifenTask, BaseViewHolder>

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // Must run before onResume, because the presenter's result callback is delivered through
        // mView.
        mPresenter.mView = this
    }

    // Task icons, indexed by task id - 1
    private var icons: Array<Int> = arrayOf(R.mipmap.icon_task_invite,
            R.mipmap.icon_task_share,
            R.mipmap.icon_task_show_upload,
            R.mipmap.icon_task_show_love,
            R.mipmap.icon_task_show_comment,
            R.mipmap.icon_task_brush_pk)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_make_jf)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)

        initView()

        mTvSign.onClick {
            startActivity<BrushNowStatusActivity>()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the done states after the user comes back from a task
        // screen.
        mPresenter.getJfTask()
    }

    private fun initView() {

        list = mutableListOf()
        adapter = object : BaseQuickAdapter<JifenTask, BaseViewHolder>(R.layout.layout_make_coin_task_item, list) {
            override fun convert(helper: BaseViewHolder, item: JifenTask) {
                // Ids must be 1 to 6. For example, id 3 maps to icons[2], the upload icon, and any
                // other id throws out of bounds.
                helper.setImageResource(R.id.mIv, icons[item.id - 1])
                        .setText(R.id.mTvName, item.name)
                        .setText(R.id.mTvBtn, if (item.did == 1) "已完成" else "去完成")
                        .setText(R.id.mTvNum, "+${item.jf}积分")
                        .addOnClickListener(R.id.mTvBtn)
                // A did value of 1 both marks the button as selected and sets the "已完成" label. Any
                // other value leaves it unselected with "去完成".
                helper.getView<TextView>(R.id.mTvBtn).isSelected = item.did == 1
            }
        }

        mRecycler.adapter = adapter

        adapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.mTvBtn) {
                // Ids 2 through 5 all open BlossomShowRcActivity, and unknown ids do nothing. Done
                // tasks still react to the tap.
                when (list[i].id) {
                    1 -> {
                        startActivity<InvitationActivity>()
                    }
                    2 -> {
                        startActivity<BlossomShowRcActivity>()
                    }
                    3 -> startActivity<BlossomShowRcActivity>()
                    4 -> startActivity<BlossomShowRcActivity>()
                    5 -> startActivity<BlossomShowRcActivity>()
                    6 -> startActivity<BrushScorePkActivity>()
                }
            }
        }
    }

    override fun onJfTaskResult(result: List<JifenTask>) {
        // An empty result keeps the rows that are already shown instead of clearing them.
        if (result.isNotEmpty()) {
            list.clear()
            list.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }


}
