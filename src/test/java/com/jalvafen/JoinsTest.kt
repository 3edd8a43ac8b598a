/*
 * Reaches screens and routes that no other area test exercises: unfollowing a diary, notices and
 * pushes that route into screens, a startup ad that picks a main tab, the pregnancy fragment and
 * comments on a family article. Tests seed the stub server's database directly, open screens with
 * Robolectric and follow each hop through AppTest.nextStarted. nextOf and drain consume that
 * started-activity queue, so the order of their calls decides which intents a later lookup still
 * sees. Lists are laid out at a fixed 1080×1920 so real row views can be tapped. Every test ends
 * with AppTest.destroyMains, so no main screen lasts into the next test.
 */
package com.jalvafen

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalvafen.activity.AdvActivity
import com.jalvafen.activity.BlossomShowRcActivity
import com.jalvafen.activity.FriendFamilyDetailActivity
import com.jalvafen.activity.HappySetActivity
import com.jalvafen.activity.MyAttentionActivity
import com.jalvafen.activity.SplashActivity
import com.jalvafen.activity.SystemNoticeActivity
import com.jalvafen.activity.WithdrawRecordDetailActivity
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.fragment.AttentionDiaryFragment
import com.jalvafen.fragment.BlossomYabaiFragment
import com.jalvafen.fragment.DoctorFragment
import com.jalvafen.fragment.HappyFragment
import com.jalvafen.push.MyNotificationService
import com.jalvafen.push.NotificationBroadcast
import kotlinx.android.synthetic.main.activity_adv.*
import org.junit.After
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
import stubserver.Accounts
import stubserver.Db

/** The joins mended in place (shared/joins.md A10-A21) that no area's tests reach. */
@RunWith(RobolectricTestRunner::class)
class JoinsTest {

