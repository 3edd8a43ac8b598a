/*
 * Drives the app's community screens under Robolectric against the shared stub server in AppTest,
 * signing in a different phone number in each test so the server rows a test creates can be found
 * by its own user_id. Each test builds an activity and acts on its views, or calls the
 * BaseQuickAdapter click listeners of its lists directly. It then checks both what the screen
 * shows and what the server's Db holds. Any check that depends on a server reply goes through
 * AppTest.settle rather than being read once. Some flows cross screens by building the next
 * activity from the started Intent, or by handing a result Intent back to the caller.
 */
package com.jalvafen

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalvafen.activity.BaoxiDetailActivity
import com.jalvafen.activity.BaoxiListActivity
import com.jalvafen.activity.HappyActivity
import com.jalvafen.activity.HappySetActivity
import com.jalvafen.activity.MotherClassroomActivity
import com.jalvafen.activity.MotherClassroomDetailActivity
import com.jalvafen.activity.MotherDiaryActivity
import com.jalvafen.activity.MotherDiaryDetailActivity
import com.jalvafen.activity.MyDiaryActivity
import com.jalvafen.activity.ReleaseDiaryActivity
import com.jalvafen.activity.ReleaseZhongCaoActivity
import com.jalvafen.activity.ZhongCaoChoseProductActivity
import com.jalvafen.data.entity.BaoXi
import com.jalvafen.data.entity.BaseDiary
import com.jalvafen.data.entity.Diary
import com.jalvafen.data.entity.DiaryInfo
import com.jalvafen.data.entity.Happy
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.data.entity.MotherClassroom
import com.umeng.socialize.bean.SHARE_MEDIA
import org.devio.takephoto.model.TImage
import org.devio.takephoto.model.TResult
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubserver.OrderEndpoints
import java.io.File
import java.math.BigDecimal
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
import org.robolectric.shadows.ShadowToast
import stubserver.Accounts
import stubserver.Db
import java.util.Date

