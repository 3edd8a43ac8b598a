/*
 * Lets the user pick a time range of a local video and trims that range into a new file, then
 * opens ShowUploadActivity with the output path. onCreate reads the source path, and initView sets
 * up the preview, trimmer and media file. initVideoFrameList then pulls thumbnails in the
 * background and, when it is done, calls showCutView to build the progress bar and range slider.
 * Slider changes write mSelectedBeginMs and mSelectedEndMs. Those two fields drive both the
 * looping preview and the trim. initView must run before initVideoFrameList, because the frame
 * loop reads mDurationMs and mMediaFile.
 */
package com.jalvafen.activity

import android.app.Activity
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.jaeger.library.StatusBarUtil
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer
import com.qiniu.pili.droid.shortvideo.PLVideoFrame
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.jalvafen.R
import com.jalvafen.data.entity.VideoUploadData
import com.jalvafen.util.StringUtil
import com.jalvafen.util.JalvafenConfig
import com.jalvafen.widgets.CustomProgressDialog
import com.jalvafen.widgets.RangeSliderViewContainer
import com.jalvafen.widgets.VideoProgressController

import kotlinx.android.synthetic.main.activity_blossom_cut_video.*

import org.jetbrains.anko.startActivity

class BlossomCutVideoActivity : Activity() {

