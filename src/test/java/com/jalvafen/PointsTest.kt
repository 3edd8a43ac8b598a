/*
 * Drives the points screens under Robolectric against the stub server reached through
 * AppTest.server. Each test signs a user in or seeds the stub database, opens an activity with
 * open, and waits with AppTest.settle until asynchronous loads have filled the views. It then
 * reads list rows through row and text. Assertions check both what the screen shows and, through
 * db.where, what the stub server stored. When a tap launches a screen, that screen is not built:
 * the test checks the intent that AppTest.nextStarted hands back.
 */
package com.jalvafen

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvafen.activity.IntegralMallActivity
import com.jalvafen.activity.MakeCoinActivity
import com.jalvafen.activity.MyWishActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.XiDeCoinActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.prinoza.baselibrary.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Accounts
import stubserver.Db

/** Area G: points mall, wish list, coins, tasks and the daily sign-in. */
@RunWith(RobolectricTestRunner::class)
class PointsTest {

    /**
     * A getter, so every use calls AppTest.server.db() again instead of keeping one database
     * object for the whole class.
     */
    private val db get() = AppTest.server.db()

    /**
     * setup() runs the activity through create, start and resume. With no intent given, a bare
     * explicit intent for the class is used, so a screen that reads extras needs its intent passed
     * in, as G2 does.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    /**
     * A RecyclerView binds no view holders until it has been measured and laid out, so the list is
     * first forced to an exact 1080 by 1920 frame.
     */
    private fun row(recycler: RecyclerView, position: Int): View {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        // The !! fails the test when the position has no bound holder, for example when it lies
        // outside the laid-out frame.
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The view is looked up by id and its text read without a null check, so a wrong id fails with
     * an exception rather than an assertion.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** G1: the points mall lists the points-only goods with their points; a tap opens the good. */
    @Test
    fun browsePointsMall() {
        // The value is discarded; the property is read only so the stub server is obtained before
        // the screen starts loading. This test signs no one in.
        AppTest.server
        val mall = open(IntegralMallActivity::class.java)
        val recycler = mall.findViewById<RecyclerView>(R.id.mRecycler)
        // settle reports whether its condition came true in time. Here the condition is that the
        // adapter holds exactly the two points-only goods.
        assertTrue(AppTest.settle { recycler.adapter!!.itemCount == 2 })
        // endsWith rather than equals, so text placed ahead of the good's name in the title view
        // does not break the check.
        assertTrue(text(row(recycler, 0), R.id.mTvTitle).endsWith("宝宝防水围兜（积分兑换）"))
        assertEquals("200", text(row(recycler, 0), R.id.mTvIntegral))
        // The tap should start the detail screen. The id extra is the good's id as a string, 10,
        // which G2 then opens directly.
        row(recycler, 0).performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(ProductDetailActivity::class.java.name, intent.component?.className)
        assertEquals("10", intent.getStringExtra("id"))
    }

    /** G2: a points good goes on the wish list from its page, and off it when the page is opened again. */
    @Test
    fun wishListOnAndOff() {
        val user = AppTest.signIn("13900070002")
        val uid = Db.s(user, "user_id")
        // The detail screen takes the good's id as a string extra. Good 10 is the one G1 saw in
        // the first mall row.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("id", "10")
        val page = open(ProductDetailActivity::class.java, intent)
        val button = page.findViewById<TextView>(R.id.mTvAddToCart)
        // The button first shows the add label once the page has loaded the wish state. Each tap
        // flips the label, and the wishes table on the server follows.
        assertTrue(AppTest.settle { button.text.toString() == "加入心愿单" })
        button.performClick()
        assertTrue(AppTest.settle { button.text.toString() == "移出心愿单" })
        // There must be exactly one wish row for this user and good. A duplicate insert would make
        // the size 2.
        assertEquals(1, db.where("wishes", "user_id", uid, "goods_id", 10).size)
        // on the same page the button now takes it off again, and puts it back
        button.performClick()
        assertTrue(AppTest.settle { button.text.toString() == "加入心愿单" })
        assertTrue(db.where("wishes", "user_id", uid, "goods_id", 10).isEmpty())
        button.performClick()
        assertTrue(AppTest.settle { button.text.toString() == "移出心愿单" })

        // A new instance of the screen built from the same intent loads the wish state from the
        // server. It starts on the remove label because the last tap on the first page left the
        // good wished.
        val again = open(ProductDetailActivity::class.java, intent)
        val button2 = again.findViewById<TextView>(R.id.mTvAddToCart)
        assertTrue(AppTest.settle { button2.text.toString() == "移出心愿单" })
        button2.performClick()
        assertTrue(AppTest.settle { button2.text.toString() == "加入心愿单" })
        assertTrue(db.where("wishes", "user_id", uid, "goods_id", 10).isEmpty())
    }

    /** G3: the wish list shows each wished good against the brushing points the user holds. */
    @Test
    fun wishListAgainstBalance() {
        // The user is signed in by hand rather than through AppTest.signIn, so the points balance
        // can be set before the login data is built.
        val phone = "13900070003"
        val user = Accounts.create(AppTest.server, phone, "secret1", null, null, null)
        // The user's first sub_users row gets brush_jf 250, the balance the wish list compares
        // each good against.
        db.where("sub_users", "user_id", Db.s(user, "user_id"))[0].addProperty("brush_jf", 250)
        val token = Db.s(Accounts.login(AppTest.server, user), "token")
        LoginUtils.saveLoginStatus(true, token)
        // GlobalBaseInfo is filled from Accounts.loginData using the same token, so the screen
        // sees the seeded balance.
        GlobalBaseInfo.baseInfo = Gson().fromJson(Accounts.loginData(db, user, token).toString(), LoginData::class.java)
        // Goods 10 and 11 go on the wish list straight through the database, skipping the detail
        // screen that G2 uses.
        for (goods in listOf(10, 11)) {
            db.insert("wishes", "id", Db.obj("user_id", Db.i(user, "user_id"), "goods_id", goods, "add_time", db.time()))
        }
        val wish = open(MyWishActivity::class.java)
        val recycler = wish.findViewById<RecyclerView>(R.id.rvWish)
        assertTrue(AppTest.settle { recycler.adapter!!.itemCount == 2 })
        // The integer 250 is shown as 250.0, the form of a floating-point value.
        assertEquals("250.0", wish.findViewById<TextView>(R.id.mTvMoney).text.toString())
        assertEquals("产后护理体验券（积分兑换）", text(row(recycler, 0), R.id.mTvName))
        // Row 0 costs more than the 250 points held, so its button shows the not-enough-points
        // text. Row 1 fits within the balance and offers to exchange now.
        assertEquals("积分不足", text(row(recycler, 0), R.id.mTvImmediatelyExchange))
        assertEquals("立即兑换", text(row(recycler, 1), R.id.mTvImmediatelyExchange))
    }

    /** G4: the coin page shows the balance, the earned records, and the spent ones on the other tab. */
    @Test
    fun coinBalanceAndRecords() {
        val user = AppTest.signIn("13900070004")
        // +20 and then -5 leave a balance of 15, with one record for each tab.
        Accounts.changeCoins(db, user, 20, "邀请好友注册")
        Accounts.changeCoins(db, user, -5, "兑换湿巾")
        val coin = open(XiDeCoinActivity::class.java)
        val recycler = coin.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { coin.findViewById<TextView>(R.id.mTvCoin).text.toString() == "15" })
        // The first tab lists only earned records, so only the +20 entry appears.
        assertTrue(AppTest.settle { recycler.adapter!!.itemCount == 1 })
        assertEquals("邀请好友注册", text(row(recycler, 0), R.id.mTvGoldDesc))
        assertEquals("+20喜得币", text(row(recycler, 0), R.id.mTvNum))

        (coin.findViewById<RadioGroup>(R.id.mRgRecord).getChildAt(1) as RadioButton).isChecked = true
        assertTrue(AppTest.settle { recycler.adapter!!.itemCount == 1 && text(row(recycler, 0), R.id.mTvGoldDesc) == "兑换湿巾" })
        // Amounts are shown signed and followed by the coin unit, so -5 reads as shown.
        assertEquals("-5喜得币", text(row(recycler, 0), R.id.mTvNum))
    }

