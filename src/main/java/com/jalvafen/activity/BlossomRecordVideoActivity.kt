/*
 * Records a brushing-show video with the phone's camera app and hands the recorded file to
 * BlossomEditVideoActivity as "videoPath". The screen itself shows nothing: it closes when the
 * recording comes back, is cancelled, or no camera app can record.
 */
package com.jalvafen.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import org.jetbrains.anko.startActivity

class BlossomRecordVideoActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen is already waiting for the camera's answer.
        if (savedInstanceState != null) return
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // Shows are short clips, at most a minute long.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_DURATION_S)
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_RECORD)
        } else {
            Toast.makeText(this, "没有可以录制视频的相机", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK) {
            val path = data?.data?.let { pathOf(it) }
            if (path != null) {
                startActivity<BlossomEditVideoActivity>("videoPath" to path)
            } else {
                Toast.makeText(this, "视频录制失败", Toast.LENGTH_SHORT).show()
            }
        }
        finish()
    }

    /**
     * The file behind the camera's answer: a file: address directly, a content: address through
     * the media store.
     */
    private fun pathOf(uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        contentResolver.query(uri, arrayOf(MediaStore.Video.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)
        }
        return null
    }

    companion object {
        private const val REQUEST_RECORD = 1
        private const val MAX_DURATION_S = 60
    }
}
