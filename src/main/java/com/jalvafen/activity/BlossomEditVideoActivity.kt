/*
 * Plays the recorded video named by the intent's "videoPath" extra in a GL preview, lets the user
 * mute its original audio and pause or resume it by tapping, and saves the result before opening
 * the cut screen. onCreate builds the progress dialog, then the editor, then the click handlers,
 * because the handlers use both objects. A small status enum records whether playback is idle,
 * playing or paused, so taps and lifecycle calls can pick between start, resume and pause. Save
 * progress and results come back through this activity's save-listener callbacks, and any
 * VideoUploadData posted on the bus closes the screen.
 */
package com.jalvafen.activity

import android.app.Activity
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.jaeger.library.StatusBarUtil
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.jalvafen.R
import com.jalvafen.data.entity.VideoUploadData
import com.jalvafen.util.JalvafenConfig
import com.jalvafen.widgets.CustomProgressDialog
import com.jalvafen.widgets.DrawableTextView

import org.jetbrains.anko.startActivity

class BlossomEditVideoActivity : Activity(), PLVideoSaveListener {

    private var mMp4path: String? = null
    private var mShortVideoEditor: PLShortVideoEditor? = null
    private var mProcessingDialog: CustomProgressDialog? = null
    private var mSpeedTextView: TextView? = null
    /**
     * Starts as Idle, so the first onResume starts playback from the beginning instead of
     * resuming.
     */
    private var mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle
    /**
     * Drives both the editor's mute call and the mute button's icon.
     */
    private var mIsMuted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blossom_edit_video)
        //取消更改状态栏背景色
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        //获取录制生成的之前录制保存的底层视频名称
        mMp4path = intent.getStringExtra("videoPath")
        // The dialog and the editor must exist before initListener runs, because its handlers use
        // them with !!.
        initView()
        initShortVideoEditor()
        initListener()
    }

    private fun initListener() {
        //设置静音按钮
        findViewById<DrawableTextView>(R.id.btn_mute).setOnClickListener { onClickMute() }

        //保存编辑 并进入截取视频界面
        findViewById<TextView>(R.id.btn_next).setOnClickListener(View.OnClickListener { onSaveEdit() })

        //暂停/播放视频
        findViewById<GLSurfaceView>(R.id.video_view).setOnClickListener {
            // Playing pauses; Idle or Paused goes to startPlayback, which decides whether to start
            // or resume.
            if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Playing) {
                pausePlayback()
            } else {
                startPlayback()
            }
        }

        findViewById<ImageView>(R.id.btn_back).setOnClickListener { finish() }

        // Any VideoUploadData on the bus finishes this screen, and registerInBus ties the
        // subscription to this activity.
        Bus.observe<VideoUploadData>().subscribe {
            finish()
        }.registerInBus(this)
    }

    fun onClickMute() {

        // Flips first, then applies: for example, false becomes true, which mutes the original
        // audio and shows the mute icon.
        mIsMuted = !mIsMuted
        if (mIsMuted) {
            mShortVideoEditor!!.muteOriginAudio(true)
        } else {
            mShortVideoEditor!!.muteOriginAudio(false)
        }
        findViewById<DrawableTextView>(R.id.btn_mute).setTopDrawable(
                getDrawable(
                        if (mIsMuted) R.mipmap.icon_video_mute else R.mipmap.icon_video_unmute
                )
        )
    }

    private fun initView() {
        mProcessingDialog = CustomProgressDialog(this)
        // Cancelling the dialog during a save asks the editor to stop saving.
        mProcessingDialog!!.setOnCancelListener { mShortVideoEditor!!.cancelSave() }
    }

    private fun initShortVideoEditor() {
        // 设置待剪切视频源的路径
        val videoEditSetting = PLVideoEditSetting()
        videoEditSetting.sourceFilepath = mMp4path
        // The source is the recorded file from the intent, and the output always goes to the fixed
        // configured path.
        videoEditSetting.destFilepath = JalvafenConfig.EDITED_FILE_PATH

        // 初始化 mShortVideoEditor
        mShortVideoEditor =
            PLShortVideoEditor(findViewById<GLSurfaceView>(R.id.video_view))
        mShortVideoEditor!!.setVideoEditSetting(videoEditSetting)
        // Save progress, success, failure and cancellation are reported back through this
        // activity's overrides.
        mShortVideoEditor!!.setVideoSaveListener(this)
    }

    //点击保存并进入截取视频界面
    fun onSaveEdit() {
        mProcessingDialog!!.show()
        // The filter returns texId unchanged, so frames are saved without extra drawing, and the
        // result arrives in onSaveVideoSuccess or onSaveVideoFailed.
        mShortVideoEditor!!.save(object : PLVideoFilterListener {
            override fun onSurfaceDestroy() {}
            override fun onSurfaceCreated() {}
            override fun onSurfaceChanged(width: Int, height: Int) {}
            override fun onDrawFrame(texId: Int, texWidth: Int, texHeight: Int, timestampNs: Long, transformMatrix: FloatArray): Int {
                return texId
            }
        })
    }

    //开始播放视频文件
    private fun startPlayback() {

        if (mShortVideoEditor == null) {
            return
        }

        // Idle starts a new playback with a pass-through filter, and Paused resumes. Playing
        // changes nothing, but the play button is still hidden.
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor!!.startPlayback(object : PLVideoFilterListener {
                override fun onSurfaceDestroy() {}
                override fun onSurfaceCreated() {}
                override fun onSurfaceChanged(width: Int, height: Int) {}
                override fun onDrawFrame(texId: Int, texWidth: Int, texHeight: Int, timestampNs: Long, transformMatrix: FloatArray): Int {
                    val pos = mShortVideoEditor!!.currentPosition
                    return texId
                }
            })
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor!!.resumePlayback()//继续播放
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing
        }
        findViewById<ImageView>(R.id.btn_play).visibility = View.GONE
    }

    //停止播放视频文件
    private fun stopPlayback() {
        if (mShortVideoEditor == null) {
            return
        }
        mShortVideoEditor!!.stopPlayback()
        // Resetting to Idle makes the next startPlayback start over rather than resume.
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle
        findViewById<ImageView>(R.id.btn_play).visibility = View.GONE
    }

    //播放暂停
    private fun pausePlayback() {
        if (mShortVideoEditor == null) {
            return
        }
        mShortVideoEditor!!.pausePlayback()
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused
        // The play button is shown only while paused.
        findViewById<ImageView>(R.id.btn_play).visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen leaves the foreground, for example when the cut
        // screen opens.
        stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        // Because onPause reset the status to Idle, coming back restarts playback from the
        // beginning.
        startPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }

    override fun onSaveVideoCanceled() {
        mProcessingDialog!!.dismiss()
    }

    override fun onProgressUpdate(percentage: Float) {
        // Scales the 0–1 fraction to a percent on the UI thread, so 0.42 shows as 42.
        runOnUiThread { mProcessingDialog!!.progress = (100 * percentage).toInt() }
    }

    override fun onSaveVideoSuccess(filePath: String?) {
        mProcessingDialog!!.dismiss()
        // Passes the saved file under the same "videoPath" key that this screen reads.
        startActivity<BlossomCutVideoActivity>(
            "videoPath" to filePath
        )
    }

    override fun onSaveVideoFailed(errorCode: Int) {
        // The dialog and toast are views, so they are handled on the UI thread.
        runOnUiThread {
            mProcessingDialog!!.dismiss()
            Toast.makeText(this@BlossomEditVideoActivity, "视频保存失败", Toast.LENGTH_SHORT).show()
        }


    }

    private inner class FilterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the icon and name views of an item layout.
         */
        var mIcon: ImageView = itemView.findViewById(R.id.icon) as ImageView
        var mName: TextView = itemView.findViewById(R.id.name) as TextView
    }

    //判断播放状体
    private enum class PLShortVideoEditorStatus {
        /**
         * Idle means stopped or not yet started.
         */
        Idle,
        Playing,
        Paused
    }
}
