/*
 * Lists the tasks that earn coins, along with a daily sign-in button, both driven through
 * MakeCoinPresenter. onResume fetches the tasks every time the screen comes to the front, and
 * onTaskResult replaces the shared list and sets the sign button from the did flag of task 7.
 * Sign-in can start from mTvSign or from the row of task 7; both end in onSignResult, which marks
 * task 7 done locally without fetching again. The other task buttons route by task id to other
 * screens, or send IndexJumpFragment(1) on the Bus and close.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.TextView
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.CoinTask
import com.jalvafen.event.IndexJumpFragment
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.MakeCoinPresenter
import com.jalvafen.presenter.view.MakeCoinView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_make_coin.*
import org.jetbrains.anko.startActivity

class MakeCoinActivity: BaseMvpActivity<MakeCoinPresenter>(), MakeCoinView{

    private lateinit var adapter: BaseQuickAdapter<CoinTask, BaseViewHolder>
    private lateinit var list: MutableList<CoinTask>

    /**
     * Indexed by task id minus one, so task ids must lie in 1..9. Ids 8 and 9 share one icon.
     */
    private var icons = arrayOf(R.mipmap.task_login,R.mipmap.task_cj,R.mipmap.task_rj,R.mipmap.task_hf,
        R.mipmap.task_fx,R.mipmap.task_sign,R.mipmap.task_gwc,R.mipmap.task_yaoqing,R.mipmap.task_yaoqing)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_make_coin)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorPrimary),0)
        initView()
        mTvSign.onClick {
            // The button's current text is the only sign-in state. Once onSignResult or
            // onTaskResult changes it, taps only show a toast.
            if(mTvSign.text.toString() == "立即签到"){
                mPresenter.sign(LoginUtils.getAuthId())
            }else{
                Toast.makeText(this,"您已签到",Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onResume() {
        super.onResume()
        // Fetched again on every resume, so tasks finished on screens opened from here show as
        // done on return.
        mPresenter.getTask(LoginUtils.getAuthId())
    }

    private fun initView() {
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<CoinTask,BaseViewHolder>(R.layout.layout_make_coin_task_item,list){
            override fun convert(helper: BaseViewHolder, item: CoinTask) {
                helper.setImageResource(R.id.mIv,icons[item.id-1])
                    .setText(R.id.mTvTitle,item.renwu_name)
                    .setText(R.id.mTvBtn,if(item.did == 1) "已完成" else "去完成")
                    .setText(R.id.mTvJinbi,"+${item.xidebi}喜得币")
                    .addOnClickListener(R.id.mTvBtn)

                val mBtn = helper.getView<TextView>(R.id.mTvBtn)
                // Set on every bind, true only for finished tasks, so a recycled row does not keep
                // the selected state of an earlier item.
                mBtn.isSelected = item.did == 1
            }
        }
        mRecycler.adapter = adapter
        // Clicks reach here only from mTvBtn, registered in convert. The when dispatches on task
        // id, not row position, and an id with no branch, such as 1, does nothing.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.mTvBtn){
                when(list[position].id){
                    2->{
                        // Tasks 2 and 6 both ask the main screen to switch to fragment index 1,
                        // then close this screen.
                        Bus.send(IndexJumpFragment(1))
                        finish()
                    }
                    3->{
                        startActivity<LuckDrawListActivity>()
                    }
                    4->{
                        startActivity<MyDiaryActivity>()
                    }
                    5->{
                        startActivity<MotherDiaryActivity>()
                    }
                    6->{
                        Bus.send(IndexJumpFragment(1))
                        finish()
                    }
                    7->{
                        // Uses the same request as mTvSign, so the result also lands in
                        // onSignResult.
                        mPresenter.sign(LoginUtils.getAuthId())
                    }
                    8,9->{
                        startActivity<InvitationActivity>()
                    }
                }
            }
        }
    }

    override fun onSignResult() {
        Toast.makeText(this,"签到成功",Toast.LENGTH_SHORT).show()
        mTvSign.text = "您已签到"
        mTvSign.setTextColor(ContextCompat.getColor(this,R.color.txt_999))

        // Task 7 is the sign-in task
        list.firstOrNull { it.id == 7 }?.apply {
            // Changing the local item avoids a fetch, and notifyDataSetChanged redraws its button
            // as finished.
            did = 1
            adapter.notifyDataSetChanged()
        }

    }

    override fun onTaskResult(result: List<CoinTask>) {
        // An empty response leaves the previous list and the sign button as they were.
        if(result.isEmpty()){
            return
        }
        list.clear()
        list.addAll(result)
        adapter.notifyDataSetChanged()

        list.firstOrNull { it.id == 7 }?.apply {
            // This only sets the signed state and never resets mTvSign, so a signed label stays
            // through later results.
            if(did == 1){
                mTvSign.text = "您已签到"
                mTvSign.setTextColor(ContextCompat.getColor(this@MakeCoinActivity,R.color.txt_999))
            }
        }
    }
}
