/*
 * Lists the signed-in user's bank cards and opens the add/edit screen, or, when started with type
 * 1, returns the tapped card to the caller. onCreate fetches the cards through the presenter,
 * which calls back onDataResult to append them. An empty view offers an add button when no cards
 * exist. When the add/edit screen finishes with result code 1112, the list is cleared and fetched
 * again.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.ext.setVisible
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.BankCard
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.BankCardPresenter
import com.jalvafen.presenter.view.BankCardView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_bank_card.*
import org.jetbrains.anko.startActivityForResult
import java.io.Serializable

class BankCardActivity : BaseMvpActivity<BankCardPresenter>(), BankCardView {


    private lateinit var adapter: BaseQuickAdapter<BankCard, BaseViewHolder>
    private lateinit var list: MutableList<BankCard>
    /**
     * A value of 1 turns item taps into a selection that is returned to the caller; any other
     * value ignores item taps.
     */
    private var type: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_card)
        StatusBarUtil.setColor(
                this, ContextCompat.getColor(
                this, R.color.colorPrimary
        ), 0
        )
        mTvAdd.onClick {
            startActivityForResult<AddBankCardActivity>(1112)
        }

        type = intent.getIntExtra("type", 0)
        initView()
        mPresenter.getBanks(LoginUtils.authId)
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build()
                .inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        list = mutableListOf()
        adapter = object : BaseQuickAdapter<BankCard, BaseViewHolder>(R.layout.layout_bank_card_item, list) {
            override fun convert(helper: BaseViewHolder, item: BankCard) {
                helper.setText(R.id.mTvBankNammm, item.bnak_name)
                        .setText(R.id.mTvNumber, item.n_bank_number)
                        .addOnClickListener(R.id.mTvEdit)
            }

        }
        mRecycler.adapter = adapter
        // The empty view replaces the list whenever the adapter has no cards; its add button uses
        // request code 1112 like the edit action.
        val view = layoutInflater.inflate(R.layout.layout_empty_bank, null)
        adapter.emptyView = view
        (view.findViewById<View>(R.id.mTvAddBank) as TextView).onClick {
            startActivityForResult<AddBankCardActivity>(1112)
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (type == 1) {
                // The caller receives result code 1002 with the chosen card under the key "data".
                setResult(1002, Intent().putExtra("data", list[position] as Serializable))
                finish()
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.mTvEdit) {
                // Passing the card under "data" opens the add/edit screen on that existing card.
                startActivityForResult<AddBankCardActivity>(1112, "data" to list[position])
            }
        }
    }

    /**
     * mTvAdd is only ever made visible here, once at least one card has arrived; results are
     * appended, not replaced.
     */
    override fun onDataResult(result: List<BankCard>) {
        if (result.isNotEmpty()) {
            mTvAdd.setVisible(true)
        }
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The check uses the result code, not the request code; clearing first matters because
        // onDataResult appends, so reloading without it would duplicate every card.
        if (1112 == resultCode) {
            list.clear()
            adapter.notifyDataSetChanged()
            mPresenter.getBanks(LoginUtils.authId)
        }
    }
}
