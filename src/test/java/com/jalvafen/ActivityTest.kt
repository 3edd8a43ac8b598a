/*
 * Drives the hot-activity screens under Robolectric against the stub server at AppTest.server. The
 * event list opens the detail screen, and the detail's commit button signs the user up. The
 * my-events list shows those sign-ups, and the share button opens a poster. Each test signs in
 * with a different phone number, so its sign-up rows in activity_applies belong to a user of its
 * own. AppTest.settle waits for asynchronous loads before checks are made on the views and on the
 * stub database.
 */
package com.jalvafen

import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.jalvafen.activity.ActionDetailActivity
import com.jalvafen.activity.HotActionActivity
import com.jalvafen.activity.MyActionActivity
import com.prinoza.baselibrary.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Area N: hot activities. */
@RunWith(RobolectricTestRunner::class)
class ActivityTest {

    @Before
    fun startServer() {
        // The value is thrown away; only the access runs before each test.
        AppTest.server
    }

    /**
     * Casts the list's adapter so tests can read data, itemCount and the click listener; a
     * RecyclerView holding another adapter type throws ClassCastException here.
     */
    private fun rows(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>)

    /** Clicks the adapter's row at position as the user's tap does. */
    private fun clickRow(rv: RecyclerView, position: Int) {
        val adapter = rows(rv)
        // Calls the listener straight away with the adapter, the RecyclerView as the clicked view
        // and the position, so no layout is needed; it throws if no listener has been set.
        adapter.onItemClickListener.onItemClick(adapter, rv, position)
    }

    /**
     * Returns the activity_applies rows that match both the event id and the user id; its size
     * shows whether a sign-up was stored once or not at all.
     */
    private fun applies(activityId: String, userId: String) =
            AppTest.server.db().where("activity_applies", "activity_id", activityId, "user_id", userId)

