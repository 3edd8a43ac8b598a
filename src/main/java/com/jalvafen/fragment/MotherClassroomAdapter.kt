/*
 * Binds post items, each showing author, counts, a like toggle and an image grid, for a list owned
 * by IndexFragment. Each post's image list is wrapped in a Ref.ObjectRef that is shared by the
 * nested PostImageGridAdapter and the tap handler. Share and like taps are registered as child
 * clicks, so the host's child-click listener handles them. Tapping an image opens a full-screen
 * preview of all of that post's images, starting at the tapped one.
 */
package com.jalvafen.fragment

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.widget.TextView

import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvafen.R
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.MotherClassroom
import com.jalvafen.itemDiv.ImgDividerMoreItem
import com.jalvafen.widgets.CircleImageView

import kotlin.jvm.internal.Ref

class MotherClassroomAdapter(private val indexFragment: IndexFragment,private val imgDividerMoreItemMother: Ref.ObjectRef<ImgDividerMoreItem>,layoutResId: Int, data: MutableList<MotherClassroom>?) :
    BaseQuickAdapter<MotherClassroom, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MotherClassroom) {
        helper.setText(R.id.tvName, item.name)
            .setText(R.id.tvTime, item.add_date)
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvYueduNum, item.read_num.toString())
            .setText(R.id.tvDianz, item.like_num.toString())
            .setText(R.id.tvPinlun, item.comment_num.toString())
        val headImg: CircleImageView = helper.getView(R.id.mIvHead)
        headImg.loadImage(item.head_img)
        // Holder shared by the nested grid adapter and the preview lambda, so both see the same
        // image list.
        val list = Ref.ObjectRef<List<String>?>()
        list.element = item.image
        helper.addOnClickListener(R.id.ll_share)
            .addOnClickListener(R.id.tvDianz)

        val tvDianz: TextView = helper.getView(R.id.tvDianz)
        // The like button shows as selected only when is_like is 1.
        tvDianz.isSelected = item.is_like == 1
        val imgRv = helper.getView<RecyclerView>(R.id.rvImg)
        val imageListAdapter = PostImageGridAdapter(list, R.layout.item_xide_article_img, list.element!!)
        imgRv.adapter = imageListAdapter
        // One image gets a single column and several get three; with no images the layout manager
        // is left as it was.
        if (list.element!!.size == 1) {
            imgRv.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        } else if (list.element!!.size > 1) {
            imgRv.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        }
        // Removing before adding keeps a rebound, recycled row from stacking the same decoration
        // twice.
        imgRv.removeItemDecoration(imgDividerMoreItemMother.element!!)
        imgRv.addItemDecoration(imgDividerMoreItemMother.element!!)
        // The preview loads images from the network and hides the download button and error
        // toasts.
        imageListAdapter.setOnItemClickListener { adapter, view, position ->
            ImagePreview.instance
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .setShowDownButton(false)
                .setShowErrorToast(false)
                .setImageList(list.element as MutableList<String>?)
                .setIndex(position)
                .setFolderName("保存的图片")
                .setType(ImagePreview.Type.NET)
                .start(indexFragment.requireActivity())
        }

    }
}
