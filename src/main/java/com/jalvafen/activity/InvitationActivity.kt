/*
 * Shows the user's invite QR code and code, then switches between a ranking fragment and a
 * my-invitations fragment with a radio group. Both fragments are added to the same container once
 * and kept in mStack; switching only hides every one and shows the chosen index, so each keeps its
 * state.
 */
package com.jalvafen.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.prinoza.baselibrary.ext.loadImage
import com.jaeger.library.StatusBarUtil
import com.jalvafen.R
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.fragment.InvitationRankFragment
import com.jalvafen.fragment.MyInvitationFragment
import kotlinx.android.synthetic.main.activity_invitation.*
import java.util.Stack

/**
 *     desc   : 邀请有礼界面
 */
class InvitationActivity : AppCompatActivity() {

    /**
     * Index order matters: 0 is the ranking fragment and 1 is my-invitations, matching the
     * positions the radio listener passes.
     */
    private val mStack = Stack<Fragment>()
    private var mScrollY = 0
    private val myInvitationFragment: MyInvitationFragment by lazy { MyInvitationFragment() }
    private val invitationRankFragment: InvitationRankFragment by lazy { InvitationRankFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invitation)

        StatusBarUtil.setTranslucentForImageView(this, 0, mActionBar)

        // With no cached base info the QR image and code text stay unset.
        GlobalBaseInfo.getBaseInfo()?.let {
            mIvCode.loadImage(it.invite_qrcode)
            mTvCode.text = it.inviter_code
        }
        initActionBar()
        initFragment()


    }

    private fun initFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val restoredRank = supportFragmentManager.findFragmentByTag("invitation_rank")
        val restoredMine = supportFragmentManager.findFragmentByTag("my_invitation")
        if (restoredRank == null) transaction.add(R.id.mContainer, invitationRankFragment, "invitation_rank")
        if (restoredMine == null) transaction.add(R.id.mContainer, myInvitationFragment, "my_invitation")
        transaction.commit()
        mStack.add(restoredRank ?: invitationRankFragment)
        mStack.add(restoredMine ?: myInvitationFragment)
        mRg.setOnCheckedChangeListener { radioGroup, checkId ->
            val position = if (checkId == R.id.mRbRank) 0 else 1
            changeFragment(position)
        }
        // Starts on the ranking tab; without this both added fragments would be visible at once.
        changeFragment(0)
    }

    private fun changeFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in mStack) {
            transaction.hide(fragment)
        }
        transaction.show(mStack[position])
        transaction.commit()
    }

    private fun initActionBar() {
    }
}
