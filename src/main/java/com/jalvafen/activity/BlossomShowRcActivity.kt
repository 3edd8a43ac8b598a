/*
 * Runs a vertical, full-screen feed of short show videos, one per page, and also publishes a newly
 * recorded video with its cover. A single VideoPlayViewHolder is created once; its view is moved
 * into whichever page is selected, and mCurVideoBean tracks that page's video for the like,
 * follow, comment, share and delete actions. Feed requests go out through getShowList, and results
 * come back in onShowListResult after an 800 ms delay. Pages are counted by pageIndex, or by
 * pageSpec when showType is 1 or 2. Publishing runs as a chain: a VideoUploadData bus event, then
 * updateView and the thumbnail, then initTranscoder, initUpload, the token, the cover upload, the
 * video upload, and finally the presenter's onUploadVideo.
 */
package com.jalvafen.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinoza.baselibrary.ext.loadImage
import com.prinoza.baselibrary.rx.BaseData
import com.prinoza.baselibrary.utils.LoginUtils
import com.prinoza.baselibrary.utils.QiNiuUtils
import com.jaeger.library.StatusBarUtil
import com.kotlin.base.utils.AppPrefsUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener
import com.qiniu.pili.droid.shortvideo.PLUploadSetting
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.jalvafen.R
import com.jalvafen.adapter.VideoAdapter
import com.jalvafen.adapter.VideoPlayViewHolder
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.loadImage
import com.jalvafen.data.entity.BusinessSettleEntity
import com.jalvafen.data.entity.Location
import com.jalvafen.data.entity.QiNiuToken
import com.jalvafen.data.entity.ShowBean
import com.jalvafen.data.entity.ShowCommentBean
import com.jalvafen.data.entity.ShowCommentData
import com.jalvafen.data.entity.ShowData
import com.jalvafen.data.entity.VideoUploadData
import com.jalvafen.event.PersonDataRefresh
import com.jalvafen.fragment.ShowInputFragment
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.BlossomShowPresenter
import com.jalvafen.presenter.view.BlossomShowView
import com.jalvafen.scan.QRCodeEncoder
import com.jalvafen.ui.activity.BaseMvpActivity
import com.jalvafen.util.LocationUtil
import com.jalvafen.util.MyUtils
import com.jalvafen.util.PopupWindowUtils
import com.jalvafen.util.VideoActionListener
import com.jalvafen.util.JalvafenConfig

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder

import kotlin.concurrent.thread

import kotlinx.android.synthetic.main.activity_blossom_rc_show.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.yesButton
import org.json.JSONException
import org.json.JSONObject

import per.goweii.anylayer.AnyLayer

import pub.devrel.easypermissions.EasyPermissions

class BlossomShowRcActivity : BaseMvpActivity<BlossomShowPresenter>(), BlossomShowView, VideoActionListener, VideoPlayViewHolder.VideoPlayListener, UMShareListener, VideoAdapter.ClickActionListener, PLUploadResultListener, PLUploadProgressListener, EasyPermissions.PermissionCallbacks {
    /**
     * Compared directly with PLMediaFile.videoBitrate in initTranscoder. A source above this value
     * is transcoded using this same number as the target bitrate; any other source is uploaded
     * unchanged.
     */
    private val MAX_BITRATEIN_KBPS = 2500000
    /**
     * Holds at most one entry, the cover PNG written by the thumbnail thread in getVideoThumbnail.
     * onTokenResult uploads it. It is created in onCreate and is replaced, not appended to, on
     * each new video.
     */
    private lateinit var coverlist: MutableList<BusinessSettleEntity>
    private var coverThread: Thread? = null
    private var mShortVideoTranscoder: PLShortVideoTranscoder? = null
    /**
     * Set from each VideoUploadData event. Both the thumbnail and the bitrate check read this
     * source file.
     */
    private lateinit var transCodeVideoPath: String   //源地址
    /**
     * Equals transCodeVideoPath when no transcoding is needed. Otherwise it is the fixed transcode
     * output path, so every transcode overwrites the same file.
     */
    private lateinit var uploadVideoPath: String   //原始视频地址或者转码后视频地址
    private var mMediaFile: PLMediaFile? = null


    private lateinit var videoLoaction: String
    private lateinit var videoDesc: String
    /**
     * Set only when the cover upload succeeds. The video upload starts after that point, so
     * onUploadVideoSuccess always finds it assigned.
     */
    private lateinit var uploadImgPath: String
    private lateinit var uploadHttpPath: String

    /**
     * Counts ACTION_DOWN events inside one double-tap window. Each scheduled check in the touch
     * listener resets it to 0.
     */
    var clickCount: Int = 0
    /**
     * True from the start of transcoding or upload until the video upload succeeds, transcoding or
     * the cover upload fails, or the activity is destroyed. While it is true, uploadVideoShow
     * refuses to open a new recording.
     */
    var VIDEO_ISUPLOAD = false
    /**
     * Latitude/longitude used for the nearby feed and for the publish call. While it is null, the
     * nearby request is skipped and onUploadVideoSuccess does not post the video.
     */
    var center: LatLng? = null
    internal var replyShowCommentBean: ShowCommentBean? = null

