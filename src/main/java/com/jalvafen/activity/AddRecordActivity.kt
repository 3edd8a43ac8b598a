/*
 * Lets the user create a report, or edit one passed in as the "data" extra, from three text fields
 * and a grid of images. Each image entry is flagged: stored paths loaded from an existing report
 * are false and newly picked local files are true. On commit, if there are no new images the
 * presenter submits at once. Otherwise it asks for an upload token, and onTokenResult uploads the
 * new files, merges their URLs after the stored paths and submits. The presenter's result
 * callbacks close the screen with result code 1004.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.prinoza.baselibrary.divider.ChoseImageDivider
import com.prinoza.baselibrary.ext.checkIsEmpty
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
import com.jalvafen.data.entity.Report
import com.jalvafen.data.entity.ZhongCaoPicEntity
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.AddRecordPresenter
import com.jalvafen.presenter.view.AddRecordView
import com.jalvafen.ui.activity.BaseTakePhotoActivity
import com.jalvafen.ui.activity.ImageShowActivity
import com.jalvafen.ui.adapter.ChoseImageAdapter

import kotlinx.android.synthetic.main.activity_add_record.*

import org.devio.takephoto.model.TResult
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class AddRecordActivity : BaseTakePhotoActivity<AddRecordPresenter>(), AddRecordView {

    /**
     * Filled only when a Report extra is present, and read only on the edit paths.
     */
    private var reportId = ""//当前编辑报告的ID

    /**
     * Chooses updateReport over releaseReport at both submit points.
     */
    private var isEdit = false
    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged updates the grid.
     */
    private lateinit var list: MutableList<ZhongCaoPicEntity>
    private lateinit var adapter: ChoseImageAdapter<ZhongCaoPicEntity>

    /**
     * limit belongs to the photo base class; the adapter observer later recomputes it from the
     * list size.
     */
    init {
        limit = 10000
    }

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        // The presenter reports back only through this reference, so it must be set right after
        // injection.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_record)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0)
        // Must run before the extra is read, because list and adapter are lateinit and are filled
        // below.
        initView()
        //从详情进入编辑时，标题栏显示删除按钮，同时将原有数据展示出来
        val data = intent.getSerializableExtra("data") as Report?
        if (data != null) {
            isEdit = true
            reportId = data.id
            mActionBar.setMoreImg(R.mipmap.ic_add_delete)
            mActionBar.setMoreImgAction(View.OnClickListener {
                alert("是否删除该报告？") {
                    positiveButton(android.R.string.yes) {
                        // Uses the Report's own id; the outcome comes back through onDeleteResult.
                        mPresenter.deleteReport(LoginUtils.authId, data.id)
                    }
                    negativeButton(android.R.string.no) {
                    }
                }.show()

            })
            mEtName.setText(data.truename)
            mEtRelation.setText(data.mylink)
            mEtHospital.setText(data.check_hosptial)
            // Each comma-separated entry becomes a stored image with the flag false, so "a,b"
            // gives two entries that are never re-uploaded.
            val split = data.talk_img.split(",")
            if (split.isNotEmpty()) {
                split.forEach {
                    list.add(ZhongCaoPicEntity(it, false))
                }
                // This notification also fires the observer registered in initView, which lowers
                // limit.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initView() {
        list = mutableListOf()
        // Cells are a quarter of the window width, although the grid uses three columns.
        adapter = ChoseImageAdapter(DensityUtils.getWindowWidth(this) / 4, list, 10000)
        mRecycler.layoutManager = GridLayoutManager(this, 3)
        mRecycler.adapter = adapter
        mRecycler.addItemDecoration(ChoseImageDivider(this))
        adapter.onItemClickListener = object : ChoseImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A click at index list.size is treated as the trailing add cell. It hides the
                // keyboard and starts picking a photo through checkPermission.
                if (list.size == position) {
                    KeyboardUtil.hideSoftInput(this@AddRecordActivity)
                    checkPermission()
                } else {
                    // Any other cell opens the viewer with every path, local and remote, and the
                    // clicked index as the start.
                    val urls = arrayListOf<String>()
                    list.forEach {
                        urls.add(it.storage_path)
                    }
                    startActivity<ImageShowActivity>("urls" to urls, "count" to position)
                }
            }
        }
        mTvCommit.onClick {
            // The && chain short-circuits, so only the first empty field is reported.
            if (mEtName.checkIsEmpty(this@AddRecordActivity, mEtName.hint.toString())
                    && mEtRelation.checkIsEmpty(this@AddRecordActivity, mEtRelation.hint.toString())
                    && mEtHospital.checkIsEmpty(this@AddRecordActivity, mEtHospital.hint.toString())) {
                if (list.isEmpty()) {
                    toast("请选择报告")
                    return@onClick
                }
                // Only user-picked images need uploading; stored ones already have remote paths.
                val list2 = arrayListOf<ZhongCaoPicEntity>()
                list.forEach {
                    if (it.isUserSelect) {
                        list2.add(it)
                    }
                }
                if (list2.isEmpty()) {
                    //没有需要上传的新图片，直接提交
                    if (isEdit) {
                        mPresenter.updateReport(LoginUtils.authId, reportId, mEtRelation.text.toString(),
                                mEtName.text.toString(), mEtHospital.text.toString(), getIChoseImageEntityToString(list))
                    } else
                        mPresenter.releaseReport(getIChoseImageEntityToString(list), mEtHospital.text.toString(),
                                mEtRelation.text.toString(), mEtName.text.toString(), LoginUtils.authId)
                } else {
                    // The upload and submit continue in onTokenResult once the token arrives.
                    mPresenter.getQiNiuToken(LoginUtils.authId)
                }
            }
        }
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // onChanged fires only for notifyDataSetChanged, which every change here uses;
                // with 3 images limit becomes 9997.
                limit = 10000 - list.size
            }
        })
    }

    override fun takeSuccess(result: TResult?) {
        super.takeSuccess(result)
        result?.let {
            it.images.forEach {
                // compressPath is a local file, so these entries are flagged true for upload.
                list.add(ZhongCaoPicEntity(it.compressPath, true))
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Called after both a new release and an update.
     */
    override fun onCommitResult() {
        toast("添加成功")
        setResult(1004)
        finish()
    }

    override fun onTokenResult(result: QiNiuToken) {
        val upToken = result.upToken
        val list2 = arrayListOf<ZhongCaoPicEntity>()
        // Rebuilds the upload list with the same filter as the commit click, so the list must not
        // change while the token is pending.
        list.forEach {
            if (it.isUserSelect) {
                list2.add(it)
            }
        }
        QiNiuUtils.putImages(upToken, list2.toList(), object : QiNiuUtils.QiNiuCallback {
            override fun onSuccess(picUrls: MutableList<String>?) {
                //先保留已有图片的地址，再加入新上传图片的地址后提交
                val list1 = arrayListOf<String>()
                // The order is stored paths first, then uploaded ones. Stored s1 and s2 plus one
                // new upload u1 give [s1, s2, u1].
                list.forEach {
                    if (it.isUserSelect.not()) {
                        list1.add(it.storage_path)
                    }
                }
                if (picUrls != null && picUrls.isNotEmpty()) {
                    list1.addAll(picUrls)
                }
                if (isEdit) {
                    mPresenter.updateReport(LoginUtils.authId, reportId, mEtRelation.text.toString(),
                            mEtName.text.toString(), mEtHospital.text.toString(), getString(result.path, list1))
                } else
                    mPresenter.releaseReport(getString(result.path, list1), mEtHospital.text.toString(),
                            mEtRelation.text.toString(), mEtName.text.toString(), LoginUtils.authId)
            }

            override fun onError(msg: String?) {
                // Nothing is submitted and the list is kept, so tapping commit again repeats the
                // token request and the upload.
                hideLoading()
                toast("图片上传失败" + msg)
            }
        })
    }

    override fun onDeleteResult(result: String) {
        toast(result)
        // Uses the same result code as a commit, so the caller sees both as a change.
        setResult(1004)
        finish()
    }
}