    private var mShortVideoTrimmer: PLShortVideoTrimmer? = null
    private var mProcessingDialog: CustomProgressDialog? = null
    private var mBitmapList: MutableList<Bitmap>? = null
    private var mVideoProgressController: VideoProgressController? = null
    private var mMediaFile: PLMediaFile? = null
    /**
     * Full video length in ms, read once from the media file; the slider range and the thumbnail
     * spacing are based on it.
     */
    private var mDurationMs: Long = 0
    private var mVideoFrameCount: Int = 0
    /**
     * Trim range chosen on the slider; begin starts at 0 and end starts at the full duration.
     */
    private var mSelectedBeginMs: Long = 0
    private var mSelectedEndMs: Long = 0
    /**
     * Source video path, taken from the "videoPath" intent extra.
     */
    private var mMp4path: String? = null
    private val mHandler = Handler()
    private var mFrameTask: AsyncTask<Void, PLVideoFrame, Void>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_cut_video)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        mMp4path = intent.getStringExtra("videoPath")
        mBitmapList = ArrayList()

        initView()
        initVideoFrameList()
        initListener()
    }


    private fun initView() {
        mProcessingDialog = CustomProgressDialog(this)
        // Cancelling the progress dialog cancels a trim in progress; the trimmer then reports it
        // through onSaveVideoCanceled.
        mProcessingDialog!!.setOnCancelListener {
            mShortVideoTrimmer!!.cancelTrim()
        }

        preview.setVideoPath(mMp4path)
        // When the preview reaches its natural end, play() restarts it from the selected begin
        // rather than from zero.
        preview.setOnCompletionListener {
            play()
        }
        mShortVideoTrimmer = PLShortVideoTrimmer(this, mMp4path, JalvafenConfig.TRIM_FILE_PATH)
        mMediaFile = PLMediaFile(mMp4path)
        mDurationMs = mMediaFile!!.durationMs
        // Defaulting the end to the full duration means pressing next without touching the slider
        // trims the whole video.
        mSelectedEndMs = mDurationMs
        mVideoFrameCount = mMediaFile!!.getVideoFrameCount(false)
    }

    private fun play() {
        if (preview != null) {
            // Playback always restarts at the range begin, not at the last position the user
            // seeked to.
            preview.seekTo(mSelectedBeginMs.toInt())
            preview.start()
            startTrackPlayProgress()
        }
    }

    /** Polls the playback position every 100 ms and loops playback within the selected range. */
    private fun startTrackPlayProgress() {
        // Clearing pending posts first keeps a single polling chain alive, so repeated play()
        // calls do not stack several 100 ms loops.
        stopTrackPlayProgress()
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                val currentMs = preview.currentPosition.toLong()
                // Loops inside the range: with begin 2000 and end 5000, a poll that sees 5000 or
                // later seeks back to 2000. Because polling runs every 100 ms, the preview can run
                // up to about that far past the end.
                if (currentMs >= mSelectedEndMs) {
                    preview.seekTo(mSelectedBeginMs.toInt())
                }
                if (mVideoProgressController != null) {
                    mVideoProgressController!!.setCurrentTimeMs(currentMs)
                }
                mHandler.postDelayed(this, 100)
            }
        }, 100)
    }

    private fun stopTrackPlayProgress() {
        // Passing null removes every callback and message on this handler, not only the progress
        // runnable.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun initListener() {
        btn_back.setOnClickListener {
            finish()
        }

        btn_play.setOnClickListener {
            btn_play.visibility = View.GONE
            play()
        }

        btn_next.setOnClickListener { _ ->
            mProcessingDialog!!.show()

            // ACCURATE mode is used for the cut. The failure and progress callbacks touch the
            // dialog through runOnUiThread, while the success and cancel callbacks touch it
            // directly.
            mShortVideoTrimmer!!.trim(mSelectedBeginMs, mSelectedEndMs, PLShortVideoTrimmer.TRIM_MODE.ACCURATE, object : PLVideoSaveListener {
                override fun onSaveVideoSuccess(path: String) {
                    mProcessingDialog!!.dismiss()
                    startActivity<ShowUploadActivity>("path" to path)
                }

                override fun onSaveVideoFailed(errorCode: Int) {
                    runOnUiThread {
                        mProcessingDialog!!.dismiss()
                        Toast.makeText(this@BlossomCutVideoActivity, "剪裁失败，请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onSaveVideoCanceled() {
                    mProcessingDialog!!.dismiss()
                }

                override fun onProgressUpdate(percentage: Float) {
                    // The trimmer reports a fraction, so 0.42 becomes progress 42.
                    runOnUiThread { mProcessingDialog!!.setProgress((percentage * 100).toInt()) }
                }
            })
        }

        // Any VideoUploadData event on the bus closes this screen; registerInBus ties the
        // subscription to this activity.
        Bus.observe<VideoUploadData>().subscribe {
            finish()
        }.registerInBus(this)
    }

    private fun showCutView() {
        if (mBitmapList != null && mBitmapList!!.size > 0) {
            progress_view.addBitmapList(mBitmapList!!)
        }
        mVideoProgressController = VideoProgressController(this, mDurationMs)
        mVideoProgressController!!.setVideoProgressView(progress_view)
        mVideoProgressController!!.setVideoProgressSeekListener(object : VideoProgressController.VideoProgressSeekListener {
            override fun onVideoProgressSeek(currentTimeMs: Long) {
                previewAtTime(currentTimeMs)
            }

            override fun onVideoProgressSeekFinish(currentTimeMs: Long) {
                previewAtTime(currentTimeMs)
            }
        })
        val rangeSlider = RangeSliderViewContainer(this)
        // The slider spans the whole video, from 0 to mDurationMs, and starts with all of it
        // selected.
        rangeSlider.init(mVideoProgressController, 0, mDurationMs, mDurationMs)
        // Each drag updates both time labels and the stored trim range.
        rangeSlider.setDurationChangeListener { beginMs, endMs ->
            start_time.setText(StringUtil.getDurationText(beginMs))
            end_time.setText(StringUtil.getDurationText(endMs))
            onCutTimeChanged(beginMs, endMs)
        }

        mVideoProgressController!!.addRangeSliderView(rangeSlider)
        end_time.setText(StringUtil.getDurationText(mDurationMs))
    }

    private fun onCutTimeChanged(beginMs: Long, endMs: Long) {
        mSelectedBeginMs = beginMs
        mSelectedEndMs = endMs
    }

    private fun previewAtTime(currentTimeMs: Long) {
        // Seeking pauses the preview and shows the play button again; tapping it resumes from the
        // range begin, not from here.
        preview.seekTo(currentTimeMs.toInt())
        preview.pause()
        btn_play.visibility = View.VISIBLE
    }

    /** Extracts one thumbnail per second of video in the background, then builds the cut view. */
    private fun initVideoFrameList() {
        // Integer division drops any part second: 5500 ms gives 5 slices, and a clip under 1000 ms
        // gives 0, so the loop does not run and the cut view is built with no thumbnails.
        var sliceCount = mDurationMs.toInt() / 1000
        mFrameTask = object : AsyncTask<Void, PLVideoFrame, Void>() {
            override fun doInBackground(vararg voids: Void?): Void? {
                for (i in 0..(sliceCount -1)) {
                    // Frames are spaced evenly over the duration: for 5500 ms and 5 slices they
                    // are taken at 0, 1100, 2200, 3300 and 4400 ms, each scaled to 60 by 100.
                    val timeMs = (i * 1.0f / sliceCount * mDurationMs).toLong()
                    synchronized(this@BlossomCutVideoActivity) {
                        if (isCancelled) return null
                        publishProgress(mMediaFile!!.getVideoFrameByTime(timeMs, true, 60, 100))
                    }
                }
                return null
            }

            /**
             * publishProgress sends one frame at a time, so only values[0] is read. Frames that
             * are null or cannot become a bitmap are skipped.
             */
            override fun onProgressUpdate(vararg values: PLVideoFrame) {
                super.onProgressUpdate(*values)
                val frame = values[0]
                if (frame != null) {
                    val bitmap = frame.toBitmap()
                    if (mBitmapList != null && bitmap != null) {
                        mBitmapList!!.add(bitmap)
                    }
                }
            }

            override fun onPostExecute(aVoid: Void?) {
                super.onPostExecute(aVoid)
                // Runs on the UI thread after every frame has been published, so the bitmap list
                // is complete before the progress view receives it.
                showCutView()
            }
        }.execute()
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
        mFrameTask?.cancel(false)

        // Releases the trimmer and the media file, then recycles every thumbnail and drops the
        // list.
        if (mShortVideoTrimmer != null) {
            mShortVideoTrimmer!!.destroy()
        }

        if (mMediaFile != null) {
            synchronized(this) {
                mMediaFile!!.release()
            }
        }

        if (mBitmapList != null) {
            for (bitmap in mBitmapList!!) {
                bitmap?.recycle()
            }
            mBitmapList!!.clear()
        }
        mBitmapList = null
    }

    override fun onResume() {
        super.onResume()
        // Playback starts automatically each time the screen resumes, including the first time it
        // is shown.
        play()
    }

    override fun onPause() {
        super.onPause()
        // Only the polling loop stops here; the preview itself is not paused by this method.
        stopTrackPlayProgress()
    }
}
