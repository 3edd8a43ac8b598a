/*
 * Lets the user post a review with pictures for one good. On create it reads good_id and rec_id
 * from the intent and asks the presenter for the good's detail, whose banner images seed the grid
 * as entries the user did not pick. Photos taken through the base photo activity are appended as
 * user-selected entries. On release, the text is sent directly when no picture was picked.
 * Otherwise a QiNiu token is requested first, only the picked files are uploaded, and the returned
 * URLs are merged after the banner paths before submitting. One list backs both the grid and the
 * submission.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Toast

import com.prinoza.baselibrary.divider.ChoseImageDivider
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.DensityUtils
import com.prinoza.baselibrary.utils.KeyboardUtil
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.utils.QiNiuUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.getIChoseImageEntityToString
import com.jalvafen.common.getString
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.data.entity.ZhongCaoGoodDetail
import com.jalvafen.data.entity.ZhongCaoPicEntity
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.ReleaseZhongCaoPresenter
import com.jalvafen.presenter.view.ReleaseZhongCaoView
import com.jalvafen.ui.activity.BaseTakePhotoActivity
import com.jalvafen.ui.adapter.ChoseImageAdapter
import kotlinx.android.synthetic.main.activity_release_zhong_cao.*

import org.devio.takephoto.model.TResult

class ReleaseZhongCaoActivity : BaseTakePhotoActivity<ReleaseZhongCaoPresenter>(), ReleaseZhongCaoView {

    /**
     * The adapter holds the same list instance, so every change to list must be followed by a
     * notify call to redraw the grid.
     */
    private lateinit var adapter: ChoseImageAdapter<ZhongCaoPicEntity>

    private lateinit var list: MutableList<ZhongCaoPicEntity>

    private var good_id: String = ""

    private var rec_id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_release_zhong_cao)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // Both extras must be present, because they are assigned to non-null String fields.
        good_id = intent.getStringExtra("good_id")
        rec_id = intent.getStringExtra("rec_id")
        initView()
        mPresenter.getZhongCaoGoodDetail(LoginUtils.getAuthId(), good_id)
        mTvRelease.onClick {
            if (mEtContent.text.toString().isEmpty()) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // Only photos added in takeSuccess carry isUserSelect true, so banner entries alone
            // never trigger an upload.
            val filter = list.filter { it.isUserSelect }
            if (filter.isEmpty()) {
                mPresenter.releaseZhongCao(LoginUtils.getAuthId(), rec_id, mEtContent.text.toString(), getIChoseImageEntityToString(list))
            } else {
                //上传图片
                mPresenter.getQiNiuToken(LoginUtils.getAuthId())
            }
        }
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        list = mutableListOf()
        // Cells are a quarter of the window width even though the grid has three columns, so a
        // 1080 px window gives 270 px cells.
        val size = DensityUtils.getWindowWidth(this) / 4
        adapter = ChoseImageAdapter(size, list)
        mRecycler.layoutManager = GridLayoutManager(this, 3)
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(ChoseImageDivider(this))
        adapter.setOnItemClickListener(object : ChoseImageAdapter.OnItemClickListener {

            override fun onItemClick(position: Int) {
                // A click at index list.size, one past the last image, is the only position that
                // opens the photo picker.
                if (list.size == position) {
                    //调起次页面
                    KeyboardUtil.hideSoftInput(this@ReleaseZhongCaoActivity)
                    checkPermission()
                }
            }
        })
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // Runs on every notifyDataSetChanged. For example, 3 banners plus 2 photos leave a
                // limit of 4 more pictures.
                setLimit(9 - list.size)
            }
        })
    }

    override fun onDataResult(result: ZhongCaoGoodDetail) {
        mIvProduct.loadImage(result.image)
        mTvTitle.text = result.goods_name
        if (result.banner_image.isNotEmpty()) {
            result.banner_image.forEach {
                // Banner images are marked false, so their stored paths are reused and never
                // uploaded again.
                list.add(ZhongCaoPicEntity(it, false))
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun takeSuccess(result: TResult?) {
        super.takeSuccess(result)
        result?.let {
            result.images.forEach {
                // The compressed file path is stored, so the compressed image is what gets
                // uploaded.
                list.add(ZhongCaoPicEntity(it.compressPath, true))
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onTokenResult(result: QiNiuToken) {
        val upToken = result.upToken
        // result here is the token, and it is still used after the upload for its path.
        QiNiuUtils.putImages(upToken, list.filter { it.isUserSelect }.toList(), object : QiNiuUtils.QiNiuCallback {
            override fun onSuccess(picUrls: MutableList<String>?) {
                val result_list = mutableListOf<String>()
                // Banner paths come first and uploaded URLs follow. For example, 2 banners and 3
                // uploads give 5 entries in that order.
                list.forEach {
                    if (!it.isUserSelect) {
                        result_list.add(it.storage_path)
                    }
                }
                if (picUrls != null) {
                    if (picUrls.isNotEmpty()) {
                        result_list.addAll(picUrls)
                    }
                }
                mPresenter.releaseZhongCao(LoginUtils.getAuthId(), rec_id, mEtContent.text.toString(), getString(result.path, result_list))
            }

            override fun onError(msg: String?) {
                // On failure nothing is submitted, and the list keeps its picked photos, so a
                // second tap on release retries the whole upload.
                hideLoading()
                Toast.makeText(this@ReleaseZhongCaoActivity, "图片上传失败$msg", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onCommitResult(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        // The screen closes after showing the server's message.
        finish()
    }

}