    /** N1 + N2: the event list opens an event; signing up is held by the server and shown on the button. */
    @Test
    fun browseEventsAndSignUp() {
        // Keeps this user's id from the sign-in result so the stored sign-up can be looked up
        // later.
        val uid = Db.s(AppTest.signIn("13900210001"), "user_id")
        val list = Robolectric.buildActivity(HotActionActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_view)
        // The list loads asynchronously, so this waits until the adapter holds at least three
        // events.
        assertTrue(AppTest.settle { rows(rv).itemCount >= 3 })
        val names = rows(rv).data.map { (it as com.jalvafen.data.entity.HotAction).activity_name }
        assertTrue(names.contains("孕妈瑜伽公开课"))
        // Taps the row at the event's position in the loaded data, so the order of the rows does
        // not matter.
        clickRow(rv, names.indexOf("孕妈瑜伽公开课"))
        // The detail screen is then built from this started intent, so it receives the same extras
        // the list put in.
        val intent = AppTest.nextStarted()!!
        assertEquals(ActionDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(ActionDetailActivity::class.java, intent).setup().get()
        val name = detail.findViewById<TextView>(R.id.tvName)
        assertTrue(AppTest.settle { name.text.toString() == "孕妈瑜伽公开课" })
        val commit = detail.findViewById<TextView>(R.id.tvCommit)
        // The selected state marks a signed-up event: it is false before the tap and true once the
        // server accepts.
        assertFalse(commit.isSelected)
        commit.performClick()
        assertTrue(AppTest.settle { commit.isSelected })
        assertEquals("已报名", commit.text.toString())
        // Exactly one row for event 1 and this user shows the tap reached the server once.
        assertEquals(1, applies("1", uid).size)
    }

    /** N3: my events list the event I signed up for. */
    @Test
    fun myEventsListSignUps() {
        val uid = Db.s(AppTest.signIn("13900210002"), "user_id")
        val detail = Robolectric.buildActivity(ActionDetailActivity::class.java,
                android.content.Intent().putExtra("id", "1")).setup().get()
        val commit = detail.findViewById<TextView>(R.id.tvCommit)
        // The result is ignored; this only waits for the event name to load before tapping.
        AppTest.settle { detail.findViewById<TextView>(R.id.tvName).text.isNotEmpty() }
        commit.performClick()
        assertTrue(AppTest.settle { applies("1", uid).isNotEmpty() })

        val mine = Robolectric.buildActivity(MyActionActivity::class.java).setup().get()
        val rv = mine.findViewById<RecyclerView>(R.id.mRecycler)
        // Waits until the list holds exactly one row, the sign-up made above.
        assertTrue(AppTest.settle { rows(rv).data.size == 1 })
        assertEquals("孕妈瑜伽公开课", (rows(rv).getItem(0) as com.jalvafen.data.entity.MyAction).activity_name)
        // a row shows its entry code, which staff scan to check me in
        rows(rv).onItemClickListener.onItemClick(rows(rv), rv, 0)
        // The code's text is JSON with type 10, the event id and the user id; for a user id of 42
        // it would read {"type":10,"id":"1","user_id":"42"}.
        assertEquals("""{"type":10,"id":"1","user_id":"$uid"}""", AppTest.servedQrText(mine.findViewById<SimpleDraweeView>(R.id.ivQrCode)))
    }

    /** Sign-up rules: a full event and an ended one are refused; a logged-out user is asked to log in. */
    @Test
    fun signUpRefusedWhenFullEndedOrLoggedOut() {
        // Logging out first sends the tap below down the logged-out branch, which shows an alert
        // dialog.
        LoginUtils.saveLoginStatus(false, "")
        val out = Robolectric.buildActivity(ActionDetailActivity::class.java,
                android.content.Intent().putExtra("id", "2")).setup().get()
        AppTest.settle { out.findViewById<TextView>(R.id.tvName).text.isNotEmpty() }
        out.findViewById<TextView>(R.id.tvCommit).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog != null && dialog.isShowing)

        // event 2 has two places
        for (phone in listOf("13900210003", "13900210004")) {
            // Each extra account is signed up for event 2 straight in the table. An insert is
            // skipped if that user already has a row or the event already holds two, so the loop
            // leaves at most two rows.
            val other = Accounts.create(AppTest.server, phone, "secret1", null, null, null)
            if (applies("2", other.get("user_id").asString).isEmpty() &&
                    AppTest.server.db().where("activity_applies", "activity_id", "2").size < 2) {
                AppTest.server.db().insert("activity_applies", "id", stubserver.Db.obj("user_id",
                        other.get("user_id").asString, "activity_id", "2", "add_time", 0, "is_check", 0))
            }
        }
        // For event 2 the phone is 1390021001 plus the id, which gives 13900210012, and event 3
        // gives 13900210013. Each fresh user taps sign-up and must see the matching toast. No row
        // may be stored, and the button must stay unselected.
        for ((id, refusal) in listOf("2" to "名额已满", "3" to "报名已截止")) {
            val uid = Db.s(AppTest.signIn("1390021001$id"), "user_id")
            val detail = Robolectric.buildActivity(ActionDetailActivity::class.java,
                    android.content.Intent().putExtra("id", id)).setup().get()
            AppTest.settle { detail.findViewById<TextView>(R.id.tvName).text.isNotEmpty() }
            detail.findViewById<TextView>(R.id.tvCommit).performClick()
            assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == refusal })
            assertTrue(applies(id, uid).isEmpty())
            assertFalse(detail.findViewById<TextView>(R.id.tvCommit).isSelected)
        }
    }

    /**
     * N2 poster: sharing an event shows its poster with a QR code of the event's share link; a
     * failed share (no platform here) is not counted, a finished one adds to the server's share count.
     */
    @Test
    fun shareEventQrPoster() {
        val uid = Db.s(AppTest.signIn("13900210005"), "user_id")
        val detail = Robolectric.buildActivity(ActionDetailActivity::class.java,
                android.content.Intent().putExtra("id", "1")).setup().get()
        assertTrue(AppTest.settle { detail.findViewById<TextView>(R.id.tvName).text.isNotEmpty() })
        detail.findViewById<android.view.View>(R.id.rlShare).performClick()
        // The share tap opens a PopupWindow whose content view is the poster.
        val poster = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        assertEquals("孕妈瑜伽公开课", poster.findViewById<TextView>(R.id.tvTitle).text.toString())
        val link = AppTest.qrText(poster.findViewById(R.id.ivCode))
        // The link doubles as the failure message, so a mismatch prints the whole QR text.
        assertTrue(link, link.contains("userid=$uid&product=1&type=8"))

        val event = AppTest.server.db().find("activities", "activity_id", 1)!!
        // share_num is read before the share and checked against the same row afterward.
        val shares = Db.i(event, "share_num")
        poster.findViewById<TextView>(R.id.tvWeChat).performClick()
        // The WeChat tap fails here, so the count must stay as it was.
        AppTest.settle()
        assertEquals(shares, Db.i(event, "share_num"))
        // Calling onResult with WEIXIN stands in for a finished share, and only this adds one.
        detail.onResult(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)
        assertTrue(AppTest.settle { Db.i(event, "share_num") == shares + 1 })

        // an event that could not be loaded has nothing to share: the tap does nothing
        val missing = Robolectric.buildActivity(ActionDetailActivity::class.java,
                android.content.Intent().putExtra("id", "999")).setup().get()
        AppTest.settle()
        missing.findViewById<android.view.View>(R.id.rlShare).performClick()
        // Event 999 cannot be loaded; the tap must not close the screen.
        assertFalse(missing.isFinishing)
    }
}
