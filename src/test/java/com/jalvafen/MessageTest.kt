/*
 * Drives the message, notice, push and IM screens of the app under Robolectric against the stub
 * server's database, one scenario per test. Each test signs in or seeds rows through AppTest and
 * Accounts, opens a real activity with open, waits for asynchronous loads with AppTest.settle, and
 * then checks either the rendered rows or the next intent the app started. The list helpers row
 * and rowTitled force a layout so that RecyclerView rows exist before they are read or clicked.
 * Intents are taken in the order they were started, so each test pops exactly the ones its clicks
 * produced.
 */
package com.jalvafen

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import cn.kuaishang.kssdk.KSChatActivity
import com.google.gson.JsonObject
import com.jalvafen.activity.BillDetailActivity
import com.jalvafen.activity.BrushResultNoticeActivity
import com.jalvafen.activity.InviteFriendActivity
import com.jalvafen.activity.MessageActivity
import com.jalvafen.activity.QRCodeScanActivity
import com.jalvafen.activity.ReportNoticeActivity
import com.jalvafen.activity.SystemNoticeActivity
import com.jalvafen.activity.WalletActivity
import com.jalvafen.activity.WithdrawRecordDetailActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.im.activity.GroupInfoActivity
import com.jalvafen.im.activity.SelectFriendActivity
import com.jalvafen.push.MyNotificationService
import com.jalvafen.push.NotificationBroadcast
import com.prinoza.baselibrary.utils.LoginUtils
import kotlinx.android.synthetic.main.activity_invite_friend.*
import kotlinx.android.synthetic.main.activity_message.*
import kotlinx.android.synthetic.main.activity_qrcode_scan.mQRCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** Area Q: messages, notices, customer service, push and IM. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {

    /**
     * A getter rather than a stored value, so each access reads the database of the current
     * AppTest.server.
     */
    private val db get() = AppTest.server.db()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume, so views and any first loads
     * have begun when it returns; with no intent given, a bare intent for the class itself is
     * used.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /**
     * A RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at a fixed 1080×1920 before the holder is looked up; the !! fails the test if that position
     * was not bound.
     */
    private fun row(recycler: RecyclerView, position: Int): View {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The row whose title is the text, once the list has loaded it. */
    private fun rowTitled(recycler: RecyclerView, title: String): View? {
        // A missing adapter counts as an empty list, so the loop is skipped and null is returned.
        val count = recycler.adapter?.itemCount ?: 0
        for (i in 0 until count) {
            // Each call lays the list out again, which is cheap here and keeps every position
            // fresh after data changes.
            val v = row(recycler, i)
            // Rows without an mTvTitle view yield null text and simply do not match; the first row
            // whose title matches is returned.
            if (v.findViewById<TextView>(R.id.mTvTitle)?.text?.toString() == title) return v
        }
        return null
    }

    /** Q1 and Q3: the message centre opens the system notices, the brushing reports and the service chat. */
    @Test
    fun messageCentreEntries() {
        val centre = open(MessageActivity::class.java)
        // Each click must be followed by exactly one nextStarted, so the three checks see the
        // three intents in the order the entries were tapped.
        centre.mSystem.performClick()
        assertEquals(SystemNoticeActivity::class.java.name, AppTest.nextStarted()?.component?.className)
        centre.mTvReport.performClick()
        assertEquals(BrushResultNoticeActivity::class.java.name, AppTest.nextStarted()?.component?.className)
        centre.mTvService.performClick()
        val chat = AppTest.nextStarted()!!
        assertEquals(KSChatActivity::class.java.name, chat.component?.className)
        // Resolving the chat intent against the package manager proves the chat activity is
        // declared in the manifest, not just named in the intent.
        assertNotNull(app.packageManager.resolveActivity(chat, 0))
    }

    /** Q2: the system notices list my message; tapping it opens the withdrawal record it names. */
    @Test
    fun systemNoticeJumpsToTarget() {
        val user = AppTest.signIn("13900060002")
        // The message for the signed-in user carries "42" as its target id, which the click below
        // must pass on as the "id" extra.
        Accounts.message(db, Db.s(user, "user_id"), "提现申请已提交", "您申请提现5.00元，正在审核中", 1, "42", 105)
        // A message for user "1" is seeded only to prove the list is filtered to the signed-in
        // user.
        Accounts.message(db, "1", "别人的消息", "不该看到", 1, "1", 100)
        val notices = open(SystemNoticeActivity::class.java)
        val recycler = notices.findViewById<RecyclerView>(R.id.mRecycler)
        // settle polls until the asynchronously loaded row appears, and the test fails if it never
        // does.
        assertTrue(AppTest.settle { rowTitled(recycler, "提现申请已提交") != null })
        assertEquals(null, rowTitled(recycler, "别人的消息"))

        rowTitled(recycler, "提现申请已提交")!!.performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(WithdrawRecordDetailActivity::class.java.name, intent.component?.className)
        assertEquals("42", intent.getStringExtra("id"))
    }

    /** Q4: a push becomes a notification; tapping it opens the main screen and, on top, the bill entry. */
    @Test
    fun pushNotificationOpensTarget() {
        // The push body is split over two raw strings so its quotes need no escaping; its extra
        // block carries the target type and id "7" that must reach the bill screen.
        val push = """{"msg_id":"m1","display_type":"notification",""" +
                """"body":{"title":"账单通知","text":"您有一笔收入","ticker":"账单通知"},"extra":{"type":"100","id":"7"}}"""
        // The payload goes in as the "UmengMsg" extra and startCommand delivers it, which should
        // post exactly one notification.
        val service = Robolectric.buildService(MyNotificationService::class.java,
                Intent(app, MyNotificationService::class.java).putExtra("UmengMsg", push)).create().startCommand(0, 1).get()
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // The saved intent of the notification's pending intent is what a tap would send, so it is
        // handed straight to the broadcast receiver.
        val click = shadowOf(notification.contentIntent).savedIntent

        NotificationBroadcast().onReceive(app, click)
        // Two pops are taken because the tap opens two screens; listOfNotNull drops a missing one,
        // so a single start makes the set comparison fail.
        val started = listOfNotNull(AppTest.nextStarted(), AppTest.nextStarted())
        // The two class names are compared as a set, so the order in which the main screen and the
        // bill screen were started does not matter.
        assertEquals(setOf(MainActivity::class.java.name, BillDetailActivity::class.java.name),
                started.map { it.component?.className }.toSet())
        assertEquals("7", started.first { it.component?.className == BillDetailActivity::class.java.name }.getStringExtra("id"))
    }

    /** Q5: the personal message list (no entry in the app) shows my messages and opens the bill they name. */
    @Test
    fun personalMessageList() {
        val user = AppTest.signIn("13900060005")
        // The "9" target id is what the row's click must pass to the bill detail screen.
        Accounts.message(db, Db.s(user, "user_id"), "收入到账", "您有一笔收入", 1, "9", 100)
        val report = open(ReportNoticeActivity::class.java)
        val recycler = report.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { rowTitled(recycler, "收入到账") != null })
        rowTitled(recycler, "收入到账")!!.performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(BillDetailActivity::class.java.name, intent.component?.className)
        assertEquals("9", intent.getStringExtra("id"))
    }

    /** Q6: the group invite lists the IM users, who are the users registered on the server, by name; 邀请 shares the group's card. */
    @Test
    fun groupInviteListsImUsers() {
        AppTest.signIn("13900170006")
        // The group id is put as a Long extra, so the screen must read it with the matching type.
        val picker = open(SelectFriendActivity::class.java, Intent(app, SelectFriendActivity::class.java).putExtra("add_friend_group_id", 10001L))
        // The ListView sits at a fixed place in the picker's layout, the first child of its second
        // child; changing that layout breaks this lookup.
        val list = (picker.findViewById<ViewGroup>(R.id.select_friend_view).getChildAt(1) as ViewGroup).getChildAt(0) as ListView
        // The expected count is every row of the stub users table, so adding a seed user changes
        // it too.
        assertTrue(AppTest.settle { list.adapter.count == db.table("users").size })
        val names = (0 until list.adapter.count).map {
            ((list.adapter.getView(it, null, list) as ViewGroup).getChildAt(1) as TextView).text.toString() }
        // The names list is passed as the assertion message so a failure shows what the picker
        // actually listed.
        assertTrue(names.toString(), names.containsAll(listOf("用户0006", "喜得小编")))
        // Settling once more lets pending work on the group finish before the share card is
        // requested.
        AppTest.settle()
        picker.findViewById<View>(R.id.tvCreate).performClick()
        // The card is shown in a popup window, and latestPopupWindow!! fails if none was shown.
        val card = shadowOf(app).latestPopupWindow!!.contentView
        assertEquals("晨星刷牙打卡群", card.findViewById<TextView>(R.id.tvGroupName).text.toString())
    }

    /** Q7: inviting a phone number into the group is recorded and the SMS composer opens; none chosen is caught. */
    @Test
    fun inviteContactBySms() {
        val user = AppTest.signIn("13900060007")
        // Clearing the cached base info and opening the wallet makes the app fetch the profile
        // again, and the invite screen is only opened once subUser has been filled in.
        GlobalBaseInfo.baseInfo = null
        Robolectric.buildActivity(WalletActivity::class.java).setup()
        assertTrue(AppTest.settle { GlobalBaseInfo.subUser != null })
        val invite = open(InviteFriendActivity::class.java, Intent(app, InviteFriendActivity::class.java)
                .putExtra("groupId", 3003L).putExtra("msg", "来加入我的刷牙群"))
        // With both number fields empty the click must only raise a toast and start nothing.
        invite.lytCreate.performClick()
        assertEquals("请选择邀请的好友", ShadowToast.getTextOfLatestToast())

        invite.etMobile1.setText("13755556666")
        invite.lytCreate.performClick()
        // The screen finishes only after the invite is recorded, so waiting for isFinishing also
        // waits for the server write.
        assertTrue(AppTest.settle { invite.isFinishing })
        // single() also proves that one click stored exactly one invite row for this user.
        val sent = db.where("sms_invites", "user_id", Db.s(user, "user_id")).single()
        assertEquals("13755556666", Db.s(sent, "mobile"))
        // The Long group extra 3003 is stored as the string "3003".
        assertEquals("3003", Db.s(sent, "group_id"))
        val sms = AppTest.nextStarted()!!
        // The composer intent uses ACTION_SENDTO with an smsto: URI and puts the message text in
        // the sms_body extra.
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:13755556666", sms.dataString)
        assertEquals("来加入我的刷牙群", sms.getStringExtra("sms_body"))
        assertFalse(db.where("sms_invites", "user_id", Db.s(user, "user_id")).isEmpty())

        // a number in the second field alone is sent as it is
        val second = open(InviteFriendActivity::class.java, Intent(app, InviteFriendActivity::class.java)
                .putExtra("groupId", 3003L).putExtra("msg", "来加入我的刷牙群"))
        second.etMobile2.setText("13755557777")
        second.lytCreate.performClick()
        assertTrue(AppTest.settle { second.isFinishing })
        // Exactly one invite row for the second number shows a number typed only in the second
        // field is recorded on its own.
        assertEquals(1, db.where("sms_invites", "mobile", "13755557777").size)
    }

    /** Q8: scanning a group's QR code opens the group screen with the group's name; it says when the IM service doesn't know the group. */
    @Test
    fun scanGroupQrOpensGroup() {
        AppTest.signIn("13900060008")
        val scan = open(QRCodeScanActivity::class.java)
        // scanText feeds the decoder result directly, as a JSON text with type 1000 and group id
        // 10001, the same id the IM stub knows.
        scan.mQRCodeView.scanText("""{"type":1000,"id":10001}""")
        assertTrue(AppTest.settle { scan.isFinishing })
        val intent = AppTest.nextStarted()!!
        assertEquals(GroupInfoActivity::class.java.name, intent.component?.className)
        // The intent the scanner started is reused unchanged, so the group screen receives
        // whatever extras the scan put in it.
        val group = open(GroupInfoActivity::class.java, intent)
        assertTrue(AppTest.settle { group.findViewById<TextView>(R.id.tvGroupInfoName).text.toString() == "晨星刷牙打卡群" })
        // Group 3003 exists in the app's own data but not on the IM side, so the status line must
        // report that the group was not found.
        val unknown = open(GroupInfoActivity::class.java, Intent(app, GroupInfoActivity::class.java).putExtra("groupId", 3003L))
        assertTrue(AppTest.settle { unknown.findViewById<TextView>(R.id.tvGroupInfoStatus).text.toString() == "未找到该群组" })
    }
}
