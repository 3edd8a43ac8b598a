/*
 * Lets the user pick up to three phone numbers and invite them to a group through the presenter,
 * then opens an SMS composer with the invite text. onCreate reads groupId and msg from the
 * launching intent and asks for contacts permission. Each picker button starts a phone picker, and
 * its request code decides which field gets the number. The create button joins the fields into a
 * comma list for the presenter, which answers through onDataResult.
 */
package com.jalvafen.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.support.v4.content.ContextCompat
import android.widget.Toast

import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.injection.component.DaggerUserComponent
import com.jalvafen.injection.module.UserModule
import com.jalvafen.presenter.InviteFriendPresenter
import com.jalvafen.presenter.view.InviteFriendView
import com.jalvafen.ui.activity.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_invite_friend.*

import pub.devrel.easypermissions.EasyPermissions

class InviteFriendActivity : BaseMvpActivity<InviteFriendPresenter>(), InviteFriendView {

    /**
     * Group to invite into, read from the "groupId" extra; 0 when the extra is absent.
     */
    var groupId: Long = 0
    /**
     * Text used as the SMS body in onDataResult.
     */
    var msg = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_friend)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorSecondPrimary), 0)

        groupId = intent.getLongExtra("groupId", 0)
        msg = intent.getStringExtra("msg")

        val perms = arrayOf(Manifest.permission.READ_CONTACTS)
        // Only asks when the permission is missing, and the listeners are set up either way.
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(this, "你好,应用需要获取您的通讯录权限。你能允许吗?", 4444, *perms)
        }
        initListener()
    }

    private fun initListener() {
        tvContact1.setOnClickListener {
            // Picking from phone rows makes the returned URI point at a single number. Request
            // codes 111, 222 and 333 tell onActivityResult which field to fill.
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "vnd.android.cursor.dir/phone_v2"
            startActivityForResult(intent, 111)
        }
        tvContact2.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "vnd.android.cursor.dir/phone_v2"
            startActivityForResult(intent, 222)
        }
        tvContact3.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "vnd.android.cursor.dir/phone_v2"
            startActivityForResult(intent, 333)
        }
        lytCreate.setOnClickListener {
            // Skips blank fields, so fields "a", "", "c" give "a,c".
            val sBuffer = StringBuilder()

            if (etMobile1.text.toString().isNotBlank()) {
                sBuffer.append(etMobile1.text.toString())
            }
            if (etMobile2.text.toString().isNotBlank()) {
                if (sBuffer.isNotEmpty()) sBuffer.append(",")
                sBuffer.append(etMobile2.text.toString())
            }
            if (etMobile3.text.toString().isNotBlank()) {
                if (sBuffer.isNotEmpty()) sBuffer.append(",")
                sBuffer.append(etMobile3.text.toString())
            }
            // All three fields blank: a toast is shown and the presenter is not called.
            if (sBuffer.toString().isBlank()) {
                Toast.makeText(this, "请选择邀请的好友", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // GlobalBaseInfo.subUser must be set before this click, or the !! throws.
            mPresenter.inviteUser(sBuffer.toString(), groupId.toString(), GlobalBaseInfo.subUser!!.id.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick can come back with no intent, so there is nothing to read.
        if (data == null) {
            return
        }

        val mobile = getMobile(data)
        if (mobile.isBlank()) {
            return
        }
        // Strips the spaces and dashes that contacts often hold, e.g. "555 12-34" becomes
        // "5551234".
        val tMobile = mobile.replace(" ", "").replace("-", "")
        // Other request codes and non-OK results leave the fields unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                111 -> etMobile1.setText(tMobile)
                222 -> etMobile2.setText(tMobile)
                333 -> etMobile3.setText(tMobile)
            }
        }
    }

    /** Reads the phone number of the contact picked in the contacts app. */
    private fun getMobile(data: Intent): String {
        // Stays empty when the query returns null or no rows; onActivityResult treats that as
        // nothing picked.
        var strNumber = ""
        val data1 = data.data
        // Both name and number are queried, but only column 1, the number, is read.
        val cursor = contentResolver.query(data1,
                arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.DATA1),
                null, null, null)

        if (cursor != null) {
            cursor.moveToFirst()
            val count = cursor.count
            if (count > 0) {
                // Each pass overwrites strNumber, so when there are several rows the last row's
                // number is returned.
                do {
                    strNumber = cursor.getString(1)
                } while (cursor.moveToNext())
            }
            cursor.close()
        }

        return strNumber
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build().inject(this)
        // Gives the presenter this view so it can call onDataResult.
        mPresenter.setMView(this)
    }

    /**
     * Called by the presenter after the invite. Addresses the SMS to mobile, puts msg in the body,
     * then closes this screen.
     */
    override fun onDataResult(mobile: String) {
        val uri = Uri.parse("smsto:$mobile")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra("sms_body", msg)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
}
