/*
 * First step of a binding flow, whose next-step button opens BindBrushSecondActivity. On creation
 * it uses EasyPermissions to request location and Wi-Fi related permissions if any are missing. If
 * any are denied, the screen finishes.
 */
package com.jalvafen.activity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import org.jetbrains.anko.startActivity
import pub.devrel.easypermissions.EasyPermissions

class BindBrushFirshActivity : Activity(), EasyPermissions.PermissionCallbacks {

    /**
     * Any denial reported to this callback finishes the activity, whatever the request code.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_brush_firsh)

        StatusBarUtil.setTranslucentForImageView(this, 0, null)

        findViewById<RelativeLayout>(R.id.mLytNextStep)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        startActivity<BindBrushSecondActivity>()
                    }
                })
            checkPermission()
    }

    private fun checkPermission() {
        val permission = arrayOf<String>(android.Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.ACCESS_WIFI_STATE)
        // A request is made only when at least one permission is missing. The string is the
        // rationale EasyPermissions may show, and 3333 is the request code passed back to the
        // callbacks.
        if (!EasyPermissions.hasPermissions(this, *permission)) {
            EasyPermissions.requestPermissions(this, "你好,扫码需要获WiFi权限,来绑定牙刷。你能允许吗?", 3333, *permission)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

}