    private lateinit var showList: MutableList<ShowBean>
    private var mCurPosition: Int = 0
    private lateinit var adapter: VideoAdapter
    /**
     * The only player instance. Pages never own a player; onPageSelected moves mPlayView into the
     * selected page.
     */
    internal var mVideoPlayViewHolder: VideoPlayViewHolder? = null
    private var mPlayView: View? = null
    /**
     * The page that currently hosts mPlayView. onPageOutWindow compares against it by identity, so
     * only leaving that page stops playback.
     */
    private var mVideoPlayWrapViewHolder: VideoAdapter.BaseViewHolder? = null
    /**
     * Video of the selected page. The action callbacks dereference it with !!, so they rely on a
     * page having been selected first.
     */
    internal var mCurVideoBean: ShowBean? = null
    private var mMap: SparseArray<BaseViewHolder>? = null

    internal lateinit var showCommentAdapter: BaseQuickAdapter<ShowCommentBean, BaseViewHolder>
    /**
     * One-based number of the next comment page to request, with 10 comments per page.
     */
    internal var commentIndex = 1
    /**
     * Backing list shared by reference with showCommentAdapter, so notifyDataSetChanged reflects
     * in-place edits to it.
     */
    internal var showCommentlist: MutableList<ShowCommentBean> = mutableListOf()

    /**
     * 七牛视频上传
     */
    var mVideoUploadManager: PLShortVideoUploader? = null
    /**
     * Window in milliseconds for the double-tap like. It is also the delay of each scheduled
     * check.
     */
    var timeout = 300

    // 视频类型：1:推荐,2:关注,3:附近
    private var videoType = 1
    // 是否在自己的页面
    private var isSelf = true
    private var userId = 0
    var handler = Handler()
    /**
     * Page counter for the showType 1 and 2 lists. Unlike pageIndex, it is not persisted.
     */
    private var pageSpec = 1
    /**
     * Page counter for the personal and tab feeds. It is saved to and restored from preferences
     * under "xihuakai_show", so a new launch continues from the saved page.
     */
    private var pageIndex = 1
    private var showType = 0