    /** G5: the task list shows each coin task; signing in pays once a day, and a task routes to its screen. */
    @Test
    fun tasksAndDailySignIn() {
        val user = AppTest.signIn("13900070005")
        val tasks = open(MakeCoinActivity::class.java)
        val recycler = tasks.findViewById<RecyclerView>(R.id.mRecycler)
        val sign = tasks.findViewById<TextView>(R.id.mTvSign)
        // Nine coin tasks are expected. Position 6 is the daily sign-in, and both its title and
        // button are read there.
        assertTrue(AppTest.settle { recycler.adapter!!.itemCount == 9 })
        assertEquals("每日签到", text(row(recycler, 6), R.id.mTvTitle))
        assertEquals("去完成", text(row(recycler, 6), R.id.mTvBtn))

        // The header sign button pays for the day's sign-in, leaving xidebi on the server at 1.
        sign.performClick()
        assertTrue(AppTest.settle { sign.text.toString() == "您已签到" })
        assertEquals("1", Db.s(user, "xidebi"))
        // Row 6 is read again after the sign-in, and its button now shows the completed label, so
        // the list is refreshed along with the header.
        assertEquals("已完成", text(row(recycler, 6), R.id.mTvBtn))
        sign.performClick()
        // Checked without settle, so the second header tap must answer with its toast at once.
        assertEquals("您已签到", ShadowToast.getTextOfLatestToast())

        // the server pays the sign-in once a day: the task's own button is refused now
        row(recycler, 6).findViewById<View>(R.id.mTvBtn).performClick()
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "今日已签到" })
        assertEquals("1", Db.s(user, "xidebi"))

        // Row 7's button only routes: it starts the invitation screen and pays nothing.
        row(recycler, 7).findViewById<View>(R.id.mTvBtn).performClick()
        assertEquals(com.jalvafen.activity.InvitationActivity::class.java.name, AppTest.nextStarted()?.component?.className)
    }

    /** G6: the points tasks of today with their points; a task's button routes to its screen. */
    @Test
    fun pointsTasksOfToday() {
        AppTest.signIn("13900070006")
        val tasks = open(com.jalvafen.activity.MakeJifenActivity::class.java)
        val recycler = tasks.findViewById<RecyclerView>(R.id.mRecycler)
        // Six points tasks are expected. Row 0 is the invitation task worth 10 points, and its
        // button starts the same invitation screen as row 7 of the coin list.
        assertTrue(AppTest.settle { recycler.adapter!!.itemCount == 6 })
        assertEquals("邀请好友", text(row(recycler, 0), R.id.mTvName))
        assertEquals("+10积分", text(row(recycler, 0), R.id.mTvNum))
        assertEquals("去完成", text(row(recycler, 0), R.id.mTvBtn))
        row(recycler, 0).findViewById<View>(R.id.mTvBtn).performClick()
        assertEquals(com.jalvafen.activity.InvitationActivity::class.java.name, AppTest.nextStarted()?.component?.className)
    }
}
