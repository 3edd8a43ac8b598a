/*
 * Shows a preview of the video at the path in the "path" extra and lets the user add a description
 * and an optional location before handing it off for upload. A location is picked through
 * ShowChooseLocationActivity under request code 1001, and onActivityResult stores it in loaction.
 * Tapping upload checks the path and the duration, posts a VideoUploadData event on the Rx bus and
 * closes the screen. Nothing is uploaded here; the screen only passes the path, location and
 * description on.
 */
package com.jalvafen.activity

import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.eightbitlab.rxbus.Bus
import com.jaeger.library.StatusBarUtil
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.jalvafen.R
import com.jalvafen.data.entity.VideoUploadData
import com.jalvafen.injection.component.DaggerBlossomComponent
import com.jalvafen.injection.module.BlossomModule
import com.jalvafen.presenter.ShowUploadPresenter
import com.jalvafen.presenter.view.ShowUploadView
import com.jalvafen.ui.activity.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_show_upload.*
import org.jetbrains.anko.startActivityForResult

class ShowUploadActivity : BaseMvpActivity<ShowUploadPresenter>(),ShowUploadView {

    /**
     * Builds the Dagger component and then links the injected presenter back to this view, so
     * mPresenter must exist before mView is set.
     */
    override fun injectComponent() {
        DaggerBlossomComponent.builder().activityComponent(mActivityComponent).blossomModule(BlossomModule()).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * Set from the intent extra in onCreate; empty means no video was chosen.
     */
    var videoPath = ""
    /**
     * Stays empty until a location is picked, and is sent in the event exactly as it stands.
     */
    var loaction = ""

    // maximum video duration in milliseconds
    private val VIDEO_MAX_LENGTH = 65000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_upload)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        // Must run before initView, because the thumbnail is read from this path.
        videoPath = intent.getStringExtra("path")
        initView()
        initListener()
    }

    private fun initListener() {
        mTvUpload.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // With no path the screen shows a toast and closes, so no event is sent.
                if (videoPath.isEmpty()) {
                    val t = Toast.makeText(this@ShowUploadActivity, "请先选择上传的视频", Toast.LENGTH_SHORT)
                    t.show()
                    finish()
                    return
                }

                // The check is strictly greater-than: a 65000 ms clip passes, while a 65001 ms
                // clip shows a toast and the screen closes.
                val mediaFile = PLMediaFile(videoPath)
                val durationMs = mediaFile.durationMs
                mediaFile.release()
                if (durationMs > VIDEO_MAX_LENGTH) {
                    val t = Toast.makeText(this@ShowUploadActivity, "请上传时长小于1分钟的视频", Toast.LENGTH_SHORT)
                    t.show()
                    finish()
                    return
                }

                // Whatever subscribes to VideoUploadData on the bus does the upload; the
                // description is read at tap time.
                Bus.send(VideoUploadData(videoPath, loaction,mEtDesc.text.toString()))
                finish()
            }

        })
        mLytChooseLoc.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Request code 1001 is the one that onActivityResult matches.
                startActivityForResult<ShowChooseLocationActivity>(1001)
            }

        })
    }

    private fun initView() {
        val thumbnail = getVideoThumbnail(videoPath)
        // ThumbnailUtils returns null when no frame can be extracted, and then the cover keeps its
        // layout default.
        if (thumbnail != null) {
            mIvCover.setImageBitmap(thumbnail)
        }
    }

    private fun getVideoThumbnail(filePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND)
        return bitmap
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for 1001 replaces the location, so a cancelled pick keeps the
        // previous value.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            loaction = data!!.getStringExtra("Loaction")
            mTvLocation.text = loaction
        }
    }

}