    /**
     * Receives the upload token requested in initUpload. The same token is used twice: first for
     * the cover image, then for the video. The video upload starts only inside the cover's success
     * callback, so a failed cover upload shows a toast and the video is never sent.
     */
    override fun onTokenResult(result: QiNiuToken) {
        val upToken = result.upToken
        coverThread?.join()
        QiNiuUtils.putImages(upToken, coverlist.toList(), object : QiNiuUtils.QiNiuCallback {
            override fun onSuccess(picUrls: MutableList<String>?) {
                // Only the first returned key is used, since coverlist holds one image.
                uploadImgPath = "http://img.brushshow.example/" + picUrls!![0]
                mVideoUploadManager!!.startUpload(uploadVideoPath, result.upToken)
            }

            override fun onError(msg: String?) {
                mLytProgress.visibility = View.GONE
                VIDEO_ISUPLOAD = false
                Toast.makeText(this@BlossomShowRcActivity, "图片上传失败，请稍后再试", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Uploader callback. It hides the progress panel, clears the busy flag, and builds the video
     * URL from the "key" field of the response. It then posts description, video URL, cover URL
     * and place name to the presenter, but only when center is known. A missing "key" lands in the
     * JSONException catch.
     */
    override fun onUploadVideoSuccess(response: JSONObject?) {
        try {
            mLytProgress.visibility = View.GONE
            VIDEO_ISUPLOAD = false
            uploadHttpPath = "http://img.brushshow.example/" + response!!.getString("key")
            if (center != null) {
                mPresenter.onUploadVideo(videoDesc, uploadHttpPath, uploadImgPath, videoLoaction, center!!.latitude, center!!.longitude)
            } else {
                Toast.makeText(this@BlossomShowRcActivity, "未获取到定位，作品未发布", Toast.LENGTH_SHORT).show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    override fun onUploadVideoFailed(errorCode: Int, msg: String?) {
        mLytProgress.visibility = View.GONE
        VIDEO_ISUPLOAD = false
        Toast.makeText(this, "视频上传失败，请稍后再试", Toast.LENGTH_SHORT).show()
    }

    /**
     * Called after the presenter has stored the published video's metadata.
     */
    override fun onUploadResult(result: BaseData) {
        Toast.makeText(this@BlossomShowRcActivity, "作品上传成功", Toast.LENGTH_SHORT).show()
    }

    /**
     * Upload progress fills the bar from 20 to 100, after transcoding used 0 to 20. For example,
     * progress 0.5 gives 200 / 5 + 20 = 60, and 1.0 gives 100.
     */
    override fun onUploadProgress(key: String?, progress: Double) {
        pbProgressBar.progress = (progress * 400).toInt() / 5 + 20
    }


    /**
     * The shared player follows the activity lifecycle: it resumes here and pauses in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (mVideoPlayViewHolder != null) {
            mVideoPlayViewHolder!!.resumePlay()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mVideoPlayViewHolder != null) {
            mVideoPlayViewHolder!!.pausePlay()
        }
    }

    /**
     * Cancels any running upload and releases the player. Every exception in this teardown is
     * swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mVideoUploadManager != null) {
                mVideoUploadManager!!.cancelUpload()
                VIDEO_ISUPLOAD = false
            }
            if (mVideoPlayViewHolder != null) {
                mVideoPlayViewHolder!!.release()
            }
            mMediaFile?.release()
        } catch (e: Exception) {
        }
    }

    /**
     * Must run before mPresenter is used. Setting mView routes the presenter's callbacks to this
     * activity.
     */
    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_rc_show)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)

        // Restored before initView, because initView may call getShowList, which reads pageIndex.
        pageIndex = AppPrefsUtils.getInt("xihuakai_show", 1)
        initView()
        initListener()
        // A previously saved location gives center a value immediately, before a fresh fix
        // arrives. Location keeps longitude in x and latitude in y, matching the constructor order
        // used in getLocation.
        val json = LoginUtils.getLocation()
        if (!json.isNullOrBlank()) {
            val location = Gson().fromJson<Location>(json, object : TypeToken<Location>() {

            }.type)
            if (location != null) {
                center = LatLng(location.y, location.x)
            }
        }
        val perms = arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            getLocation()
        } else {
            // Request code 4444 is matched in onPermissionsGranted, which then calls getLocation.
            EasyPermissions.requestPermissions(this, "你好,应用需要获取您的定位权限。你能允许吗?", 4444, *perms)
        }
        coverlist = mutableListOf()
    }

    /**
     * Starts the location client. Each fix is saved as JSON through LoginUtils for later launches
     * and replaces center.
     */
    private fun getLocation() {
        LocationUtil.getInstance().initLocation(object : BDAbstractLocationListener() {

            override fun onReceiveLocation(bdLocation: BDLocation?) {
                try {

                    if (bdLocation != null) {
                        val location = Location(bdLocation.longitude, bdLocation.latitude, bdLocation.cityCode, bdLocation.addrStr, bdLocation.province, bdLocation.city)
                        LoginUtils.saveLocation(Gson().toJson(location))
                    }
                } catch (e: Exception) {
                }

                if (bdLocation != null) center = LatLng(bdLocation.latitude, bdLocation.longitude)
            }
        }).start()
    }

    private fun initListener() {
        // Each VideoUploadData event starts one publish cycle. registerInBus ties the subscription
        // to this activity's lifetime.
        val subscribe = Bus.observe<VideoUploadData>()
                .subscribe {
                    transCodeVideoPath = it.videoPath
                    videoLoaction = it.videLoaction
                    videoDesc = it.videDesc
                    // A blank description is replaced with a fixed default text.
                    if(videoDesc.isNullOrBlank()) videoDesc = "快乐刷牙"
                    // updateView has to run before initTranscoder. It shows the progress panel and
                    // starts the thumbnail thread that fills coverlist, which the later cover
                    // upload depends on.
                    updateView()
                    initTranscoder()
                }
        subscribe.registerInBus(this)
        mIvShowClose.setOnClickListener {
            finish()
        }
        mIvTake.setOnClickListener {
            // If permissions are missing, checkPermission requests them with code 101, and
            // onPermissionsGranted retries uploadVideoShow.
            if(checkPermission()){
                uploadVideoShow()
            }
        }

        // 在 timeout 毫秒内连续点击两次视为点赞
        mRecycler.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Every touch-down schedules its own check after timeout ms. For taps at 0 ms and
                // 200 ms with timeout 300, the first check (at 300 ms) sees 2, likes the video and
                // resets the count; the second check sees 0. Returning false keeps normal
                // scrolling working.
                clickCount++
                handler.postDelayed({
                    if (clickCount == 2 && mCurVideoBean != null) {
                        onDianzanAction()
                    }
                    clickCount = 0
                }, timeout.toLong())
            }
            false
        }
        // Switching tabs restarts paging at 1, clears the adapter's load flag, refetches and
        // updates the highlight. The old list is cleared only when page 1 arrives in
        // onShowListResult.
        mTvRecommend.setOnClickListener {
            videoType = 1
            pageIndex = 1
            if (adapter != null) adapter.resetLoadFlag()
            getShowList()
            changeItemSelect(videoType)
        }
        mTvNearby.setOnClickListener {
            videoType = 3
            pageIndex = 1
            if (adapter != null) adapter.resetLoadFlag()
            getShowList()
            changeItemSelect(videoType)
        }
        mTvAttention.setOnClickListener {
            videoType = 2
            pageIndex = 1
            if (adapter != null) adapter.resetLoadFlag()
            getShowList()
            changeItemSelect(videoType)
        }
        mIvAvatar.setOnClickListener {
            // Opens the personal page of the logged-in user. This relies on base info being
            // present.
            startActivity<BlossomShowPersonActivity>("userid" to GlobalBaseInfo.getBaseInfo()!!.user_id.toInt())
        }
    }

    /**
     * Dims all three tabs to 0.67 alpha and then raises the selected one to full. The mapping is 1
     * recommend, 2 attention, 3 nearby.
     */
    private fun changeItemSelect(videoType: Int) {
        mTvRecommend.alpha = 0.67f
        mTvNearby.alpha = 0.67f
        mTvAttention.alpha = 0.67f
        when (videoType) {
            1 -> mTvRecommend.alpha = 1f
            2 -> mTvAttention.alpha = 1f
            3 -> mTvNearby.alpha = 1f
        }

    }

    /**
     * Chooses between transcoding and direct upload based on the source bitrate. Transcoding keeps
     * the source width and height. transcode returns false when it cannot start; in that case the
     * panel is hidden and a toast shows. When it starts, completion is reported asynchronously to
     * the listener, and success continues with initUpload.
     */
    private fun initTranscoder() {
        mMediaFile = PLMediaFile(transCodeVideoPath)
        if (this.mMediaFile!!.videoBitrate > MAX_BITRATEIN_KBPS) {
            this.uploadVideoPath = JalvafenConfig.TRANSCODE_FILE_PATH
            this.mShortVideoTranscoder = PLShortVideoTranscoder(this, transCodeVideoPath, uploadVideoPath)
            if (this.mShortVideoTranscoder!!.transcode(this.mMediaFile!!.videoWidth, this.mMediaFile!!.videoHeight, MAX_BITRATEIN_KBPS, object : PLVideoSaveListener {
                override fun onProgressUpdate(percentage: Float) {
                    // Transcoding fills only the first fifth of the bar. For example, a percentage
                    // of 0.5 gives 50 / 5 = 10.
                    pbProgressBar.progress = (100 * percentage).toInt() / 5
                }
                override fun onSaveVideoFailed(errorCode: Int) { mLytProgress.visibility = View.GONE; VIDEO_ISUPLOAD = false }
                override fun onSaveVideoSuccess(s: String) { initUpload() }
                override fun onSaveVideoCanceled() { mLytProgress.visibility = View.GONE; VIDEO_ISUPLOAD = false }
            })) {
                // Set only after transcoding has actually started. updateView is called again to
                // reset the bar to 0.
                VIDEO_ISUPLOAD = true
                updateView()
            } else {
                mLytProgress.visibility = View.GONE
                Toast.makeText(this@BlossomShowRcActivity, "转码失败", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Below the bitrate limit, the source file is uploaded as it is.
            VIDEO_ISUPLOAD = true
            uploadVideoPath = transCodeVideoPath!!
            initUpload()
        }
    }

    /**
     * Result of getShowByShowId: the single show is appended to the feed.
     */
    override fun onShowResult(result: ShowBean) {
        super.onShowResult(result)
        showList.add(result)
        adapter.notifyDataSetChanged()
    }

    /**
     * Result for pageIndex-based feeds. It is applied 800 ms later on the handler. Page 1 replaces
     * the list. A non-empty page advances pageIndex. Any page shorter than 20, the requested size,
     * resets pageIndex to 1, so the next load-more starts over from the first page. For example,
     * page 3 with 20 items leads to pageIndex 4, while page 3 with 12 items is appended and
     * pageIndex goes back to 1.
     */
    override fun onShowListResult(result: ShowData) {
        super.onShowListResult(result)
        srl_page.finishRefresh()
        srl_page.finishLoadMore()
        handler.postDelayed(Runnable {
            if (pageIndex == 1) {
                showList.clear()
            }
            val list = result.list
            if (list != null && list.isNotEmpty()){
                showList.addAll(list)
                pageIndex++
            }
            if (list ==null || list.size<20) {
                pageIndex = 1
            }
            // Persisting the counter here is what lets onCreate resume paging on the next launch.
            AppPrefsUtils.putInt("xihuakai_show", pageIndex)
            adapter.notifyDataSetChanged()
            if (showList.isEmpty()) {
                mLytEmptyView.visibility = View.VISIBLE
            } else {
                mLytEmptyView.visibility = View.GONE
            }
        }, 800)
    }

    /**
     * Same paging rules as the ShowData overload, but driven by pageSpec for the today and now
     * lists, and never persisted.
     */
    override fun onShowListResult(result: List<ShowBean>) {
        super.onShowListResult(result)
        srl_page.finishRefresh()
        srl_page.finishLoadMore()
        handler.postDelayed(Runnable {
            if (pageSpec == 1) {
                showList.clear()
            }
            if (result != null && result.isNotEmpty()){
                showList.addAll(result)
                pageSpec++
            }
            if (result ==null || result.size<20) {
                pageSpec = 1
            }
            adapter.notifyDataSetChanged()
            if (showList.isEmpty()) {
                mLytEmptyView.visibility = View.VISIBLE
            } else {
                mLytEmptyView.visibility = View.GONE
            }
        }, 800)
    }

    /**
     * Creates a fresh uploader for every publish and registers this activity for progress and
     * result. The token request is answered in onTokenResult, which starts the actual uploads.
     */
    private fun initUpload() {
        val setting = PLUploadSetting()
        mVideoUploadManager = PLShortVideoUploader(applicationContext, setting)
        mVideoUploadManager!!.setUploadProgressListener(this)
        mVideoUploadManager!!.setUploadResultListener(this)
        mPresenter.getQiNiuToken(LoginUtils.getAuthId())
    }

    /**
     * Called when a page becomes current. It moves the one shared play view into that page and
     * starts playing its video. A page without a video bean changes nothing, so the previous
     * mCurVideoBean stays current.
     */
    override fun onPageSelected(vh: VideoAdapter.BaseViewHolder) {
        mVideoPlayWrapViewHolder = vh
        val videoBean = vh.videoBean
        if (videoBean != null) {
            mCurVideoBean = videoBean
            vh.addVideoView(mPlayView)
            if (mVideoPlayViewHolder != null) {
                mVideoPlayViewHolder!!.startPlay(videoBean)
            }
        }
    }

    /**
     * Pages scrolled away that are not hosting the player are ignored, so the player is not
     * stopped by unrelated recycling.
     */
    override fun onPageOutWindow(vh: VideoAdapter.BaseViewHolder) {
        if (mVideoPlayWrapViewHolder != null) {
            if (mVideoPlayWrapViewHolder === vh) {
                if (mVideoPlayViewHolder != null) {
                    mVideoPlayViewHolder!!.stopPlay()
                }
            }
        }
    }

    /**
     * Stops playback before clearing, so the player does not keep running for a page that no
     * longer exists.
     */
    override fun onVideoDeleteAll() {
        if (mVideoPlayViewHolder != null) {
            mVideoPlayViewHolder!!.stopPlay()
        }
        showList.clear()
        adapter.notifyDataSetChanged()
    }

    private fun initView() {

        // The single player is created once here, with this activity as the listener for its
        // play-state and action callbacks.
        mVideoPlayViewHolder = VideoPlayViewHolder(this, null)
        mVideoPlayViewHolder!!.setActionListener(this)
        mPlayView = mVideoPlayViewHolder!!.getContentView()
        MyUtils.getMyUtils().loadGifPicInApp(mIvWaiting, R.drawable.gif_waiting)
        showType = intent.getIntExtra("showType", 0)
        // Any non-zero showType hides the tab bar, because those feeds are fixed lists fetched
        // with pageSpec.
        if (showType != 0) {
            mLytShowType.visibility = View.GONE
        }
        isSelf = intent.getBooleanExtra("isSelf", false)
        if (GlobalBaseInfo.getBaseInfo() != null) {
            // Defaults to the logged-in user. userId stays 0 when no base info exists.
            userId = intent.getIntExtra("userId", GlobalBaseInfo.getBaseInfo()!!.user_id.toInt())
        }
        mCurPosition = intent.getIntExtra("position", 0)
        if (isSelf) {
            mLytShowType.visibility = View.GONE
            mIvAvatar.visibility = View.GONE
        } else {
            if (GlobalBaseInfo.getBaseInfo() != null) {
                mIvAvatar.loadImage(GlobalBaseInfo.getBaseInfo()!!.head_pic)
            }
        }
        showList = mutableListOf()
        // Initial content is chosen in this order: a JSON list passed in "showData", then a single
        // show by "showId", then a normal feed request. An empty or unparsable-to-empty list falls
        // back to the feed request.
        val data = intent.getStringExtra("showData")
        var showId = intent.getIntExtra("showId", 0)
        if (data != null && data.isNotEmpty()) {
            val list = Gson().fromJson<MutableList<ShowBean>>(data, object : TypeToken<MutableList<ShowBean>>() {}.type)
            if (list != null && list.isNotEmpty()) {
                showList.addAll(list)
            } else {
                getShowList()
            }
        } else {
            if (showId==0){
                getShowList()
            }else{
                mPresenter.getShowByShowId(showId)
            }

        }
        mMap = SparseArray()
        // mCurPosition tells the adapter which item to start at when the activity was opened on a
        // specific video.
        adapter = VideoAdapter(this@BlossomShowRcActivity, showList, mCurPosition, this@BlossomShowRcActivity, this)
        mRecycler.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        mRecycler.setHasFixedSize(true)
        mRecycler.adapter = adapter
        srl_page.setOnLoadMoreListener {
            getShowList()
        }
        srl_page.setEnableAutoLoadMore(true)
        // Pull-to-refresh clears the list at once and resets pageIndex and pageSpec.
        srl_page.setOnRefreshListener {
            showList.clear()
            if (adapter != null) adapter.notifyDataSetChanged()
            pageIndex = 1
            pageSpec = 1
            if (adapter != null) adapter.resetLoadFlag()
            getShowList()
        }

    }

    /**
     * Decides which list request to send, in this order: showType 1 sends the today list and
     * showType 2 the now list, both paged by pageSpec; isSelf sends the user's own list; otherwise
     * the videoType tab decides. Recommend and attention send 0 coordinates. Nearby sends nothing
     * until center is known. Every request asks for 20 items, which matches the size check in
     * onShowListResult.
     */
    fun getShowList() {
        if (showType == 1) {
            mPresenter.getTodayShowList(pageSpec)
        } else if (showType == 2) {
            mPresenter.getNowShowList(pageSpec)
        } else if (isSelf) {
            mPresenter.getShowPersonList(userId, pageIndex, 20)
        } else {
            when (videoType) {
                1 -> mPresenter.getShowList(videoType, 0.0, 0.0, pageIndex, 20)
                2 -> mPresenter.getShowList(videoType, 0.0, 0.0, pageIndex, 20)
                3 -> if (center != null) {
                    mPresenter.getShowList(videoType, center!!.latitude, center!!.longitude, pageIndex, 20)
                }
            }
        }
    }


    private fun updateView() {

        // Runs on the UI thread because it can be called from the bus subscription. It shows the
        // progress panel with the new video's thumbnail and resets the bar.
        runOnUiThread {
            mLytProgress.visibility = View.VISIBLE
            val bitmap = getVideoThumbnail(transCodeVideoPath!!)
            mIvShowCover.setImageBitmap(bitmap)
            pbProgressBar.progress = 0
        }

    }

    /**
     * Creates a mini-kind thumbnail and returns it at once. When the thumbnail is not null, a
     * background thread deletes any previous cover file (or creates the parent folders) and writes
     * a PNG at quality 100. It then replaces coverlist with that single path. A null thumbnail
     * writes nothing and leaves coverlist unchanged.
     */
    private fun getVideoThumbnail(videoPath: String): Bitmap? {
        val bitmap: Bitmap?
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND)
        if (bitmap != null) {
            coverThread = thread(isDaemon = false) {
                var fos: FileOutputStream? = null
                val file = File(JalvafenConfig.TRANSIMG_FILE_PATH)
                if (file.exists()) {
                    file.delete()
                } else {
                    file.parentFile?.mkdirs()
                }
                try {
                    fos = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                } catch (e: FileNotFoundException) {
                } catch (e: IOException) {
                } finally {
                    try {
                        fos?.close()
                        coverlist.clear()
                        coverlist.add(BusinessSettleEntity(JalvafenConfig.TRANSIMG_FILE_PATH))
                    } catch (e: IOException) {
                    }
                }
            }
        }
        return bitmap
    }


    fun addShowComment(pid: Int, content: String) {
        // pid is passed through to the presenter together with the current video's id.
        mPresenter.addShowComment(mCurVideoBean!!.id, pid, content)
    }

    /**
     * A non-null reply target goes to ShowInputFragment as the serializable argument
     * "ReplyCommentBean". Without one, the fragment opens with no arguments.
     */
    fun openCommentWindow(replyComment: ShowCommentBean?) {
        val inputFragment = ShowInputFragment()
        if (replyComment != null) {
            val bundle = Bundle()
            bundle.putSerializable("ReplyCommentBean", replyComment)
            inputFragment.arguments = bundle
        }
        inputFragment.show(supportFragmentManager, "ShowInputFragment")
    }

    fun resetReplyComment() {
        replyShowCommentBean = null
    }

    fun deleteShow(showId: Int) {
        mPresenter.deleteShow(showId)
    }

    /**
     * Removes the first show with that id, notifies the adapter, and sends PersonDataRefresh so
     * other screens can reload, then stops looking. The activity finishes when the list is then
     * empty.
     */
    override fun onDeleteShow(t: BaseData, showId: Int) {
        super.onDeleteShow(t, showId)
        for (i in showList.indices) {
            if (showList[i].id == showId) {
                showList.removeAt(i)
                Toast.makeText(this, "刷牙秀删除成功", Toast.LENGTH_SHORT).show()
                if (adapter != null) adapter.notifyDataSetChanged()
                Bus.send(PersonDataRefresh())
                break
            }
        }
        if (showList.size == 0) {
            finish()
        }
    }

    override fun onPlayBegin() {
        if (mIvWaiting != null) {
            mIvWaiting.visibility = View.GONE
        }
    }

    override fun onPlayLoading() {
        if (mIvWaiting != null) {
            mIvWaiting.visibility = View.VISIBLE
        }
    }

    /**
     * Forwarded to the page hosting the player, so that page can react to the first rendered
     * frame.
     */
    override fun onFirstFrame() {
        if (mVideoPlayWrapViewHolder != null) {
            mVideoPlayWrapViewHolder!!.onFirstFrame()
        }
    }

    override fun onGuanzhuAction() {
        // Requests the opposite of the current follow state: any positive is_fan sends 0
        // (unfollow), and 0 sends 1.
        val isfan = if (mCurVideoBean!!.is_fan > 0) 0 else 1
        mPresenter.guanZhu(mCurVideoBean!!.user_id, isfan)
    }

    override fun onGuanzhu(t: BaseData) {
        super.onGuanzhu(t)
        // Local state is flipped only after the server call succeeds. Values other than 0 and 1
        // are left as they are.
        when (mCurVideoBean!!.is_fan) {
            0 -> mCurVideoBean!!.is_fan = 1
            1 -> mCurVideoBean!!.is_fan = 0
        }
        if (adapter != null) {
            adapter.onDataChanged(mCurVideoBean)
        }
    }

    override fun onDianzanAction() {
        // Requests the opposite of the current like state, in the same way as follow.
        val isZan = if (mCurVideoBean!!.is_zan > 0) 0 else 1
        mPresenter.dianZan(mCurVideoBean!!.id, isZan)
    }

    override fun onDianZan(t: BaseData) {
        super.onDianZan(t)
        // Adjusts the like count along with the flag. For example, zan 5 with is_zan 0 becomes 6
        // with is_zan 1.
        when (mCurVideoBean!!.is_zan) {
            0 -> {
                mCurVideoBean!!.is_zan = 1
                mCurVideoBean!!.zan = mCurVideoBean!!.zan + 1
            }
            1 -> {
                mCurVideoBean!!.is_zan = 0
                mCurVideoBean!!.zan = mCurVideoBean!!.zan - 1
            }
        }
        if (adapter != null) {
            adapter.onDataChanged(mCurVideoBean)
        }
    }

    override fun onCommentAction() {
        // Opening the comments restarts at page 1. Accessing commentDialog the first time builds
        // it and binds showCommentAdapter.
        commentIndex = 1
        mPresenter.getShowCommentList(mCurVideoBean!!.id, commentIndex, 10, true)
        commentDialog.show()
    }

    override fun onAddShowComment(t: BaseData) {
        super.onAddShowComment(t)
        if (showCommentlist != null) {
            // commentIndex already points past the last loaded page. When the loaded count is a
            // multiple of 10, the last page was full, so the new comment appears on the next page.
            // Otherwise the index steps back to reload the partly filled page. For example, with
            // 13 comments and index 3, it becomes 2 and page 2 is refetched; the update merge then
            // skips the 3 comments already loaded.
            if (showCommentlist.size % 10 == 0) {
            } else {
                commentIndex--
            }
        }
        mPresenter.getShowCommentList(mCurVideoBean!!.id, commentIndex, 10, true)
    }

    /**
     * Merges a comment page into showCommentlist. Page 1 replaces the list, even when empty. An
     * update adds only comments not already present (by equals). Any other page is appended. A
     * null page changes nothing, and an empty one does not advance commentIndex.
     */
    override fun onGetShowCommentList(t: ShowCommentData, update: Boolean) {
        super.onGetShowCommentList(t, update)
        srl_page.finishRefresh()
        srl_page.finishLoadMore()
        val list = t.list
        if (list != null && (list.isNotEmpty() || commentIndex == 1)) {
            if (commentIndex == 1) {
                showCommentlist.clear()
                showCommentlist.addAll(list)
            } else {
                if (update) {
                    if (showCommentlist.size == 0) {
                        showCommentlist.addAll(list)
                    } else {
                        for (bean in list) {
                            if (!showCommentlist.contains(bean)) {
                                showCommentlist.add(bean)
                            }
                        }
                    }
                } else {

                    showCommentlist.addAll(list)
                }
            }

            // The video's comment count is raised to the number loaded so far when that is higher,
            // and the adapter is told so the page shows it.
            mCurVideoBean!!.comments = maxOf(mCurVideoBean!!.comments, showCommentlist.size)
            if (adapter != null) {
                adapter.onDataChanged(mCurVideoBean!!)
            }
            if (list.isNotEmpty()) commentIndex++
            showCommentAdapter.notifyDataSetChanged()
            // After a post or refresh, the list scrolls to the last comment.
            if (update) {
                commentDialog.contentView.findViewById<RecyclerView>(R.id.rv_comment).scrollToPosition(showCommentlist.size - 1)
            }

            if (commentDialog != null) {
                // The header is rewritten only when the loaded list covers the stored count. That
                // holds once every comment has been loaded.
                if (mCurVideoBean!!.comments <= showCommentlist.size) {
                    commentDialog.contentView.findViewById<TextView>(R.id.mTvComment).text = showCommentlist.size.toString() + "条评论"
                }
            }
        }
    }

    override fun onShareAction() {
        // Only the owner of the current video gets the delete option in the share popup.
        if (mCurVideoBean!!.user_id == GlobalBaseInfo.getBaseInfo()!!.user_id.toInt()) {
            share(true)
        } else {
            share(false)
        }
    }


    override fun onHeadClickAction() {
        // Opens the author's page with the data it needs, under request code 1001.
        startActivityForResult<BlossomShowPersonActivity>(1001,
                "userid" to mCurVideoBean!!.user_id,
                "userName" to mCurVideoBean!!.username,
                "headpic" to mCurVideoBean!!.head_pic,
                "isfan" to mCurVideoBean!!.is_fan)
    }

    override fun onScoreClickAction() {
        startActivity<BrushScoreRankActivity>()
    }

    private fun uploadVideoShow() {
        // Only one publish can run at a time. While VIDEO_ISUPLOAD is set, a toast is shown
        // instead of opening the recorder.
        if (VIDEO_ISUPLOAD) {
            Toast.makeText(this@BlossomShowRcActivity, "上一个作品还未发布完成，请稍后重试", Toast.LENGTH_SHORT).show()
        } else {
            startActivity<BlossomRecordVideoActivity>()
        }
    }

    /**
     * Builds a share card for the current video. The title falls back to a default when the video
     * has none. A 200 px QR code of the share link carries the launcher icon as its logo. The
     * card, link and delete option then go to the popup. Without a current video, or when not
     * logged in, nothing is shared.
     */
    private fun share(isDelete:Boolean) {
        if (mCurVideoBean == null){
            return
        }
        if (!LoginUtils.getLoginStatus()) {
            alert(R.string.no_login_msg, null, ShareDialogAction(this)).show()
            return
        }
        val shareView = getLayoutInflater().inflate(R.layout.share_item_act, null)
        val coverPath = mCurVideoBean!!.cover_src
        val actCover = shareView.findViewById<SimpleDraweeView>(R.id.iv_act_cover)
        actCover.loadImage(coverPath)
        var title = "快乐刷牙"
        if (mCurVideoBean!!.title != null && !mCurVideoBean!!.title.isNullOrBlank()){
            title = mCurVideoBean!!.title
        }
        shareView.findViewById<TextView>(R.id.tv_title).text = title
        shareView.findViewById<TextView>(R.id.tv_partake_info).text = "长按识别二维码了解更多详情..."
        // The link carries the uploader id, the video and cover as bare keys from getShareUrlKey,
        // and the URL-encoded title.
        val videoSrc = "https://app.brushshow.example/h5/dist/?uid=${mCurVideoBean!!.user_id}&url=${getShareUrlKey(mCurVideoBean!!.video_src)}&title=${URLEncoder.encode(title)}&cover=${getShareUrlKey(mCurVideoBean!!.cover_src)}&showtype=2"
        val qrImg = shareView.findViewById<SimpleDraweeView>(R.id.iv_qr)
        qrImg.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(videoSrc, 200, Color.BLACK,
                BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher)))
        PopupWindowUtils.getInstance().showPopupWindow(shareView, this@BlossomShowRcActivity, title, "听说刷牙还可以领取奖品哦，快来参与吧", coverPath,
                videoSrc, this@BlossomShowRcActivity,false,isDelete)
    }

    // 去掉图片服务器前缀，只保留资源 key
    fun getShareUrlKey(videoSrc: String): String {
        // Drops as many leading characters as the image host prefix has, without checking that
        // they actually match it. A blank input is returned unchanged.
        var key = videoSrc
        if (!videoSrc.isBlank()) {
            key = videoSrc.substring("http://img.brushshow.example/".length)
        }
        return key
    }

    protected fun checkPermission(): Boolean {
        // Camera, audio and storage access are all needed before recording. A request with code
        // 101 leads back to onPermissionsGranted or onPermissionsDenied.
        val perms = arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        return if (EasyPermissions.hasPermissions(this, *perms)) {
            true
        } else {
            EasyPermissions.requestPermissions(this, "你好,选取需要获取摄像头权限和读写内存权限。你能允许吗?", 101, *perms)
            false
        }
    }

    /**
     * Routes a grant back to the action that asked for it: 101 retries the recorder, and 4444
     * starts location.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 101) {
            uploadVideoShow()
        } else if (requestCode == 4444) {
            getLocation()
        }

    }

    /**
     * Only a camera/storage denial offers to open the app's system settings page. A location
     * denial is silent.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 101) {
            alert("拒绝权限无法正常使用APP，是否前往设置？", "提示") {
                yesButton {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                }
                noButton { }
            }.show()
        }
    }

    override fun onStart(shareMedia: SHARE_MEDIA?) {

    }

    /**
     * A completed share reports the share task. When a sub user exists, it also reports task type
     * 2 for that sub user.
     */
    override fun onResult(shareMedia: SHARE_MEDIA?) {
        mPresenter.shareTask()
        if (GlobalBaseInfo.getSubUser() != null) {
            mPresenter.doneTask(2, GlobalBaseInfo.getSubUser()!!.id)
        }
    }

    /**
     * Shows the server's message only when it is not blank.
     */
    override fun onDoneTaskResult(t: BaseData) {
        super.onDoneTaskResult(t)
        val msg = t.msg
        if (msg != null && !msg.isNullOrBlank()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCancel(shareMedia: SHARE_MEDIA?) {
        // A cancel carrying SHARE_MEDIA.MORE is treated as a request to delete the current video.
        if (shareMedia == SHARE_MEDIA.MORE) {
            deleteShow(mCurVideoBean!!.id)
        }
    }

    override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable?) {

    }

    // 评论弹窗，首次显示时绑定评论列表
    private val commentDialog: AnyLayer by lazy {
        // Built on first access by CommentLayerFactory: its sheet holds the list, the count and
        // the input bar, and its showCommentAdapter works over the shared showCommentlist, so
        // onGetShowCommentList's in-place edits appear after notifyDataSetChanged.
        CommentLayerFactory(this)()
    }

}
