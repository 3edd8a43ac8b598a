/*
 * Collects a merchant's logo, shop name, qualification photos and description, then submits them
 * as a settlement application. Pressing commit validates the inputs and asks the presenter for an
 * upload token. onTokenResult uploads the logo and photos in one batch and passes the resulting
 * URLs to applyForBusiness. onCommitResult then closes the screen. The isChoseLogo flag is set by
 * whichever picker was opened, and it tells takeSuccess whether the picked images become the logo
 * or are added to the qualification grid.
 */
package com.jalvafen.activity

import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher

import com.prinoza.baselibrary.divider.ChoseImageDivider
import com.prinoza.baselibrary.ext.onClick
import com.prinoza.baselibrary.utils.DensityUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.utils.QiNiuUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlideApp
import com.jalvafen.data.entity.BusinessSettleEntity
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.ApplyFoBusinessPresenter
import com.jalvafen.presenter.view.ApplyForBusinessView
import com.jalvafen.ui.activity.BaseTakePhotoActivity
import com.jalvafen.ui.adapter.ChoseImageAdapter

import java.io.File

import kotlinx.android.synthetic.main.activity_business_aptitude_apply.*

import org.devio.takephoto.model.TResult
import org.jetbrains.anko.toast

/**
 * 商户入住（提交资质）
 */
class BusinessAptitudeApplyActivity : BaseTakePhotoActivity<ApplyFoBusinessPresenter>(), ApplyForBusinessView {
    /**
     * Called once getQiNiuToken succeeds. The logo goes first, so index 0 of the returned URLs is
     * always the logo and the rest are photos; for example, a logo plus two photos gives three
     * URLs, split as [0] and [1..2].
     */
    override fun onTokenResult(result: QiNiuToken) {

        val list = mutableListOf<BusinessSettleEntity>()
        list.add(BusinessSettleEntity(logo))
        list.addAll(this.list)

        QiNiuUtils.putImages(result.upToken, list.toList(), object : QiNiuUtils.QiNiuCallback {
            override fun onSuccess(picUrls: MutableList<String>?) {
                if (picUrls.isNullOrEmpty()) return
                val authId = LoginUtils.getAuthId()
                val detail = mEtDesc.text.toString()
                val name = mEtName.text.toString()
                //资质照片
                val imgs = getString(result.path, picUrls.subList(1, picUrls.size))
                //商户logo
                val shop_img = "http://${result.path}/${picUrls[0]}"

                // The ID, description and name are read when the upload finishes, so any edits
                // made during the upload are what get sent.
                mPresenter.applyForBusiness(authId, detail, name, imgs, shop_img)
            }

            override fun onError(msg: String?) {
                hideLoading()
                toast("图片上传失败$msg")
            }

        })


    }


    //商户logo
    private var logo = ""

    override fun onCommitResult(result: String) {
        toast(result)
        finish()
    }

    /**
     * This is the character cap enforced by the description watcher. The toast and counter strings
     * repeat 250 literally, so they must change together with it.
     */
    private var maxLen = 250
    //是否选择logo（选择单图）
    private var isChoseLogo = true
    //资质图片
    private lateinit var list: MutableList<BusinessSettleEntity>
    private lateinit var adapter: ChoseImageAdapter<BusinessSettleEntity>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_aptitude_apply)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        initView()
        mIvStore.onClick {
            // A limit of 1 plus isChoseLogo = true make the next takeSuccess treat the result as
            // the logo. The flag must be set before checkPermission opens the picker.
            setLimit(1)
            isChoseLogo = true
            checkPermission()
        }

        mTvCommit.onClick {
            // Checks stop at the first failure, so each tap shows only one message. The actual
            // submission happens later, in onTokenResult.
            if (logo.isEmpty()) {
                toast("请选择logo")
                return@onClick
            }
            if (mEtName.text.toString().isEmpty()) {
                toast("请输入商铺名称")
                return@onClick
            }
            if (list.isEmpty()) {
                toast("请上传资质")
                return@onClick
            }

            if (mEtDesc.text.toString().isEmpty()) {
                toast("请输入商铺简介")
                return@onClick
            }

            mPresenter.getQiNiuToken(LoginUtils.getAuthId())

        }

    }


    /**
     * mPresenter only exists after inject, so setMView must follow it. setMView lets the presenter
     * call back onTokenResult and onCommitResult.
     */
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build().inject(this)
        mPresenter.setMView(this)
    }

    private fun initView() {
        list = mutableListOf()
        // Each cell is a quarter of the window width, even though the grid has three columns.
        val width = DensityUtils.getWindowWidth(this) / 4
        adapter = ChoseImageAdapter(width, list)
        mRecycler.layoutManager = GridLayoutManager(this, 3)
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(ChoseImageDivider(this))
        adapter.setOnItemClickListener(object : ChoseImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Only a tap at position list.size, one past the last image, opens the picker,
                // allowing up to 9 images. Taps on existing images do nothing here.
                if (list.size == position && list.size < 9) {
                    setLimit(9 - list.size)
                    isChoseLogo = false
                    checkPermission()
                }
            }

        })

        mEtDesc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editable = mEtDesc.getText()
                val len = editable.length
                // Example: pasting text that makes 260 characters keeps the first 250 and moves
                // the cursor to min(old end, 250). setText re-enters this watcher with exactly
                // 250, which takes the else branch.
                if (len > maxLen) {
                    toast("最多输入250字")
                    val selEndIndex = Selection.getSelectionEnd(editable)
                    val str = editable.toString()
                    //截取新字符串
                    val newStr = str.substring(0, maxLen)
                    mEtDesc.setText(newStr)
                    val newEditable = mEtDesc.text

                    //新字符串的长度
                    val newLen = newEditable.length
                    //旧光标位置超过字符串长度
                    val selEndIndex1 = Math.min(selEndIndex, newLen)
                    //设置新光标所在的位置
                    Selection.setSelection(newEditable, selEndIndex1)

                    mTvNum.text = "250/250"
                } else {
                    mTvNum.text = "$len/250"
                }
            }
        })
    }

    override fun takeSuccess(result: TResult?) {
        super.takeSuccess(result)
        if (result != null) {
            if (isChoseLogo) {
                // Each logo pick replaces the previous one.
                logo = result.image.compressPath
                GlideApp.with(this)
                        .load(Uri.fromFile(File(result.image.compressPath)))
                        .centerInside()
                        .into(mIvStore)
            } else {
                // Picks are appended, so they accumulate. The adapter holds this same list, so a
                // refresh is enough.
                result.images.forEach {
                    list.add(BusinessSettleEntity(it.compressPath))
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun getString(path: String, picUrls: MutableList<String>?): String {
        if (picUrls.isNullOrEmpty()) return ""
        var str = ""
        picUrls.forEach {
            str += "http://$path/$it,"
        }
        val length = str.length - 1
        return str.substring(0, length)
    }
}