    /**
     * Fetched from AppTest.server on each access, so seeds and checks use the same live database.
     */
    private val db get() = AppTest.server.db()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        AppTest.server
    }

    @After
    fun destroyMains() = AppTest.destroyMains()

    /**
     * Without an intent the screen gets a plain one aimed at its own class; setup drives it to
     * resumed.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /** The next screen started of the class, skipping others; null when none was. */
    private fun nextOf(cls: Class<*>): Intent? =
            generateSequence { AppTest.nextStarted() }.firstOrNull { it.component?.className == cls.name }

    /**
     * Empties the started-activity queue and returns what was in it, so later lookups only see
     * screens started after this call.
     */
    private fun drain() = generateSequence { AppTest.nextStarted() }.toList()

    private fun rows(recycler: RecyclerView) = recycler.adapter as BaseQuickAdapter<*, *>

    /**
     * Scrolling alone does not create view holders. The fixed measure and layout do, and the !!
     * throws if the position still has no holder.
     */
    private fun row(recycler: RecyclerView, position: Int): View {
        recycler.scrollToPosition(position)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The notice list's row with the title, once loaded, tapped. */
    private fun tapNotice(title: String) {
        // Opens a fresh notice list on each call, which loads its rows from the server.
        val notices = open(SystemNoticeActivity::class.java)
        val recycler = notices.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { rows(recycler).data.isNotEmpty() })
        // Rows are matched by their shown title. first throws if no row carries it, and each
        // candidate is laid out in turn.
        val i = (0 until rows(recycler).itemCount).first {
            row(recycler, it).findViewById<TextView>(R.id.mTvTitle)?.text?.toString() == title
        }
        row(recycler, i).performClick()
    }

    /** The intent a tap on the notification of the push (its "extra" object) sends. */
    private fun pushTap(extra: String): Intent {
        // The msg_id is built from the extra's hashCode, so different extras give different
        // message ids.
        val push = """{"msg_id":"m${extra.hashCode()}","display_type":"notification",""" +
                """"body":{"title":"通知","text":"有新消息","ticker":"通知"},"extra":$extra}"""
        // The push JSON reaches the notification service as the UmengMsg extra, and one start
        // command makes it post a notification.
        val service = Robolectric.buildService(MyNotificationService::class.java,
                Intent(app, MyNotificationService::class.java).putExtra("UmengMsg", push)).create().startCommand(0, 1).get()
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The last posted notification's content intent is unwrapped to the Intent it would send
        // when tapped.
        return shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
    }

    /** A10 (C9): the diary tab of my follows lists the diary; its cancel button unfollows it and the row goes. */
    @Test
    fun unfollowDiary() {
        val uid = Db.s(AppTest.signIn("13900270010"), "user_id")
        // The follow is seeded straight into the server table, so the list must show it without
        // any tap in the app.
        db.insert("collects_diary", "id", Db.obj("user_id", uid, "diary_id", "2", "add_time", db.time()))
        val attention = open(MyAttentionActivity::class.java)
        attention.findViewById<View>(R.id.mRbDiary).performClick()
        // single requires exactly one diary tab fragment after the radio button switches tabs.
        val tab = attention.supportFragmentManager.fragments.filterIsInstance<AttentionDiaryFragment>().single()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { rows(list).data.size == 1 })
        row(list, 0).findViewById<View>(R.id.mCancel).performClick()
        assertTrue(AppTest.settle { rows(list).data.isEmpty() })
        // The unfollow must remove the server row too, not only the list entry.
        assertTrue(db.where("collects_diary", "user_id", uid).isEmpty())
    }

    /** A11 (Q2/P22): notice 122 opens the show screen on the show it names. */
    @Test
    fun notice122OpensItsShow() {
        val uid = Db.s(AppTest.signIn("13900270011"), "user_id")
        // Index 1 picks the second seeded show, so the target is not simply the first one.
        val show = db.table("shows")[1]
        // The message names the show's id and 122 as its last argument, the notice number the test
        // names.
        Accounts.message(db, uid, "你的视频上热门了", "快去看看", 1, Db.s(show, "id"), 122)
        tapNotice("你的视频上热门了")
        val intent = nextOf(BlossomShowRcActivity::class.java)!!
        val screen = Robolectric.buildActivity(BlossomShowRcActivity::class.java, intent).setup()
        val feed = screen.get().findViewById<RecyclerView>(R.id.mRecycler)
        // The feed must narrow to exactly the one named show.
        assertTrue(AppTest.settle { feed.adapter!!.itemCount == 1 })
        assertEquals(Db.s(show, "title"), row(feed, 0).findViewById<TextView>(R.id.mTvShowTitle).text.toString())
        // left, so that it takes no later test's upload
        screen.pause().stop().destroy()
    }

    /** A12 (Q4): a push tapped while the app is not running goes through splash and ad to its target. */
    @Test
    fun pushTapOnColdStartReachesTarget() {
        AppTest.signIn("13900270012")
        // Only the push's JSON extra differs from other pushes; the target's extras are checked
        // against fixed values below.
        val tap = pushTap("""{"type":"105","id":"425"}""")
        // The only running process listed carries the ":channel" suffix, so the app's own process
        // does not appear to be running.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(
                ActivityManager.RunningAppProcessInfo().apply { processName = app.packageName + ":channel" }))
        NotificationBroadcast().onReceive(app, tap)
        val launch = AppTest.nextStarted()!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // peek waits for splash to start its next screen without taking it from the queue; nextOf
        // takes it next.
        assertTrue(AppTest.settle { shadowOf(app).peekNextStartedActivity() != null })
        val adv = open(AdvActivity::class.java, nextOf(AdvActivity::class.java))
        // tv_jump comes from the synthetic import of the ad layout and must become visible before
        // it can be tapped.
        assertTrue(AppTest.settle { adv.tv_jump.visibility == View.VISIBLE })
        adv.tv_jump.performClick()
        // The main screen is built from the intent the ad's skip queued, and it must in turn start
        // the push's target.
        AppTest.main(nextOf(MainActivity::class.java)!!)
        val target = nextOf(WithdrawRecordDetailActivity::class.java)!!
        assertEquals("42", target.getStringExtra("id"))
        assertEquals(5, target.getIntExtra("type", 0))
    }

    /**
     * A13 (Q2/Q4): notice and push 140 open the main screen on its third tab, not the notice list;
     * a cold-start type the main screen doesn't route still falls back to the notice list.
     */
    @Test
    fun home140OpensTabOthersFallBack() {
        val uid = Db.s(AppTest.signIn("13900270013"), "user_id")
        Accounts.message(db, uid, "首页有新内容", "去首页看看", 1, "", 140)
        tapNotice("首页有新内容")
        val intent = nextOf(MainActivity::class.java)!!
        // Anything else the notice tap started is thrown away before the main screen opens.
        drain()
        val main = AppTest.main(intent)
        AppTest.settle()
        // Drains what the main screen itself started; none of it may be the notice list.
        assertFalse(drain().any { it.component?.className == SystemNoticeActivity::class.java.name })
        assertTrue(main.findViewById<View>(R.id.tv_doctor).isSelected)
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<BlossomYabaiFragment>().single().isVisible)

        NotificationBroadcast().onReceive(app, pushTap("""{"type":"140","id":""}"""))
        // Exactly one intent started by the push tap carries extras, and it must be aimed at the
        // main screen.
        val pushed = drain().single { it.extras != null }
        assertEquals(MainActivity::class.java.name, pushed.component?.className)
        // The push must build the same set of extras keys as the notice tap, so the main screen
        // routes both alike.
        assertEquals(intent.extras!!.keySet(), pushed.extras!!.keySet())
        // The id extra arrives as an int here, read with getIntExtra.
        assertEquals(2, pushed.getIntExtra("id", 0))

        // Type "122" with string extras, started straight into the main screen, must still open
        // the notice list.
        AppTest.main(Intent(app, MainActivity::class.java).putExtra("type", "122").putExtra("id", "3"))
        assertTrue(nextOf(SystemNoticeActivity::class.java) != null)
    }

    /** A14 (A2): tapping a startup ad that points at a tab opens the main screen on that tab. */
    @Test
    fun startupAdOpensTab() {
        val ad = db.table("startup_ads")[0]
        // The server's own ad row is changed in place, so its previous element is saved first.
        val old = ad.get("type_id")
        ad.addProperty("type_id", 2)
        try {
            val adv = open(AdvActivity::class.java)
            assertTrue(AppTest.settle { rows(adv.mRecycler).data.isNotEmpty() })
            // Tapping the first ad row, the edited one, must start the main screen.
            row(adv.mRecycler, 0).performClick()
            val main = AppTest.main(nextOf(MainActivity::class.java)!!)
            AppTest.settle()
            assertTrue(main.findViewById<View>(R.id.tv_market).isSelected)
            assertTrue(main.supportFragmentManager.fragments.filterIsInstance<DoctorFragment>().single().isVisible)
        } finally {
            // add replaces the type_id member, putting the saved element back for later tests.
            ad.add("type_id", old)
        }
    }

    /**
     * A19: the pregnancy page (no tab hosts it) lists diaries whose follow button follows the author,
     * and its settings button opens the due-date screen for result, whose answer it shows.
     */
    @Test
    fun pregnancyPageDiariesAndDueDate() {
        AppTest.signIn("13900270019")
        // The diary's author is a second account, so the follow goes to someone other than the
        // signed-in reader.
        val author = Accounts.create(AppTest.server, "13900270119", "secret1", null, null, null)
        val diary = db.insert("diaries", "diary_id", Db.obj("user_id", Db.s(author, "user_id"), "content", "孕28周，宝宝踢得好有力",
                "image", Db.array(listOf<String>()), "is_private", 0, "publish_type", "1", "add_time", db.time(),
                "add_date", "2026-12-18 10:00:00"))
        // A bare FragmentActivity hosts the fragment. commitNow attaches it synchronously, so
        // requireView works on the next line.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = HappyFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = page.requireView()
        AppTest.settle()
        root.findViewById<View>(R.id.mRbTwo).performClick()
        val list = root.findViewById<RecyclerView>(R.id.rvDiaView)
        // Gives -1 until the seeded diary is loaded, which is what the wait below tests for.
        fun mine() = rows(list).data.indexOfFirst { (it as HappyDiary).diary_id == Db.i(diary, "diary_id") }
        assertTrue(AppTest.settle { mine() >= 0 })
        val item = row(list, mine())
        assertEquals("孕28周，宝宝踢得好有力", item.findViewById<TextView>(R.id.tv_content).text.toString())
        item.findViewById<View>(R.id.tv_guanzhu).performClick()
        // The follow row keys on focus_user_id equal to the author's user_id.
        assertTrue(AppTest.settle { db.where("follows_user", "focus_user_id", Db.s(author, "user_id")).size == 1 })

        AppTest.settle()
        // Clears the queue so the next started-for-result entry is the settings screen.
        drain()
        root.findViewById<View>(R.id.ivSet).performClick()
        val set = shadowOf(host).nextStartedActivityForResult
        assertEquals(HappySetActivity::class.java.name, set.intent.component?.className)
        // A request started from a fragment carries extra bits above the low 16 in the support
        // library, so only the low 16 bits are compared with 1001.
        assertEquals(1001, set.requestCode and 0xffff)
        // The result is delivered with code 1002 and a due_date extra, and the fragment must show
        // that text unchanged.
        shadowOf(host).receiveResult(set.intent, 1002, Intent().putExtra("due_date", "2027年03月01日"))
        assertEquals("2027年03月01日", root.findViewById<TextView>(R.id.tv_time).text.toString())
    }

    /** A21 (M7): a comment on the family article reaches the server, clears the box and shows in the reloaded list, as does the next. */
    @Test
    fun commentOnFamilyArticle() {
        val uid = Db.s(AppTest.signIn("13900270021"), "user_id")
        // The article is inserted with zero counts and no images, so its comment list starts
        // empty.
        val article = db.insert("articles", "article_id", Db.obj("cate_id", 99, "title", "亲友如何照顾产妇",
                "description", "", "detail", "<p>多陪伴，少打扰。</p>", "image", Db.array(listOf<String>()), "video_url", "",
                "is_video", 0, "publish_date", "2020-01-01", "publish_time", "2020-01-01 08:00", "add_date", "2020-01-01",
                "read_num", 0, "like_num", 0, "comment_num", 0, "collect_num", 0, "hospital_area_id", "0"))
        val screen = open(FriendFamilyDetailActivity::class.java, Intent(app, FriendFamilyDetailActivity::class.java)
                .putExtra("id", Db.s(article, "article_id")))
        assertTrue(AppTest.settle { screen.findViewById<TextView>(R.id.tv_title).text.toString() == "亲友如何照顾产妇" })
        val box = screen.findViewById<EditText>(R.id.ed_comment)
        val list = screen.findViewById<RecyclerView>(R.id.rv_view)
        assertEquals(0, rows(list).data.size)
        box.requestFocus()
        box.setText("学到了")
        screen.findViewById<View>(R.id.tv_commit).performClick()
        assertTrue(AppTest.settle { rows(list).data.size == 1 })
        assertEquals(1, db.where("article_comments", "article_id", Db.s(article, "article_id"), "user_id", uid,
                "content", "学到了").size)
        // The box must be empty once the comment is listed, ready for the next one.
        assertEquals("", box.text.toString())
        // Row 0 must show the posted text, so the reload must list it with the server's data.
        assertEquals("学到了", row(list, 0).findViewById<TextView>(R.id.tv_content).text.toString())
        // a second comment is listed with the first
        box.requestFocus()
        box.setText("很贴心")
        screen.findViewById<View>(R.id.tv_commit).performClick()
        assertTrue(AppTest.settle { rows(list).data.size == 2 })
    }
}
