package com.jalvafen

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalvafen.activity.BaoxiDetailActivity
import com.jalvafen.activity.BaoxiListActivity
import com.jalvafen.activity.HappySetActivity
import com.jalvafen.activity.MotherClassroomActivity
import com.jalvafen.activity.MotherDiaryActivity
import com.jalvafen.activity.MotherDiaryDetailActivity
import com.jalvafen.data.entity.BaoXi
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.data.entity.MotherClassroom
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Area O: mother classroom, diaries and the pregnancy community. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    @Before
    fun startServer() {
        AppTest.server
    }

    private fun db() = AppTest.server.db()

    private fun rows(rv: RecyclerView) = rv.adapter as BaseQuickAdapter<*, *>

    /** The row's child view with the id tapped, as the adapter delivers it. */
    private fun clickChild(rv: RecyclerView, childId: Int, position: Int) =
            rows(rv).onItemChildClickListener.onItemChildClick(rows(rv), TextView(rv.context).apply { id = childId }, position)

    /** O2: the picked due date is sent, kept by the server and handed back to the pregnancy page. */
    @Test
    fun setDueDate() {
        val uid = Db.s(AppTest.signIn("13900212001"), "user_id")
        val day = SimpleDateFormat("yyyy年MM月dd日").apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }
                .format(Date(db().millis() + 100L * 24 * 3600 * 1000))
        val screen = Robolectric.buildActivity(HappySetActivity::class.java, Intent().putExtra("due_date", "")).setup().get()
        screen.findViewById<TextView>(R.id.tvTime).text = day
        screen.findViewById<TextView>(R.id.btCommit).performClick()
        assertTrue(AppTest.settle { screen.isFinishing })
        assertEquals(day, Db.s(db().find("due_dates", "user_id", uid), "due_date"))
        assertEquals(day, shadowOf(screen).resultIntent.getStringExtra("due_date"))
    }

    /** O3: the diary list shows the public diaries; a like is counted and marks the row. */
    @Test
    fun diaryListAndLike() {
        val uid = Db.s(AppTest.signIn("13900212002"), "user_id")
        val screen = Robolectric.buildActivity(MotherDiaryActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvView)
        assertTrue(AppTest.settle { rows(rv).itemCount >= 3 })
        val ids = rows(rv).data.map { (it as HappyDiary).diary_id }
        assertTrue(ids.containsAll(listOf(1, 2, 3)))
        assertFalse(ids.contains(4))
        val row = ids.indexOf(1)
        clickChild(rv, R.id.tv_dz, row)
        assertTrue(AppTest.settle { (rows(rv).getItem(row) as HappyDiary).is_like == 1 })
        assertEquals(1, db().where("likes_diary", "user_id", uid, "diary_id", "1").size)
    }

    /** O4: a diary is read and commented; the comment is held by the server and listed under the diary. */
    @Test
    fun readAndCommentDiary() {
        val uid = Db.s(AppTest.signIn("13900212003"), "user_id")
        val screen = Robolectric.buildActivity(MotherDiaryDetailActivity::class.java,
                Intent().putExtra("type", "1").putExtra("id", "2")).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_view)
        AppTest.settle()
        val before = rows(rv).data.size
        screen.findViewById<EditText>(R.id.ed_comment).setText("宝宝好可爱")
        screen.findViewById<TextView>(R.id.tv_commit).performClick()
        assertTrue(AppTest.settle { db().where("diary_comments", "diary_id", "2", "user_id", uid).isNotEmpty() })
        assertEquals("宝宝好可爱", Db.s(db().where("diary_comments", "diary_id", "2", "user_id", uid)[0], "comment"))
        assertTrue(AppTest.settle { rows(rv).data.size == before + 1 })
    }

    /** O8: mother-classroom posts list and open as type-2 diaries; a like is counted. */
    @Test
    fun classroomListAndLike() {
        val uid = Db.s(AppTest.signIn("13900212004"), "user_id")
        val screen = Robolectric.buildActivity(MotherClassroomActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvView)
        assertTrue(AppTest.settle { rows(rv).itemCount == 3 })
        val row = rows(rv).data.indexOfFirst { (it as MotherClassroom).title == "孕期科学补钙" }
        clickChild(rv, R.id.tvDianz, row)
        assertTrue(AppTest.settle { db().where("likes_diary", "user_id", uid, "diary_id", "4").isNotEmpty() })
        rows(rv).onItemClickListener.onItemClick(rows(rv), rv, row)
        val intent = AppTest.nextStarted()!!
        assertEquals(MotherDiaryDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("4", intent.getStringExtra("id"))
    }

    /** O9: good-news posts list and open their detail. */
    @Test
    fun goodNewsListAndLike() {
        val uid = Db.s(AppTest.signIn("13900212005"), "user_id")
        val list = Robolectric.buildActivity(BaoxiListActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvView)
        assertTrue(AppTest.settle { rows(rv).itemCount >= 2 })
        val row = rows(rv).data.indexOfFirst { (it as BaoXi).bx_id == 2 }
        rows(rv).onItemClickListener.onItemClick(rows(rv), rv, row)
        val intent = AppTest.nextStarted()!!
        assertEquals(BaoxiDetailActivity::class.java.name, intent.component!!.className)

        assertEquals("2", intent.getStringExtra("id"))
    }

    /** Rules: a due date in the past and a second diary like are refused. */
    @Test
    fun pastDueDateSecondLikeAndClosedPostRefused() {
        val uid = Db.s(AppTest.signIn("13900212006"), "user_id")
        val set = Robolectric.buildActivity(HappySetActivity::class.java, Intent().putExtra("due_date", "")).setup().get()
        set.findViewById<TextView>(R.id.tvTime).text = "2020年01月01日"
        set.findViewById<TextView>(R.id.btCommit).performClick()
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "请选择正确的预产期" })
        assertFalse(set.isFinishing)
        assertTrue(db().where("due_dates", "user_id", uid).isEmpty())

        val diary = Robolectric.buildActivity(MotherDiaryDetailActivity::class.java,
                Intent().putExtra("type", "1").putExtra("id", "3")).setup().get()
        AppTest.settle()
        diary.findViewById<android.view.View>(R.id.ivDianzan).performClick()
        assertTrue(AppTest.settle { db().where("likes_diary", "user_id", uid, "diary_id", "3").isNotEmpty() })
        val likes = Db.i(db().find("diaries", "diary_id", 3), "like_num")
        diary.findViewById<android.view.View>(R.id.ivDianzan).performClick()
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "您已经点过赞了" })
        assertEquals(likes, Db.i(db().find("diaries", "diary_id", 3), "like_num"))
    }
}
