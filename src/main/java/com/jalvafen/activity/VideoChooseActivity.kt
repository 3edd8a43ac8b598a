/*
 * Lists the phone's local videos as a four-column staggered grid of thumbnails with durations, and
 * tapping one opens BlossomEditVideoActivity with that video's path. initView builds an adapter
 * over videoChooseList, and VideoLocalUtil then fills that same list through a callback before the
 * adapter is notified. The list is changed in place and never reassigned, so click positions
 * always match the rows on screen. A bus subscription made in onCreate ends the screen when a
 * VideoUploadData event arrives.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.CommonCallback
import com.jalvafen.common.getEmptyView
import com.jalvafen.data.entity.VideoChooseBean
import com.jalvafen.data.entity.VideoUploadData
import com.jalvafen.presenter.ShowNullPresenter
import com.jalvafen.presenter.view.ShowNullView
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.VideoLocalUtil
import kotlinx.android.synthetic.main.activity_video_choose.*
import org.jetbrains.anko.startActivity

class VideoChooseActivity : BaseMvpActivity<ShowNullPresenter>(), ShowNullView {
    private var mVideoLocalUtil: VideoLocalUtil? = null
    private lateinit var videoChooseList: MutableList<VideoChooseBean>
    private lateinit var adapterVideoInfo:BaseQuickAdapter<VideoChooseBean,BaseViewHolder>

    override fun injectComponent() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_choose)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        initView()
        // Close this screen once a video upload has been started
        Bus.observe<VideoUploadData>()
                .subscribe {
                    finish()
                }.registerInBus(this)
    }

    private fun initView() {
        videoChooseList= arrayListOf()
        // Built with videoChooseList as its data, so the later clear and addAll on that list are
        // what change the rows.
        adapterVideoInfo=object :BaseQuickAdapter<VideoChooseBean,BaseViewHolder>(R.layout.item_video_choose,videoChooseList){
            override fun convert(helper: BaseViewHolder?, item: VideoChooseBean?) {
                VideoLocalUtil.displayVideoThumb(this@VideoChooseActivity,item!!.videoPath,helper!!.getView(R.id.cover))
                helper.setText(R.id.duration,item.durationString)
            }
        }

        // position indexes videoChooseList directly; after the reversal, position 0 is the last
        // entry VideoLocalUtil returned.
        adapterVideoInfo.setOnItemClickListener { adapter, view, position ->
            startActivity<BlossomEditVideoActivity>("videoPath" to videoChooseList[position].videoPath)
        }

        // Shown whenever the list is empty, including after a null or empty callback result.
        adapterVideoInfo.emptyView= getEmptyView(this, R.mipmap.icon_blossom_logo, "手机内没有视频!")
        rv_view.adapter=adapterVideoInfo
        rv_view.layoutManager= StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL)

        mVideoLocalUtil= VideoLocalUtil()

        // Newest videos first
        mVideoLocalUtil!!.getLocalVideoList(object :CommonCallback<List<VideoChooseBean>>(){
            override fun callback(videoList: List<VideoChooseBean>?) {
                // Clearing first makes a repeated callback replace the rows rather than append to
                // them; a null or empty result leaves the grid empty.
                videoChooseList.clear()
                if (videoList!=null&&videoList.isNotEmpty()){
                    videoChooseList.addAll(videoList.reversed())
                }
                adapterVideoInfo.notifyDataSetChanged()
            }

        })

    }

}
