package com.jalvafen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.jalvafen.activity.AdvActivity
import com.jalvafen.activity.BindMobileActivity
import com.jalvafen.activity.ForgetPasswordActivity
import com.jalvafen.activity.ForgetPasswordSecondActivity
import com.jalvafen.activity.GuideActivity
import com.jalvafen.activity.InputCodeActivity
import com.jalvafen.activity.LoginActivity
import com.jalvafen.activity.RegisterActivity
import com.jalvafen.activity.SetNewPwdActivity
import com.jalvafen.activity.SettingActivity
import com.jalvafen.activity.SplashActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.common.startLoginActivity
import com.kotlin.base.utils.AppPrefsUtils
import com.prinoza.baselibrary.utils.LoginUtils
import kotlinx.android.synthetic.main.activity_adv.*
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.android.synthetic.main.activity_splash.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Accounts
import stubserver.Db

/** Area A: account, login and registration. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @org.junit.After
    fun destroyMains() = AppTest.destroyMains()

    @Before
    fun startServer() {
        AppTest.server
    }

    private fun nextScreen(): String? =
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    private fun nextIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The next screen started of the class, skipping others (e.g. the main screen's own starts). */
    private fun nextOf(cls: Class<*>): Intent =
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                    .first { it.component?.className == cls.name }

    /** Opens the screen an intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Types the code into the screen's code boxes (the EditText inside the code view). */
    private fun typeCode(activity: Activity, code: String) {
        fun edits(v: View): List<EditText> = when (v) {
            is EditText -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
            else -> emptyList()
        }
        val codeView = activity.findViewById<View>(R.id.mTvCode)
        edits(codeView).first().setText(code)
    }

    private fun text(activity: Activity, id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** A1: the first launch shows the policy panel; confirming it records the choice and opens the guide. */
    @Test
    fun firstLaunchConfirmsPolicyThenGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.mLytPolicy.visibility)
        splash.mTvConfirm.performClick()
        assertEquals(GuideActivity::class.java.name, nextScreen())
        assertTrue(AppPrefsUtils.getBoolean("first"))
    }

    /** A2: a saved token logs in silently, the startup ad shows with its skip button, which opens the main screen. */
    @Test
    fun coldStartReloginAndStartupAd() {
        AppTest.signIn("13800000002")
        GlobalBaseInfo.setBaseInfo(null)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(AppTest.settle { GlobalBaseInfo.getBaseInfo()?.mobile == "13800000002" })
        val adv = open(nextIntent()) as AdvActivity
        assertTrue(AppTest.settle { adv.tv_jump.visibility == View.VISIBLE })
        adv.tv_jump.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    /** A2 rule: a token the server no longer knows logs the user out and the app goes on as a guest. */
    @Test
    fun coldStartWithStaleTokenLogsOut() {
        AppPrefsUtils.putBoolean("first", true)
        LoginUtils.saveLoginStatus(true, "no-such-token")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(AppTest.settle { !LoginUtils.getLoginStatus() })
        assertEquals(AdvActivity::class.java.name, nextScreen())
    }

    /** A3: account and password log in, keep the token and open the main screen; an empty field is named, a wrong password refused. */
    @Test
    fun loginWithPassword() {
        Accounts.create(AppTest.server, "13800000001", "secret1", null, null, null)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mTvLogin.performClick()
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast())
        login.mEtAccount.setText("13800000001")
        login.mEtPassword.setText("wrong")
        login.mTvLogin.performClick()
        AppTest.settle { ShadowToast.getLatestToast() != null }
        assertFalse(LoginUtils.getLoginStatus())

        login.mEtPassword.setText("secret1")
        login.mTvLogin.performClick()
        assertTrue(AppTest.settle { LoginUtils.getLoginStatus() })
        assertTrue(LoginUtils.getAuthId().isNotEmpty())
        AppTest.settle()
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    /** A4: phone and SMS code log in; a wrong code is refused. */
    @Test
    fun loginWithSmsCode() {
        Accounts.create(AppTest.server, "13800000004", "secret1", null, null, null)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mRgLogin.getChildAt(1).performClick()
        login.mEtAccount.setText("13800000004")
        login.mTvSend.performClick()
        assertTrue(AppTest.settle { AppTest.server.lastCode("13800000004", 2) != null })
        val code = AppTest.server.lastCode("13800000004", 2)

        login.mEtPassword.setText(if (code == "0000") "1111" else "0000")
        login.mTvLogin.performClick()
        AppTest.settle()
        assertFalse(LoginUtils.getLoginStatus())

        login.mEtPassword.setText(code)
        login.mTvLogin.performClick()
        assertTrue(AppTest.settle { LoginUtils.getLoginStatus() })
        AppTest.settle()
        assertNotNull(nextOf(MainActivity::class.java))
    }

    /** A5: with no SIM one-click login available, the prompt falls back to the login screen. */
    @Test
    fun oneClickLoginFallsBackToLoginScreen() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        startLoginActivity(activity)
        AppTest.settle()
        assertEquals(LoginActivity::class.java.name, nextScreen())
        assertFalse(LoginUtils.getLoginStatus())
    }

    /** A6: a third-party login whose platform doesn't answer leaves the user logged out on the login screen. */
    @Test
    fun thirdPartyLoginRefusedWithoutPlatform() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mIvWx.performClick()
        login.mIvQQ.performClick()
        AppTest.settle()
        assertFalse(LoginUtils.getLoginStatus())
        assertNull(nextScreen())
        assertFalse(login.isFinishing)

        // What the platform's answer hands on: an account bound to that openid logs in.
        Accounts.create(AppTest.server, "13800000006", "secret1", null, null, null).addProperty("openid", "wx-open-6")
        login.mPresenter.otherLogin("1", "wx-open-6", "", "Wei", "")
        assertTrue(AppTest.settle { LoginUtils.getLoginStatus() })
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    /** A7: an unbound third-party profile binds a new phone number with its SMS code and logs in. */
    @Test
    fun bindPhoneToThirdPartyLogin() {
        val bind = Robolectric.buildActivity(BindMobileActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
                BindMobileActivity::class.java).putExtra("oauth", "wx-open-7").putExtra("name", "Wei")
                .putExtra("iconurl", "").putExtra("type", "1")).setup().get()
        text(bind, R.id.mEtAccount, "13800000007")
        click(bind, R.id.mTvNext)
        val input = open(nextIntent())
        click(input, R.id.mTvSend)
        assertTrue(AppTest.settle { AppTest.server.lastCode("13800000007", 4) != null })
        typeCode(input, AppTest.server.lastCode("13800000007", 4))
        assertTrue(AppTest.settle { LoginUtils.getLoginStatus() })
        val user = Accounts.byMobile(AppTest.server.db(), "13800000007")
        assertEquals("wx-open-7", Db.s(user, "openid"))
        // the new account's password is its own, not a literal shared by every bound account
        assertFalse(Accounts.passwordMatches(user, "DEFAULT_PASSWORD_PLACEHOLDER"))
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    /** A8: register with phone, SMS code and password, then log in with the new password. */
    @Test
    fun registerWithCodeAndPassword() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        text(register, R.id.mEtAccount, "13800000008")
        click(register, R.id.mTvNext)
        assertTrue(AppTest.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val input = open(nextIntent())
        click(input, R.id.mTvSend)
        assertTrue(AppTest.settle { AppTest.server.lastCode("13800000008", 1) != null })
        typeCode(input, AppTest.server.lastCode("13800000008", 1))
        assertTrue(AppTest.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val setPwd = open(nextIntent()) as SetNewPwdActivity
        text(setPwd, R.id.mEtPassword, "newpass8")
        text(setPwd, R.id.mEtPasswordConfirm, "newpass8")
        setPwd.findViewById<android.widget.CheckBox>(R.id.mCbRule).isChecked = true
        click(setPwd, R.id.mBtnCommit)
        assertTrue(AppTest.settle { Accounts.byMobile(AppTest.server.db(), "13800000008") != null })
        assertTrue(Accounts.passwordMatches(Accounts.byMobile(AppTest.server.db(), "13800000008"), "newpass8"))
        assertTrue(AppTest.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java.name, nextScreen())
    }

    /** A8 rules: a registered phone can't register again; mismatched passwords are caught by the screen. */
    @Test
    fun registerRefusesTakenPhoneAndMismatch() {
        Accounts.create(AppTest.server, "13800000018", "secret1", null, null, null)
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        text(register, R.id.mEtAccount, "13800000018")
        click(register, R.id.mTvNext)
        AppTest.settle()
        assertNull(nextScreen())

        val setPwd = open(Intent(RuntimeEnvironment.getApplication(), SetNewPwdActivity::class.java)
                .putExtra("mobile", "13800000028").putExtra("code", "1234"))
        text(setPwd, R.id.mEtPassword, "abcdef")
        text(setPwd, R.id.mEtPasswordConfirm, "abcdeg")
        setPwd.findViewById<android.widget.CheckBox>(R.id.mCbRule).isChecked = true
        click(setPwd, R.id.mBtnCommit)
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast())
        AppTest.settle()
        assertNull(Accounts.byMobile(AppTest.server.db(), "13800000028"))
    }

    /** A9: reset a forgotten password by SMS code; the old one stops working. */
    @Test
    fun resetForgottenPassword() {
        val user = Accounts.create(AppTest.server, "13800000009", "oldpass", null, null, null)
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        text(forget, R.id.mEtAccount, "13800000009")
        click(forget, R.id.mTvNext)
        val input = open(nextIntent())
        click(input, R.id.mTvSend)
        assertTrue(AppTest.settle { AppTest.server.lastCode("13800000009", 3) != null })
        typeCode(input, AppTest.server.lastCode("13800000009", 3))
        assertTrue(AppTest.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val second = open(nextIntent()) as ForgetPasswordSecondActivity
        text(second, R.id.mEtNewPassword, "newpass9")
        text(second, R.id.mEtPasswordConfirm, "newpass9")
        click(second, R.id.mTvCommit)
        assertTrue(AppTest.settle { Accounts.passwordMatches(user, "newpass9") })
        assertFalse(Accounts.passwordMatches(user, "oldpass"))
        assertTrue(AppTest.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        assertEquals(LoginActivity::class.java.name, nextScreen())
    }

    /** A9 rule: a wrong code doesn't get past the code screen. */
    @Test
    fun wrongCodeStaysOnCodeScreen() {
        Accounts.create(AppTest.server, "13800000019", "oldpass", null, null, null)
        val input = open(Intent(RuntimeEnvironment.getApplication(), InputCodeActivity::class.java)
                .putExtra("mobile", "13800000019").putExtra("type", 3))
        click(input, R.id.mTvSend)
        assertTrue(AppTest.settle { AppTest.server.lastCode("13800000019", 3) != null })
        val code = AppTest.server.lastCode("13800000019", 3)
        typeCode(input, if (code == "0000") "1111" else "0000")
        AppTest.settle()
        assertNull(nextScreen())
    }

    /** A10: an invite link opens login for a guest and the invite code reaches registration and the new account. */
    @Test
    fun inviteLinkRegistersWithInviterCode() {
        val inviter = Accounts.create(AppTest.server, "13800000010", "secret1", null, null, null)
        val code = Db.s(inviter, "inviter_code")
        val main = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://app.example/share?tpye=10&product=$code"))
        AppTest.main(main)
        val login = open(nextOf(LoginActivity::class.java))
        AppTest.settle()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        click(login, R.id.mTvRegister)
        val register = open(nextOf(RegisterActivity::class.java))
        text(register, R.id.mEtAccount, "13800000020")
        click(register, R.id.mTvNext)
        assertTrue(AppTest.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val input = open(nextIntent())
        click(input, R.id.mTvSend)
        assertTrue(AppTest.settle { AppTest.server.lastCode("13800000020", 1) != null })
        typeCode(input, AppTest.server.lastCode("13800000020", 1))
        assertTrue(AppTest.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val setPwd = open(nextIntent())
        assertEquals(code, setPwd.findViewById<EditText>(R.id.mEtInviteCode).text.toString())
        text(setPwd, R.id.mEtPassword, "secret20")
        text(setPwd, R.id.mEtPasswordConfirm, "secret20")
        setPwd.findViewById<android.widget.CheckBox>(R.id.mCbRule).isChecked = true
        click(setPwd, R.id.mBtnCommit)
        assertTrue(AppTest.settle { Accounts.byMobile(AppTest.server.db(), "13800000020") != null })
        assertEquals(Db.s(inviter, "user_id"), Db.s(Accounts.byMobile(AppTest.server.db(), "13800000020"), "_inviter_id"))
    }

    /** Runs [block] with the server offering [number] as a forced update, and puts its setting back after. */
    private fun withForcedVersion(number: String, block: (version: JsonObject) -> Unit) {
        val version = AppTest.server.setting("app_version").asJsonObject
        val before = version.deepCopy()
        try {
            version.addProperty("version", number)
            version.addProperty("is_update", 1)
            block(version)
        } finally {
            for (key in before.keySet()) version.add(key, before.get(key))
        }
    }

    /** A11: a newer forced version shows the update layer whose button opens the download address. */
    @Test
    fun updatePromptOpensDownload() = withForcedVersion("9.0.0") { version ->
        val main = AppTest.main()
        assertTrue(AppTest.settle { main.findViewById<View>(R.id.mTvUpdate) != null })
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.mTvUpdate).performClick()
        val open = nextIntent()
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Db.s(version, "android_download_url"), open.dataString)
    }

    /** A11 rule: the same version shows no update layer. */
    @Test
    fun noUpdatePromptForSameVersion() {
        val main = AppTest.main()
        AppTest.settle()
        assertNull(main.findViewById<View>(R.id.mTvUpdate))
    }

    /** A11 rule: a version that adds a part to mine (1.0.1 after 1.0) is newer. */
    @Test
    fun updatePromptForLongerVersion() = withForcedVersion("1.0.1") {
        val main = AppTest.main()
        assertTrue(AppTest.settle { main.findViewById<View>(R.id.mTvUpdate) != null })
    }

    /** A12: logging out from the settings ends the session on the server and on the device. */
    @Test
    fun logOutFromSettings() {
        AppTest.signIn("13800000012")
        val token = LoginUtils.getAuthId()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        click(setting, R.id.mTvLoginOut)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(dialog)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppTest.settle { !LoginUtils.getLoginStatus() })
        assertNull(AppTest.server.userOfToken(token))
        assertNull(GlobalBaseInfo.getBaseInfo())
    }
}
