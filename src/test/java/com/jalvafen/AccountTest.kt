package com.jalvafen

import android.view.View
import com.jalvafen.activity.GuideActivity
import com.jalvafen.activity.LoginActivity
import com.jalvafen.activity.SplashActivity
import com.kotlin.base.utils.AppPrefsUtils
import com.prinoza.baselibrary.utils.LoginUtils
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.android.synthetic.main.activity_splash.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Accounts

/** Area A: account, login and registration. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private fun nextScreen(): String? =
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    /** A1: the first launch shows the policy panel; confirming it records the choice and opens the guide. */
    @Test
    fun firstLaunchConfirmsPolicyThenGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.mLytPolicy.visibility)
        splash.mTvConfirm.performClick()
        assertEquals(GuideActivity::class.java.name, nextScreen())
        assertTrue(AppPrefsUtils.getBoolean("first"))
    }

    /** A3: account and password log in, keep the token and open the main screen; a wrong password is refused. */
    @Test
    fun loginWithPassword() {
        Accounts.create(AppTest.server, "13800000001", "secret1", null, null, null)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mEtAccount.setText("13800000001")
        login.mEtPassword.setText("wrong")
        login.mTvLogin.performClick()
        AppTest.settle { ShadowToast.getLatestToast() != null }
        assertFalse(LoginUtils.getLoginStatus())

        login.mEtPassword.setText("secret1")
        login.mTvLogin.performClick()
        assertTrue(AppTest.settle { LoginUtils.getLoginStatus() })
        assertTrue(LoginUtils.getAuthId().isNotEmpty())
        assertEquals(MainActivity::class.java.name, nextScreen())
    }
}
