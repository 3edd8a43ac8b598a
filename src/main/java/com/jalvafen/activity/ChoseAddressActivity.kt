/*
 * Shows the signed-in user's addresses in a list. The user can pick one to return to the caller,
 * delete one after confirming, or open a screen to add one. The injected presenter gets this
 * activity as its view and reports back through onResult and onDelResult. Both callbacks change
 * the one list that also backs the adapter, so each change is followed by a notify call. initView
 * must run before the first fetch, because the callbacks use the lateinit list and adapter.
 */
package com.jalvafen.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.LoginUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.Address
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.ChoseAddressPresenter
import com.jalvafen.presenter.view.ChoseAddressView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_chose_address.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivityForResult

class ChoseAddressActivity : BaseMvpActivity<ChoseAddressPresenter>(),ChoseAddressView {

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // Without this back-reference the presenter has nowhere to deliver onResult or
        // onDelResult.
        mPresenter.mView = this
    }

    private lateinit var adapter: BaseQuickAdapter<Address, BaseViewHolder>
    /**
     * This is the same instance the adapter is built with, so changes here appear after
     * notifyDataSetChanged.
     */
    private lateinit var list: MutableList<Address>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chose_address)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary),0)
        initView()
        mPresenter.getAddress(LoginUtils.getAuthId())

    }


    private fun initView() {
        list = ArrayList()
        adapter = object : BaseQuickAdapter<Address, BaseViewHolder>(R.layout.layout_address_item, list) {
            override fun convert(helper: BaseViewHolder, item: Address) {
                // Visibility of the default marker depends on is_default being 1. Clicks on the
                // content and delete views are routed to onItemChildClickListener.
                helper.setText(R.id.mTvTitle, "${item.username}   ${item.mobile}")
                        .setText(R.id.mTvAddress, item.address)
                        .setGone(R.id.mIvDefault, item.is_default == 1)
                        .addOnClickListener(R.id.content)
                        .addOnClickListener(R.id.mTvDelete)

            }
        }
        mRecycler.adapter = adapter
        adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty, null))
        mTvAddAddress.onClick {
            startActivityForResult<AddAddressActivity>(1005)
        }
        adapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Tapping the row body returns the chosen address under the "data" extra with
                // result code 1001 and closes the screen.
                if (view!!.id == R.id.content) {
                    setResult(1001, Intent().putExtra("data", list[position]))
                    finish()
                } else if (view.id == R.id.mTvDelete) {
                    alert("是否要删除改地址？"){
                        positiveButton(android.R.string.yes) {
                            // The row position goes through the presenter and comes back in
                            // onDelResult, which removes that same index.
                            mPresenter.delAddress(LoginUtils.getAuthId(),list[position].address_id,position)
                        }
                    }.show()
                }
            }
        }
    }

    override fun onResult(result: List<Address>) {
        // This appends rather than replaces, so a reload must clear the list first, as
        // onActivityResult does.
        list.addAll(result)
        adapter.notifyDataSetChanged()
    }



    override fun onDelResult(msg: String, position: Int) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
        list.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    // Reload the addresses when the add-address screen reports a new entry
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked; the request code 1005 used to start AddAddressActivity
        // is not compared.
        if (resultCode==1005){
            // Clearing and notifying before the fetch stops onResult's append from duplicating
            // rows already shown.
            list.clear()
            adapter.notifyDataSetChanged()
            mPresenter.getAddress(LoginUtils.getAuthId())
        }
    }

}
