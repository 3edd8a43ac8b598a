/*
 * Lets the user write a diary entry, attach up to nine photos and publish it, optionally as
 * private. Photos come back from the take-photo base class into a shared list that drives the grid
 * adapter. Publishing without photos calls releaseDiary directly. With photos, it first requests
 * an upload token, uploads the images in onTokenResult, joins the returned keys into URLs and only
 * then calls releaseDiary. onCommitResult closes the screen with result code 1003.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.prinoza.baselibrary.divider.ChoseImageDivider
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.DensityUtils
import com.prinoza.baselibrary.utils.KeyboardUtil
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.utils.QiNiuUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.data.entity.BusinessSettleEntity
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.ReleaseDiaryPresenter
import com.jalvafen.presenter.view.ReleaseDiaryView
import com.jalvafen.ui.activity.BaseTakePhotoActivity
import com.jalvafen.ui.adapter.ChoseImageAdapter
import kotlinx.android.synthetic.main.activity_release_diary.*
import org.devio.takephoto.model.TResult
import org.jetbrains.anko.toast

class ReleaseDiaryActivity : BaseTakePhotoActivity<ReleaseDiaryPresenter>(),ReleaseDiaryView {

    /**
     * Picked images in display order; its size both marks the add slot's position and sets how
     * many more may be chosen.
     */
    private lateinit var list:MutableList<BusinessSettleEntity>
    private lateinit var adapter: ChoseImageAdapter<BusinessSettleEntity>
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_release_diary)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.colorPrimary),0)
        initView()
    }

    private fun initView() {
        list = mutableListOf()
        // Item width is a quarter of the window width though the grid has three columns, e.g. a
        // 1080 px window gives 270 px items.
        val itemW = DensityUtils.getWindowWidth(this) / 4
        adapter = ChoseImageAdapter(itemW, list)

        mRecycler.layoutManager = GridLayoutManager(this, 3)
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(ChoseImageDivider(this))
        adapter.setOnItemClickListener(object : ChoseImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A position equal to list.size is the slot after the last image, so only that
                // slot starts picking.
                if (list.size == position) {
                    //关闭键盘
                    KeyboardUtil.hideSoftInput(this@ReleaseDiaryActivity)
                    checkPermission()
                }
            }
        })

        mTvRelease.onClick {
            if (mEtContent.text.toString().isEmpty()) {
                toast("请输入文字")
                return@onClick
            }
            // The content is read again after the upload finishes, so edits made during the upload
            // are the ones published.
            if (list.size > 0) {
                //有图片时，先上传到七牛
                mPresenter.getQiNiuToken(LoginUtils.authId)
            } else {
                //否则直接发布
                mPresenter.releaseDiary("",mEtContent.text.toString(),getIsPrivate(),LoginUtils.authId)
            }
        }

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // Keeps the total at nine: with 4 images picked, setLimit(5) is called. Runs on
                // each notifyDataSetChanged, as in takeSuccess.
                setLimit(9 - list.size)
            }
        })
    }

    //拼接图片地址，以逗号分隔
    private fun getString(path: String,picUrls: List<String>?): String {
        if (picUrls == null || picUrls.isEmpty()) {
            return ""
        }
        var str = ""
        picUrls.forEach { str += "http://$path/$it," }
        str = str.substring(0, str.length - 1)
        return str
    }

    override fun takeSuccess(result: TResult?) {
        super.takeSuccess(result)
        result?.apply {
            this.images.forEach {
                // Stores the compressed file path, so the compressed copy is what gets uploaded.
                list.add(BusinessSettleEntity(it.compressPath))
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCommitResult() {
        toast("发布成功")
        setResult(1003)
        finish()
    }

    override fun onTokenResult(result: QiNiuToken) {
        val upToken = result.upToken
        // toList passes a separate copy of the current images to the uploader.
        QiNiuUtils.putImages(upToken, list.toList(),object :QiNiuUtils.QiNiuCallback{
            override fun onSuccess(picUrls: List<String>?) {
                mPresenter.releaseDiary(getString(result.path, picUrls),mEtContent.text.toString(),getIsPrivate(),LoginUtils.authId)
            }
            override fun onError(msg:String?) {
                // Loading is hidden only on failure; on success the release request carries on.
                hideLoading()
                toast("图片上传失败"+msg)
            }

        })
    }

    private fun getIsPrivate(): Int {
        // Sends 1 when the checkbox marks the entry private, otherwise 0.
        return if (mCb.isChecked) 1 else 0
    }

}
