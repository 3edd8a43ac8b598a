/*
 * Lets the user file a toothbrush-replacement request with a name, phone, damage note and up to 9
 * photos, or view a request already filed in read-only form. If the intent carries a "detail"
 * extra, only updateView runs and fills the form from it; otherwise initView and initListener
 * build an editable photo grid. Submitting runs a fixed chain: the commit click validates the
 * fields and asks the presenter for an upload token, onTokenResult uploads the local photos, the
 * upload callback calls changeBrush, and onChangeBrushResult closes the screen.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.ext.loadLoaclImage
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.KeyboardUtil
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.utils.QiNiuUtils
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.BrushChangeData
import com.jalvafen.data.entity.BrushChangeListData
import com.jalvafen.data.entity.BusinessSettleEntity
import com.jalvafen.data.entity.PictureAddEntity
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.ChangeBrushPresenter
import com.jalvafen.presenter.view.ChangeBrushView
import com.jalvafen.ui.activity.BaseTakePhotoActivity
import kotlinx.android.synthetic.main.activity_change_brush.*
import org.devio.takephoto.model.TImage
import org.devio.takephoto.model.TResult

class ChangeBrushActivity :BaseTakePhotoActivity<ChangeBrushPresenter>(),ChangeBrushView {
    
    override fun injectComponent() {
        DaggerBlossomComponent.builder()
                .activityComponent(mActivityComponent)
                .blossomModule(BlossomModule())
                .build()
                .inject(this)
        // Done after inject so that the presenter's result callbacks reach this activity.
        mPresenter.mView = this
    }
    
    /**
     * Holds the images from the latest picker result only; takeSuccess clears it after copying
     * them into list.
     */
    private lateinit var  tempFilePathList :ArrayList<TImage>//记录拍照的临时路径
    /**
     * Backs the photo grid. In edit mode type 0 is a picked local photo and type 1 is the "add"
     * tile, which sits last while fewer than 9 photos are present. In view mode every entry is
     * type 1 but holds a server image path.
     */
    private lateinit var  list:MutableList<PictureAddEntity> //记录拍照添加图片列表
    private lateinit var  picAdapter:BaseQuickAdapter<PictureAddEntity,BaseViewHolder>
    private lateinit var  name:String
    private lateinit var  telPhone:String
    private lateinit var  desc:String
    /**
     * Rebuilt from the type-0 entries of list on each token result, so a repeated submit never
     * uploads a photo twice.
     */
    private lateinit var  uploadList:MutableList<BusinessSettleEntity>
    
    private var detail: BrushChangeData? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_brush)
        StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.colorSecondPrimary),0)

        // A serialized "detail" extra switches to view mode; the early return skips initView and
        // initListener, so there is no add tile and no commit handler.
        if (intent != null){
            val detailExtra = intent.getSerializableExtra("detail")
            if (detailExtra != null){ //查看已提交的申请
                detail = detailExtra as BrushChangeData
                updateView()
                return
            }
        }
        initView()
        initListener()
    }
    
    private fun updateView() {
        val detail = this.detail!!
        mEtName.setText(detail.owner)
        mEtPhone.setText(detail.phone)
        mEtDesc.setText(detail.note)
        mEtName.isEnabled = false
        mEtPhone.isEnabled = false
        mEtDesc.isEnabled = false
        mLytCommit.visibility = View.GONE
        mLytStatus.visibility = View.VISIBLE
        
        // States 0, 1 and 2 map to pending, approved and rejected; any other value leaves
        // mTvStatus with its layout text.
        when(detail.state){
            0 ->{
                mTvStatus.text = "审核状态：待审核"
            }
            1 ->{
                mTvStatus.text = "审核状态：审核通过"
            }
            2 ->{
                mTvStatus.text = "审核状态：审核失败"
            }
        }
        
        
        if (detail.reply.isNullOrBlank()){
            mTvDesc.text = "无审核意见"
        }else{
            mTvDesc.text = detail.reply
        }
        // Images arrive as one comma-separated string, for example "a.jpg,b.jpg", which gives two
        // entries.
        list = ArrayList<PictureAddEntity>()
        if (!detail.images.isNullOrBlank()){
            val read = detail.images
            val imagesArray  = read.split(",")//分割图片链接
            if (imagesArray.isNotEmpty()){
                for (index in 0 until imagesArray.size){
                    val path = imagesArray[index]
                    list.add(PictureAddEntity(1,path))
                }
            }
        }
    
    
    
    
        // This adapter ignores type and loads every path as a remote image, with the delete icon
        // always hidden.
        picAdapter = object : BaseQuickAdapter<PictureAddEntity,BaseViewHolder>(R.layout.item_change_brush_pic,list){
            override fun convert(helper: BaseViewHolder?, item: PictureAddEntity?) {
                val ivImage = helper!!.getView<SimpleDraweeView>(R.id.mIvImage)
                ivImage.loadImage(item!!.path)
                helper.getView<ImageView>(R.id.mIvDel).visibility = View.GONE
            }
        }
        // Four columns, so up to 9 photos fill at most three rows.
        rvDesc.setLayoutManager(
                StaggeredGridLayoutManager(4,
                        StaggeredGridLayoutManager.VERTICAL))
        rvDesc.adapter = picAdapter
        
        
    }
    
    override fun onGetChangeBrushListResult(result: BrushChangeListData) {
        super.onGetChangeBrushListResult(result)
    }
    
    private fun initView() {
        tempFilePathList = ArrayList()
        list = ArrayList<PictureAddEntity>()
        // The grid starts with just the add tile, whose path is empty.
        list.add(PictureAddEntity(1,""))
        uploadList = ArrayList<BusinessSettleEntity>()
    
        if (GlobalBaseInfo.baseInfo != null){
            mEtName.setText(GlobalBaseInfo.baseInfo!!.nickname)
            mEtPhone.setText(GlobalBaseInfo.baseInfo!!.mobile)
        }
        picAdapter = object : BaseQuickAdapter<PictureAddEntity,BaseViewHolder>(R.layout.item_change_brush_pic,list){
            override fun convert(helper: BaseViewHolder?, item: PictureAddEntity?) {
                // The add tile shows a fixed icon and cannot be deleted. Picked photos load from
                // their local path and show a delete icon.
                if (item!!.type == 1){
                    helper!!.getView<SimpleDraweeView>(R.id.mIvImage).setImageResource(R.mipmap.icon_change_add)
                    helper.getView<ImageView>(R.id.mIvDel).visibility = View.GONE
                }else{
                    helper!!.getView<SimpleDraweeView>(R.id.mIvImage).loadLoaclImage(item.path)
                    helper.getView<ImageView>(R.id.mIvDel).visibility = View.VISIBLE
                }
                // Registers the delete icon with onItemChildClickListener; clicks on the rest of a
                // cell go to onItemClickListener.
                helper.addOnClickListener(R.id.mIvDel)
            }
        }
        picAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                val entity = list[i]
                // Only a tap on the add tile opens the photo flow, after hiding the keyboard so it
                // does not cover the picker.
                if (entity != null && entity.type ==1 ){
                    KeyboardUtil.hideKeyboard(rvDesc)
                    checkPermission()
                }
            }
        }
        picAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                if (view!!.id == R.id.mIvDel){
                    // After a removal the add tile is put back when fewer than 9 entries remain.
                    // With 9 photos and no tile, deleting one leaves 8 and appends the tile.
                    list.removeAt(i)
                    if (list.size < 9 ){
                        val entity = PictureAddEntity(1,"")
                        if (!list.contains(entity)){
                            list.add(entity)
                        }
                    }
                    picAdapter.notifyDataSetChanged()
                }
            }
        }
        rvDesc.setLayoutManager(
                StaggeredGridLayoutManager(4,
                        StaggeredGridLayoutManager.VERTICAL))
        rvDesc.adapter = picAdapter
    }
    
    override fun takeSuccess(result: TResult?) {
        super.takeSuccess(result)
        if (result != null) {
            tempFilePathList = result.images
            // list.size still counts the add tile. With 3 photos plus the tile, picking 6 gives 10
            // and is allowed, while picking 7 gives 11 and is refused.
            if (list.size + tempFilePathList.size > 10){
                Toast.makeText(this@ChangeBrushActivity,"最多只能上传9张图片",Toast.LENGTH_SHORT).show()
                return
            }
            // Drops the trailing add tile so the new photos go in front of it.
            list.removeAt(list.size-1)
            for (index in 0 until tempFilePathList.size){
                val entity = PictureAddEntity(0,tempFilePathList[index].originalPath)
                list.add(entity)
            }
            // Continuing the example, 3 + 6 = 9 photos, so no tile is added back and the grid is
            // full.
            if (list.size < 9 ){
                list.add(PictureAddEntity(1,""))
            }
            picAdapter.notifyDataSetChanged()
            tempFilePathList.clear()
        }
    }
    
    override fun onTokenResult(result: QiNiuToken) {
        uploadList.clear()
        // Only type-0 entries are local files to upload; the add tile is skipped.
        for (index in 0 until list.size){
            val entity = list[index]
            if (entity.type == 0){
                uploadList.add(BusinessSettleEntity(entity.path))
            }
        }
        QiNiuUtils.putImages(result.upToken,uploadList,
                object : QiNiuUtils.QiNiuCallback{
                    override fun onSuccess(picUrls: List<String>) {
                        // Each returned key becomes a full URL followed by a comma, and the last
                        // comma is cut off before the list goes to changeBrush.
                        var pictures = ""
                        for (index in 0 until picUrls.size){
                            pictures +=
                                    "http://img.brush-app.example/${picUrls[index]}" + ","
                        }
                        mPresenter.changeBrush(name,telPhone,desc,pictures.removeSuffix(","))
                    }
    
                    // On failure the loading indicator is hidden so the user can submit again;
                    // list is left unchanged.
                    override fun onError(msg: String?) {
                        hideLoading()

                        Toast.makeText(this@ChangeBrushActivity,"图片上传失败",Toast.LENGTH_SHORT).show()
                    }
    
                })
        
    }
    
    override fun onChangeBrushResult(result: BaseData) {
        super.onChangeBrushResult(result)
    
        Toast.makeText(this,"更换牙刷申请成功",Toast.LENGTH_SHORT).show()
        // Disables the button so no second request can be sent during the one-second delay before
        // the screen closes.
        mLytCommit.isEnabled = false
        Handler().postDelayed({
            finish()
        },1000)

    }
    
    private fun initListener() {
        mLytCommit.setOnClickListener {
            name = mEtName.text.toString()
            telPhone = mEtPhone.text.toString()
            desc = mEtDesc.text.toString()
            // Each field is checked in order and only the first blank one is reported. Blank
            // includes input made only of spaces.
            if (name.isNullOrBlank()){
                Toast.makeText(this@ChangeBrushActivity,"请输入联系人姓名",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (telPhone.isNullOrBlank()){
                Toast.makeText(this@ChangeBrushActivity,"请输入联系电话",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (desc.isNullOrBlank()){
                Toast.makeText(this@ChangeBrushActivity,"请输入牙刷损坏说明",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The loading indicator stays up through the token request and the upload. The upload
            // error callback hides it.
            showLoading()
            mPresenter.getQiNiuToken(LoginUtils.authId)
        }
    }
}