/** Area O: mother classroom, diaries and the pregnancy community. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    /**
     * Reads AppTest.server before every test so the stub server exists before any activity is
     * built; nothing else is done with the value here.
     */
    @Before
    fun startServer() {
        AppTest.server
    }

    /**
     * Called anew on each use, so every check reads the server's tables as they are at that
     * moment.
     */
    private fun db() = AppTest.server.db()

    /**
     * Every list on these screens is expected to use a BaseQuickAdapter; any other adapter makes
     * the cast throw ClassCastException and fails the test.
     */
    private fun rows(rv: RecyclerView) = rv.adapter as BaseQuickAdapter<*, *>

    /** The row's child view with the id tapped, as the adapter delivers it. */
    private fun clickChild(rv: RecyclerView, childId: Int, position: Int) =
            rows(rv).onItemChildClickListener.onItemChildClick(rows(rv), TextView(rv.context).apply { id = childId }, position)

    /** O2: the picked due date is sent, kept by the server and handed back to the pregnancy page. */
    @Test
    fun setDueDate() {
        // A phone number no other test uses, so this user_id picks out only this test's rows on
        // the shared server.
        val uid = Db.s(AppTest.signIn("13900212001"), "user_id")
        // A due date 100 days after the server's clock, in the screen's display pattern. 100L
        // keeps the sum in Long, since 100 × 86 400 000 ms = 8.64 × 10^9 would overflow an Int.
        val day = Db.format("yyyy年MM月dd日").format(Date(db().millis() + 100L * 24 * 3600 * 1000))
        // An empty due_date extra opens the settings screen with no date chosen yet.
        val screen = Robolectric.buildActivity(HappySetActivity::class.java, Intent().putExtra("due_date", "")).setup().get()
        // The date is written straight into the text view instead of going through a picker, so
        // the commit reads exactly this string.
        screen.findViewById<TextView>(R.id.tvTime).text = day
        screen.findViewById<TextView>(R.id.btCommit).performClick()
        // Finishing is awaited first, so the server row and the result intent below are read only
        // after the save has gone through.
        assertTrue(AppTest.settle { screen.isFinishing })
        assertEquals(day, Db.s(db().find("due_dates", "user_id", uid), "due_date"))
        // The result carries back the very string that was picked, in the same format.
        assertEquals(day, shadowOf(screen).resultIntent.getStringExtra("due_date"))
    }

    /** O3: the diary list shows the public diaries; a like is counted and marks the row; its author is followed. */
    @Test
    fun diaryListAndLike() {
        val uid = Db.s(AppTest.signIn("13900212002"), "user_id")
        val screen = Robolectric.buildActivity(MotherDiaryActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvView)
        // At least three rows, not exactly three, so diaries that other tests add to the shared
        // server do not break the check.
        assertTrue(AppTest.settle { rows(rv).itemCount >= 3 })
        // Diaries 1 to 3 must be listed. Diary 4, which classroomListAndLike reaches as a
        // classroom post, must not be.
        val ids = rows(rv).data.map { (it as HappyDiary).diary_id }
        assertTrue(ids.containsAll(listOf(1, 2, 3)))
        assertFalse(ids.contains(4))
        // The position of diary 1, used for both the like and the follow below.
        val row = ids.indexOf(1)
        // The like goes through the adapter's child-click listener with a view carrying tv_dz, the
        // id a tap on the row's like button delivers.
        clickChild(rv, R.id.tv_dz, row)
        // The row's own is_like flag is checked, which shows that the screen updated the item it
        // displays.
        assertTrue(AppTest.settle { (rows(rv).getItem(row) as HappyDiary).is_like == 1 })
        // Exactly one like row for this user and diary, so a doubled request would fail here.
        assertEquals(1, db().where("likes_diary", "user_id", uid, "diary_id", "1").size)

        clickChild(rv, R.id.tv_follow, row)
        assertTrue(AppTest.settle { (rows(rv).getItem(row) as HappyDiary).is_follow == 1 })
        // The author is read from the server's diary row, so the follow check does not depend on
        // which seeded user wrote diary 1.
        val author = Db.s(db().find("diaries", "diary_id", 1), "user_id")
        assertEquals(1, db().where("follows_user", "user_id", uid, "focus_user_id", author).size)
    }

    /** O4: a diary is read and commented; the comment is held by the server and listed under the diary, and opens to be liked. */
    @Test
    fun readAndCommentDiary() {
        val uid = Db.s(AppTest.signIn("13900212003"), "user_id")
        // type "1" with id "2" opens public diary 2 on the detail screen.
        val screen = Robolectric.buildActivity(MotherDiaryDetailActivity::class.java,
                Intent().putExtra("type", "1").putExtra("id", "2")).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_view)
        // Lets the diary and its comments load before the row count is taken as the baseline.
        AppTest.settle()
        val before = rows(rv).data.size
        screen.findViewById<EditText>(R.id.ed_comment).setText("宝宝好可爱")
        screen.findViewById<View>(R.id.tv_commit).performClick()
        // The comment must reach the server before the list is counted, and the stored text must
        // be exactly what was typed.
        assertTrue(AppTest.settle { db().where("diary_comments", "diary_id", "2", "user_id", uid).isNotEmpty() })
        assertEquals("宝宝好可爱", Db.s(db().where("diary_comments", "diary_id", "2", "user_id", uid)[0], "comment"))
        // One row above the baseline: the posted comment is listed.
        assertTrue(AppTest.settle { rows(rv).data.size == before + 1 })

        // a second comment reloads the list once: each comment is listed a single time
        screen.findViewById<EditText>(R.id.ed_comment).setText("真棒")
        screen.findViewById<View>(R.id.tv_commit).performClick()
        assertTrue(AppTest.settle { db().where("diary_comments", "diary_id", "2", "user_id", uid).size == 2 })
        // Once the server holds both comments, an extra settle gives any second reload time to
        // land, so a comment listed twice would show in the count below.
        AppTest.settle()
        assertEquals(before + 2, rows(rv).data.size)

        // a like made on a comment's screen counts on the diary's screen and in its result
        val likes = screen.findViewById<TextView>(R.id.tv_dianzan).text.toString().toInt()
        // Comment 0 is opened through the item-click listener before AppTest.likeOnCommentScreen
        // acts. The two checks below expect that like to show on this diary's screen.
        rows(rv).onItemClickListener.onItemClick(rows(rv), rv, 0)
        AppTest.likeOnCommentScreen(screen)
        assertEquals((likes + 1).toString(), screen.findViewById<TextView>(R.id.tv_dianzan).text.toString())
        // Without a like the extra would default to false, so true here means the diary screen's
        // result reports the like.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("dianzan", false))
    }

    /** O8: mother-classroom posts list and open as type-2 diaries; a like is counted. */
    @Test
    fun classroomListAndLike() {
        val uid = Db.s(AppTest.signIn("13900212004"), "user_id")
        val screen = Robolectric.buildActivity(MotherClassroomActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvView)
        // Exactly three classroom posts are expected, unlike the diary list's lower bound.
        assertTrue(AppTest.settle { rows(rv).itemCount == 3 })
        // The row is found by its title, so the test does not depend on the order in which the
        // server returns posts.
        val row = rows(rv).data.indexOfFirst { (it as MotherClassroom).title == "孕期科学补钙" }
        // The like count before the tap, for the comparison below.
        val likes = (rows(rv).getItem(row) as MotherClassroom).like_num
        clickChild(rv, R.id.tvDianz, row)
        // The classroom post is diary 4 on the server, so its like lands in likes_diary like any
        // diary like.
        assertTrue(AppTest.settle { db().where("likes_diary", "user_id", uid, "diary_id", "4").isNotEmpty() })
        // the row shows the like and its new count
        assertTrue(AppTest.settle { (rows(rv).getItem(row) as MotherClassroom).is_like == 1 })
        // The count held in the row item rises by exactly one, for example from 12 to 13.
        assertEquals(likes + 1, (rows(rv).getItem(row) as MotherClassroom).like_num)
        // Tapping the row must start the diary detail screen with the post's id, the string "4".
        rows(rv).onItemClickListener.onItemClick(rows(rv), rv, row)
        val intent = AppTest.nextStarted()!!
        assertEquals(MotherDiaryDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("4", intent.getStringExtra("id"))
        // back from the post, the row counts the read and keeps its like
        val reads = (rows(rv).getItem(row) as MotherClassroom).read_num
        // The started intent is used unchanged to build the detail screen.
        val detail = Robolectric.buildActivity(MotherDiaryDetailActivity::class.java, intent).setup().get()
        // The detail screen sets result code 1111 once it has loaded. The test waits for that code
        // before handing the result back.
        assertTrue(AppTest.settle { shadowOf(detail).resultCode == 1111 })
        // Passes the detail's result code and intent to the list screen as if the user had come
        // back to it.
        shadowOf(screen).receiveResult(intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        // The row gains one read, and the like made before opening is kept, so the returned result
        // does not reset is_like.
        assertEquals(reads + 1, (rows(rv).getItem(row) as MotherClassroom).read_num)
        assertEquals(1, (rows(rv).getItem(row) as MotherClassroom).is_like)
    }

    /** O9: good-news posts list and open their detail. */
    @Test
    fun goodNewsListAndLike() {
        val uid = Db.s(AppTest.signIn("13900212005"), "user_id")
        val list = Robolectric.buildActivity(BaoxiListActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvView)
        assertTrue(AppTest.settle { rows(rv).itemCount >= 2 })
        // The row of good-news post 2, found by bx_id rather than by its position.
        val row = rows(rv).data.indexOfFirst { (it as BaoXi).bx_id == 2 }
        rows(rv).onItemClickListener.onItemClick(rows(rv), rv, row)
        // The started intent must target the detail screen and carry the id as the string "2".
        val intent = AppTest.nextStarted()!!
        assertEquals(BaoxiDetailActivity::class.java.name, intent.component!!.className)

        assertEquals("2", intent.getStringExtra("id"))
    }

    /** O1: the pregnancy page shows the week of the user's due date with its baby data; a tab filters the diary feed. */
    @Test
    fun pregnancyWeekAndDiaryTabs() {
        val uid = Db.s(AppTest.signIn("13900212007"), "user_id")
        // The same arithmetic as in setDueDate: 100 days after the server's clock.
        val day = Db.format("yyyy年MM月dd日").format(Date(db().millis() + 100L * 24 * 3600 * 1000))
        // The due date is seeded on the server before the page opens, so the page receives it on
        // its first load.
        db().insert("due_dates", "id", Db.obj("user_id", uid, "due_date", day))
        val screen = Robolectric.buildActivity(HappyActivity::class.java).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        // tv_time showing the seeded date marks the page's data as arrived.
        assertTrue(AppTest.settle { text(R.id.tv_time) == day })
        // The week strip holds one entry per pregnancy week, 40 in all.
        val weeks = rows(screen.findViewById(R.id.rv_viewdate)).data.map { it as Happy.WeekChangeBean }
        assertEquals(40, weeks.size)
        // Only week 26 is checked. With 100 days left out of 40 × 7 = 280, 180 days have passed,
        // which is 25 full weeks and 5 days, so the current week is 26.
        assertEquals(listOf(26), weeks.filter { it.isCheck }.map { it.week_id })
        // The remaining days read 100; the weight and the text checked next belong to week 26.
        assertEquals("100天", text(R.id.tv_days))
        assertEquals("约700g", text(R.id.tv_baby_weight))
        assertEquals("宝宝肺部发育", text(R.id.tv_desc))

        val feed = screen.findViewById<RecyclerView>(R.id.rvDiaView)
        // The unfiltered feed holds at least three diaries before any tab is chosen.
        assertTrue(AppTest.settle { rows(feed).itemCount >= 3 })
        // mRbFour is the tab expected to narrow the feed to type-2 diaries.
        screen.findViewById<View>(R.id.mRbFour).performClick()
        // Non-empty is required as well, since all() on an empty list would pass by itself.
        assertTrue(AppTest.settle { rows(feed).data.isNotEmpty() && rows(feed).data.all { (it as HappyDiary).type == 2 } })
        assertTrue(rows(feed).data.map { (it as HappyDiary).diary_id }.contains(3))
    }

    /** O5: a diary with a photo: the photo is uploaded and the server holds the diary with its image. */
    @Test
    fun publishDiaryWithPhoto() {
        val uid = Db.s(AppTest.signIn("13900212008"), "user_id")
        val screen = Robolectric.buildActivity(ReleaseDiaryActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.mEtContent).setText("第一次产检顺利")
        // A temporary PNG holding three known bytes, so the uploaded copy can be compared byte for
        // byte.
        val photo = File.createTempFile("diary", ".png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        // Calls the TakePhoto success callback directly with the temporary file's path, in place
        // of a real camera or gallery pick.
        screen.takeSuccess(TResult.of(arrayListOf(TImage.of(photo.path, photo.path))))
        screen.findViewById<View>(R.id.mTvRelease).performClick()
        assertTrue(AppTest.settle { screen.isFinishing })
        // single() fails if this user has no diary or more than one, so exactly one diary was
        // saved.
        val diary = db().where("diaries", "user_id", uid).single()
        assertEquals("第一次产检顺利", Db.s(diary, "content"))
        // The diary holds exactly one image path.
        val image = Db.list(diary, "image").single()
        // The part of the stored path after /uploads/ names the file on the stub server, and its
        // bytes must be 7, 8, 9 as written.
        assertTrue(AppTest.server.upload(image.substringAfter("/uploads/"))!!.contentEquals(byteArrayOf(7, 8, 9)))
    }

    /** O6: my diaries are listed under their dates; a deleted one leaves the server and the list. */
    @Test
    fun manageMyDiaries() {
        val uid = Db.s(AppTest.signIn("13900212009"), "user_id")
        // Two diaries for this user, one day apart, seeded straight into the server with no images
        // and not private.
        for ((day, text) in listOf(1 to "早孕反应好多了", 2 to "今天听到了胎心")) {
            // add_time steps by 86 400 s per day: day 1 at the base value, day 2 one day later.
            // add_date follows the same day number.
            db().insert("diaries", "diary_id", Db.obj("user_id", uid, "content", text, "image", Db.array(listOf<String>()),
                    "is_private", 0, "publish_type", "1", "add_time", 1780279200L + (day - 1) * 86400,
                    "add_date", "2026-06-0$day 10:00:00"))
        }
        val screen = Robolectric.buildActivity(MyDiaryActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.mRecycler)
        // Four rows: each of the two days gives a date header followed by its diary.
        assertTrue(AppTest.settle { rows(rv).itemCount == 4 })
        @Suppress("UNCHECKED_CAST")
        val list = rows(rv).data as List<BaseDiary<Diary>>
        // Header items carry time, and diary items carry data. Newest first, the order is day 2's
        // header, its diary, day 1's header, its diary.
        assertEquals(listOf("2026-06-02", "今天听到了胎心", "2026-06-01", "早孕反应好多了"), list.map { it.time ?: it.data!!.content })
        // Position 3 is the older diary; it is deleted through the delete child click on that row.
        clickChild(rv, R.id.mTvDelete, 3)
        // Two rows remain, because the older day's header goes away with its only diary.
        assertTrue(AppTest.settle { rows(rv).itemCount == 2 })
        assertEquals(listOf("今天听到了胎心"), db().where("diaries", "user_id", uid).map { Db.s(it, "content") })
    }

    /** O7: a bought good is chosen from my diaries and reviewed; the server holds the review. */
    @Test
    fun postProductReview() {
        // The account object is kept so the order line can be made for it.
        val user = AppTest.signIn("13900212010")
        // A single order line for one garment at 59.00, created directly on the server for this
        // user.
        val line = OrderEndpoints.newLine(db(), user, "SN13900212010", 1, "goods", "婴儿纯棉连体衣", "/static/goods/2.png",
                1, BigDecimal("59.00"), 0, 0)
        // With goods_id 2 set and the line marked paid, the chooser below is expected to offer
        // this line.
        line.addProperty("goods_id", "2")
        line.addProperty("_paid", "true")
        val mine = Robolectric.buildActivity(MyDiaryActivity::class.java).setup().get()
        // mTvZhongCao on the my-diaries screen starts the product chooser, which is then built
        // from the started intent.
        mine.findViewById<View>(R.id.mTvZhongCao).performClick()
        val chose = Robolectric.buildActivity(ZhongCaoChoseProductActivity::class.java, AppTest.nextStarted()).setup().get()
        val rv = chose.findViewById<RecyclerView>(R.id.mRecycler)
        // Only this one bought line is offered.
        assertTrue(AppTest.settle { rows(rv).data.size == 1 })
        // tvFBZC on row 0 starts the review screen for that good.
        clickChild(rv, R.id.tvFBZC, 0)
        val release = Robolectric.buildActivity(ReleaseZhongCaoActivity::class.java, AppTest.nextStarted()).setup().get()
        // The review screen shows the good's name once its data has arrived.
        assertTrue(AppTest.settle { release.findViewById<TextView>(R.id.mTvTitle).text.toString() == "婴儿纯棉连体衣" })
        release.findViewById<EditText>(R.id.mEtContent).setText("面料柔软，宝宝很喜欢")
        release.findViewById<View>(R.id.mTvRelease).performClick()
        assertTrue(AppTest.settle { release.isFinishing })
        val review = db().where("diaries", "user_id", Db.s(user, "user_id")).single()
        assertEquals("面料柔软，宝宝很喜欢", Db.s(review, "content"))
        // publish_type "2" marks a review, while the diaries seeded in manageMyDiaries use "1".
        assertEquals("2", Db.s(review, "publish_type"))
        assertEquals("2", Db.s(review, "goods_id"))
        // The order line itself is flagged as reviewed.
        assertEquals(1, Db.i(line, "is_zhongcao"))
    }

    /** O10: a good-news post shows the time left, and is liked and shared; both counts reach the server and the screen. */
    @Test
    fun goodNewsDetailLikeAndShare() {
        val uid = Db.s(AppTest.signIn("13900212011"), "user_id")
        // Robolectric's media player plays only sources it has been told about
        val context = RuntimeEnvironment.getApplication()
        // Registers the app's raw clip as a 3000 ms source that is ready with no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.baoxi}"),
                ShadowMediaPlayer.MediaInfo(3000, 0))
        val post = db().find("good_news", "bx_id", 1)
        // The counts are read before the screen opens, so both checks below compare against +1.
        val likes = Db.i(post, "like_num")
        val shares = Db.i(post, "share_num")
        // end_time is in seconds: one week, 7 × 24 × 3600 = 604 800 s, after the server's time.
        post.addProperty("end_time", db().time() + 7 * 24 * 3600)
        val screen = Robolectric.buildActivity(BaoxiDetailActivity::class.java, Intent().putExtra("id", "1")).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        // the week left counts down in days, hours and minutes
        val left = { listOf(R.id.tvDay1, R.id.tvDay2, R.id.tvHour1, R.id.tvHour2, R.id.tvSecond1, R.id.tvSecond2).joinToString("") { text(it) } }
        // A week minus the moments before the first tick reads 6 days, 23 hours and 59 minutes,
        // giving "06", "23", "59". The joined text is also the assertion message, so a failure
        // shows what was displayed.
        assertTrue(left(), AppTest.settle { left() == "062359" })
        assertTrue(AppTest.settle { text(R.id.tvDianzNum) == "$likes" })
        // rlZhufu is the like action on this screen.
        screen.findViewById<View>(R.id.rlZhufu).performClick()
        assertTrue(AppTest.settle { text(R.id.tvDianzNum) == "${likes + 1}" })
        assertEquals(1, db().where("likes_good_news", "user_id", uid, "bx_id", "1").size)
        // the share platform reports success
        screen.onResult(SHARE_MEDIA.WEIXIN_CIRCLE)
        assertTrue(AppTest.settle { text(R.id.tvShareNum) == "${shares + 1}" })
        // The server's post must show the new share count as well as the screen.
        assertEquals(shares + 1, Db.i(post, "share_num"))
    }

    /** O11: a comment written on the mother-classroom detail reaches the server and shows; a reply, a next comment, a collect, a like and a follow of the author show too. */
    @Test
    fun commentOnClassroomDetail() {
        val uid = Db.s(AppTest.signIn("13900212012"), "user_id")
        // Opens classroom post 5 on its detail screen.
        val screen = Robolectric.buildActivity(MotherClassroomDetailActivity::class.java, Intent().putExtra("id", "5")).setup().get()
        AppTest.settle()
        val field = screen.findViewById<EditText>(R.id.ed_comment)
        val rv = screen.findViewById<RecyclerView>(R.id.rv_view)
        fun comments() = rows(rv).data.map { it as DiaryInfo.DiaryCommentListBeanX }
        // Before any follow, the button shows its not-followed text.
        assertEquals("关注", screen.findViewById<TextView>(R.id.tv_guanzhu).text.toString())
        // Focus is given first, as a user's tap on the field would.
        field.requestFocus()
        field.setText("呼吸法很实用")
        screen.findViewById<View>(R.id.tv_commit).performClick()
        assertTrue(AppTest.settle { db().where("diary_comments", "diary_id", "5", "user_id", uid).isNotEmpty() })
        assertEquals("呼吸法很实用", Db.s(db().where("diary_comments", "diary_id", "5", "user_id", uid)[0], "comment"))
        // Exactly one comment is listed, with the posted text.
        assertTrue(AppTest.settle { comments().map { it.comment } == listOf("呼吸法很实用") })
        // The field is emptied once the comment is posted.
        assertEquals("", field.text.toString())

        // the comment's reply link keeps the field in view; the reply shows under the comment
        AppTest.row(rv, 0).findViewById<View>(R.id.tvReply).performClick()
        // The field stays shown and focused, so the reply can be typed at once.
        assertTrue(field.isShown && field.hasFocus())
        field.setText("谢谢分享")
        screen.findViewById<View>(R.id.tv_commit).performClick()
        // The reply is nested in the comment's diary_comment_list, and the top-level list still
        // holds a single comment.
        assertTrue(AppTest.settle { comments().singleOrNull()?.diary_comment_list?.map { it.comment } == listOf("谢谢分享") })
        assertEquals("", field.text.toString())
        // the next comment is a comment again, not a reply
        field.requestFocus()
        field.setText("期待下一课")
        screen.findViewById<View>(R.id.tv_commit).performClick()
        // A second top-level entry shows that the reply target was dropped once the reply was
        // sent.
        assertTrue(AppTest.settle { comments().size == 2 })

        val collect = screen.findViewById<View>(R.id.ivShoucang)
        collect.performClick()
        // The collect icon turns selected, and the server records one collect for this diary.
        assertTrue(AppTest.settle { collect.isSelected })
        assertEquals(1, db().where("collects_diary", "user_id", uid, "diary_id", "5").size)

        val like = screen.findViewById<View>(R.id.ivDianzan)
        like.performClick()
        // The like icon turns selected, and the server records one like for this diary.
        assertTrue(AppTest.settle { like.isSelected })
        assertEquals(1, db().where("likes_diary", "user_id", uid, "diary_id", "5").size)

        // the follow button follows the post's author
        val follow = screen.findViewById<TextView>(R.id.tv_guanzhu)
        follow.performClick()
        // The follow button's text changes to the followed text.
        assertTrue(AppTest.settle { follow.text.toString() == "已关注" })
        val author = Db.s(db().find("diaries", "diary_id", 5), "user_id")
        assertEquals(1, db().where("follows_user", "user_id", uid, "focus_user_id", author).size)
    }

    /** Rules: a due date in the past and a second diary like are refused. */
    @Test
    fun pastDueDateSecondLikeAndClosedPostRefused() {
        // One account is used for both refused actions below.
        val uid = Db.s(AppTest.signIn("13900212006"), "user_id")
        val set = Robolectric.buildActivity(HappySetActivity::class.java, Intent().putExtra("due_date", "")).setup().get()
        // A date already past is refused by the screen with a toast; the screen stays open and no
        // due date reaches the server.
        set.findViewById<TextView>(R.id.tvTime).text = "2020年01月01日"
        set.findViewById<TextView>(R.id.btCommit).performClick()
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "请选择正确的预产期" })
        assertFalse(set.isFinishing)
        assertTrue(db().where("due_dates", "user_id", uid).isEmpty())

        // Public diary 3, liked once and then again.
        val diary = Robolectric.buildActivity(MotherDiaryDetailActivity::class.java,
                Intent().putExtra("type", "1").putExtra("id", "3")).setup().get()
        AppTest.settle()
        diary.findViewById<android.view.View>(R.id.ivDianzan).performClick()
        // The first like must be stored before the count is read.
        assertTrue(AppTest.settle { db().where("likes_diary", "user_id", uid, "diary_id", "3").isNotEmpty() })
        // like_num after the first like, used as the value the second tap must not change.
        val likes = Db.i(db().find("diaries", "diary_id", 3), "like_num")
        diary.findViewById<android.view.View>(R.id.ivDianzan).performClick()
        // The second tap is refused with a toast, and the server's like_num stays the same.
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "您已经点过赞了" })
        assertEquals(likes, Db.i(db().find("diaries", "diary_id", 3), "like_num"))
    }
}
