/*
 * Drives the article, video, comment and share screens through Robolectric against the stub server
 * from AppTest, then checks both what the screens show and the rows the server's database holds.
 * Each test builds its screen directly with an id extra, signs in where needed and waits with
 * AppTest.settle before asserting. Row taps call the list adapter's click listeners rather than
 * laid-out views. Server checks count rows with Db lookups on column and value pairs, so each
 * assertion reads the live table after the action. Shares and likes are checked on the screen, on
 * the next started activity and in the database.
 */
package com.jalvafen

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalvafen.activity.CommentDetailActivity
import com.jalvafen.activity.FriendFamilyActivity
import com.jalvafen.activity.InformationActivity
import com.jalvafen.activity.InformationDetailActivity
import com.jalvafen.activity.InformationVideoDetailActivity
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.ArticleDetail
import com.jalvafen.data.entity.ArticleType
import com.jalvafen.fragment.InformationArticleFragment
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

/** Area M: information, articles and videos. */
@RunWith(RobolectricTestRunner::class)
class InformationTest {

    @Before
    fun startServer() {
        // Touching the server property is enough to get it running before any screen sends a
        // request.
        AppTest.server
    }

    /**
     * Every list in these screens is assumed to use a BaseQuickAdapter; any other adapter makes
     * this cast throw.
     */
    private fun rows(rv: RecyclerView) = rv.adapter as BaseQuickAdapter<*, *>

    /**
     * Calls the adapter's item-click listener directly, so no layout pass is needed. The screen
     * must have set that listener, or the call throws.
     */
    private fun clickRow(rv: RecyclerView, position: Int) = rows(rv).onItemClickListener.onItemClick(rows(rv), rv, position)

    /**
     * Reads the article's current row from the server database by article_id, so a call after an
     * action sees the updated counts.
     */
    private fun article(id: Int) = AppTest.server.db().find("articles", "article_id", id)

    /**
     * The settle result is not asserted here. Tests that need the loaded article check the title
     * themselves, as at the next call site.
     */
    private fun detail(id: String) = Robolectric.buildActivity(InformationDetailActivity::class.java,
            Intent().putExtra("id", id)).setup().get().also { d ->
        AppTest.settle { d.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
    }

    /** M1: the categories show as titles and the first page lists its articles, which open the detail. */
    @Test
    fun browseArticlesByCategory() {
        val screen = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        val titles = screen.findViewById<RecyclerView>(R.id.rv_view_title)
        // The adapter count shows the data arrived, but the rows only exist after layout. The next
        // check waits for height and child views as well.
        assertTrue(AppTest.settle { rows(titles).itemCount == 4 })
        assertTrue(AppTest.settle { titles.height > 0 && titles.childCount == 4 })
        assertEquals("孕期知识", (rows(titles).getItem(0) as ArticleType).cate_name)
        // The first category must start selected. That matches the first page of articles listed
        // below.
        assertTrue((rows(titles).getItem(0) as ArticleType).isCheck)

        // The first InformationArticleFragment attached to the screen is the page under test; its
        // view must already exist for the !! to hold.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<InformationArticleFragment>().first()
        val rv = page.view!!.findViewById<RecyclerView>(R.id.rv_view)
        assertTrue(AppTest.settle { rows(rv).itemCount == 2 })
        assertEquals(listOf("孕期营养怎么吃", "孕早期需要注意的十件事"), rows(rv).data.map { (it as Article).title })
        // Tapping position 1, the second article, must start the detail screen with id "1" as a
        // string extra.
        clickRow(rv, 1)
        val intent = AppTest.nextStarted()!!
        assertEquals(InformationDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("1", intent.getStringExtra("id"))
    }

    /** M2: reading an article, liking, collecting and commenting it; the server counts each. */
    @Test
    fun readLikeCollectAndCommentArticle() {
        val uid = Db.s(AppTest.signIn("13900211001"), "user_id")
        // The server-side like count is read before the screen opens, so the later check compares
        // against the same baseline.
        val likes = Db.i(article(3), "like_num")
        val screen = detail("3")
        assertEquals("新生儿黄疸的家庭护理", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val count = screen.findViewById<TextView>(R.id.tv_dianz)
        // The shown count must parse as an integer, or toInt throws before any click.
        val shown = count.text.toString().toInt()

        screen.findViewById<ImageView>(R.id.ivDianzan).performClick()
        // For example, a shown count of 12 must become "13" on screen, and the server's like_num
        // must rise by exactly one.
        assertTrue(AppTest.settle { count.text.toString() == (shown + 1).toString() })
        assertEquals(likes + 1, Db.i(article(3), "like_num"))

        val collect = screen.findViewById<ImageView>(R.id.ivShoucang)
        collect.performClick()
        assertTrue(AppTest.settle { collect.isSelected })
        // Exactly one collect row for this reader and article, so a second insert for the same
        // pair would fail the test.
        assertEquals(1, AppTest.server.db().where("collects_article", "user_id", uid, "article_id", "3").size)

        screen.findViewById<EditText>(R.id.ed_comment).setText("讲得很清楚")
        screen.findViewById<TextView>(R.id.tv_commit).performClick()
        val rv = screen.findViewById<RecyclerView>(R.id.rvView)
        // The new comment is the article's only top-level row, so the list size is 1.
        assertTrue(AppTest.settle { rows(rv).data.size == 1 })
        assertEquals(1, AppTest.server.db().where("article_comments", "article_id", "3", "user_id", uid, "content", "讲得很清楚").size)

        // the comment's reply link keeps the field in view; the reply shows under the comment and the field empties
        val field = screen.findViewById<EditText>(R.id.ed_comment)
        val commit = screen.findViewById<TextView>(R.id.tv_commit)
        // AppTest.row gives the first comment's row view; its reply link switches the input into
        // reply mode.
        AppTest.row(rv, 0).findViewById<View>(R.id.tvReply).performClick()
        assertTrue(field.isShown && field.hasFocus() && commit.isShown)
        // In reply mode the commit button is relabelled; the test checks the label rather than a
        // flag.
        assertEquals("回复", commit.text.toString())
        field.setText("谢谢")
        commit.performClick()
        // singleOrNull yields null unless there is exactly one top-level row, so the reply must
        // nest under the comment and not add a second row.
        assertTrue(AppTest.settle { (rows(rv).data.singleOrNull() as ArticleDetail.ArticleCommentListBeanX?)
                ?.article_comment_list?.map { it.content } == listOf("谢谢") })
        // The field is checked right after the settle, so it must already be cleared once the
        // reply is listed.
        assertEquals("", field.text.toString())
        // after the reply, the next text is a new comment on the article
        field.setText("还有一个问题")
        commit.performClick()
        // A second top-level row shows that reply mode ended with the reply, so this text goes to
        // the article.
        assertTrue(AppTest.settle { rows(rv).data.size == 2 })
    }

    /** M2: a like made on a comment's screen counts on the article's screen and in its result. */
    @Test
    fun likeArticleFromComment() {
        AppTest.signIn("13900211005")
        val screen = detail("4")
        val shown = screen.findViewById<TextView>(R.id.tv_dianz).text.toString().toInt()
        screen.findViewById<EditText>(R.id.ed_comment).setText("有用")
        screen.findViewById<TextView>(R.id.tv_commit).performClick()
        val rv = screen.findViewById<RecyclerView>(R.id.rvView)
        assertTrue(AppTest.settle { rows(rv).data.size == 1 })
        // Row 0, the comment just posted, is tapped before AppTest.likeOnCommentScreen acts on
        // this article screen.
        clickRow(rv, 0)
        AppTest.likeOnCommentScreen(screen)
        assertEquals((shown + 1).toString(), screen.findViewById<TextView>(R.id.tv_dianz).text.toString())
        // The shadow's result intent is what this screen hands back to its caller; it must carry
        // dianzan=true.
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("dianzan", false))
    }

    /** M3: a video article shows its title and the related videos of its category; each new comment shows under it. */
    @Test
    fun watchVideoWithRelatedVideos() {
        AppTest.signIn("13900211004")
        val screen = Robolectric.buildActivity(InformationVideoDetailActivity::class.java,
                Intent().putExtra("id", "5")).setup().get()
        val title = screen.findViewById<TextView>(R.id.tvTitle)
        assertTrue(AppTest.settle { title.text.toString() == "宝宝正确刷牙方法" })
        val related = screen.findViewById<RecyclerView>(R.id.rvVideo)
        // Checked without a settle, after the title wait, so the related list must be filled by
        // the time the title shows.
        assertEquals(1, rows(related).itemCount)
        val field = screen.findViewById<EditText>(R.id.ed_comment)
        val comments = screen.findViewById<RecyclerView>(R.id.rvView)
        // Each pass adds one comment. The list must hold 1 after "学会了" and 2 after "很实用", and each
        // must be listed before the next is sent.
        for ((i, text) in listOf("学会了", "很实用").withIndex()) {
            field.requestFocus()
            assertTrue(field.isShown)
            field.setText(text)
            screen.findViewById<TextView>(R.id.tv_commit).performClick()
            assertTrue(AppTest.settle { rows(comments).data.size == i + 1 })
        }
        // The one related video must open another video detail with id "6".
        clickRow(related, 0)
        val intent = AppTest.nextStarted()!!
        assertEquals(InformationVideoDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("6", intent.getStringExtra("id"))
    }

    /** M4: a comment thread takes a reply, which the server holds and the thread then lists. */
    @Test
    fun replyInCommentThread() {
        val uid = Db.s(AppTest.signIn("13900211002"), "user_id")
        // The comment is inserted straight into the server table; insert returns the stored row
        // with its generated comment_id.
        val comment = AppTest.server.db().insert("article_comments", "comment_id", Db.obj("article_id", "4",
                "pid", 0, "user_id", uid, "content", "门诊几点开？", "add_time", AppTest.server.db().time()))
        // The thread screen takes the article as infoid, the comment as id and type 1, all as
        // extras.
        val thread = Robolectric.buildActivity(CommentDetailActivity::class.java, Intent()
                .putExtra("infoid", "4").putExtra("id", Db.s(comment, "comment_id")).putExtra("type", 1)).setup().get()
        val content = thread.findViewById<TextView>(R.id.tvContent)
        assertTrue(AppTest.settle { content.text.toString() == "门诊几点开？" })
        thread.findViewById<EditText>(R.id.edContent).setText("早上八点")
        thread.findViewById<TextView>(R.id.tvCommit).performClick()
        val rv = thread.findViewById<RecyclerView>(R.id.rvView)
        assertTrue(AppTest.settle { rows(rv).data.size == 1 })
        // The stored reply has pid set to the parent comment's id, which ties it to this thread.
        assertEquals(1, AppTest.server.db().where("article_comments", "pid", Db.s(comment, "comment_id"),
                "content", "早上八点").size)
        // the reply's row is on the screen, under the comment
        assertTrue(AppTest.settle { rv.findViewHolderForAdapterPosition(0)?.itemView?.getGlobalVisibleRect(Rect()) == true })
    }

    /** M6: the friend-garden list shows its articles; liking a row marks it and the server counts it. */
    @Test
    fun friendGardenListAndLike() {
        val uid = Db.s(AppTest.signIn("13900211003"), "user_id")
        val screen = Robolectric.buildActivity(FriendFamilyActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_qyt)
        assertTrue(AppTest.settle { rows(rv).itemCount == 2 })
        // The row is found by article_id 6, not by position, since the order of the two articles
        // is not fixed here.
        val row = rows(rv).data.indexOfFirst { (it as Article).article_id == 6 }
        val adapter = rows(rv)
        // A bare TextView with id tv_dianz is passed so the child-click listener takes it as a tap
        // on the like control, without any layout.
        adapter.onItemChildClickListener.onItemChildClick(adapter, TextView(screen).apply { id = R.id.tv_dianz }, row)
        assertTrue(AppTest.settle { (adapter.getItem(row) as Article).is_like == 1 })
        assertEquals(1, AppTest.server.db().where("likes_article", "user_id", uid, "article_id", "6").size)
    }

    /** Rules: a second like and an empty comment are refused; a logged-out reader is asked to log in. */
    @Test
    fun likeTwiceEmptyCommentAndLoggedOutRefused() {
        // Saving a false login status makes the reader logged out before the detail screen loads.
        LoginUtils.saveLoginStatus(false, "")
        val out = detail("1")
        out.findViewById<ImageView>(R.id.ivDianzan).performClick()
        // Checked with no settle, so the login dialog must appear during the click itself.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)

        Db.s(AppTest.signIn("13900211004"), "user_id")
        val first = detail("2")
        first.findViewById<ImageView>(R.id.ivDianzan).performClick()
        // Waits for the first like to show; its result is not asserted, and the like count below
        // is read afterwards, so the baseline already includes this like.
        AppTest.settle { first.findViewById<ImageView>(R.id.ivDianzan).isSelected }
        val likes = Db.i(article(2), "like_num")
        // A fresh screen for the same article must load the like state from the server and show it
        // as selected.
        val again = detail("2")
        assertTrue(again.findViewById<ImageView>(R.id.ivDianzan).isSelected)
        again.findViewById<ImageView>(R.id.ivDianzan).performClick()
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "您已经点过赞了" })
        // The refused second like must leave like_num unchanged on the server.
        assertEquals(likes, Db.i(article(2), "like_num"))

        val comments = AppTest.server.db().where("article_comments", "article_id", "2").size
        // The commit is tapped with the box left empty. The expected toast must appear and the
        // comment count for article 2 must not change.
        again.findViewById<TextView>(R.id.tv_commit).performClick()
        assertTrue(AppTest.settle { ShadowToast.getTextOfLatestToast() == "请输入评论内容" })
        assertEquals(comments, AppTest.server.db().where("article_comments", "article_id", "2").size)
    }

    /**
     * M5: the share button shows the article's poster with a QR code of the share link (reader and
     * article in it); the link can be copied. A failed share (no platform here) earns nothing, a
     * finished one is counted by the server's share task. A video's poster carries the video's link.
     */
    @Test
    fun shareArticleAsQrPoster() {
        val user = AppTest.signIn("13900211005")
        val screen = detail("2")
        screen.findViewById<ImageView>(R.id.ivFenxiang).performClick()
        // The poster is the latest popup window the application shows; its content view holds the
        // title, the QR image and the link.
        val poster = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        assertEquals("孕期营养怎么吃", poster.findViewById<TextView>(R.id.tvTitle).text.toString())
        // AppTest.qrText reads the poster image's QR payload. It must carry the reader's user_id,
        // product=2 and type=3 in that order.
        val link = AppTest.qrText(poster.findViewById(R.id.ivCode))
        assertTrue(link, link.contains("userid=${Db.s(user, "user_id")}&product=2&type=3"))
        poster.findViewById<TextView>(R.id.tvUrl).performClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Tapping the link text copies it; the first clip item must equal the QR payload exactly.
        assertEquals(link, clip.primaryClip!!.getItemAt(0).text.toString())

        // Counts the reader's task_done rows for task 5 on each call, so it can be read before and
        // after the share.
        val done = { AppTest.server.db().where("task_done", "user_id", Db.s(user, "user_id"), "task_id", 5).size }
        screen.findViewById<ImageView>(R.id.ivFenxiang).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<TextView>(R.id.tvWeChat).performClick()
        AppTest.settle()
        // Tapping WeChat with no share platform present must leave the count at zero.
        assertEquals(0, done())
        // onResult is called directly with WEIXIN, the same way a finished share would report
        // back, and the server must then record the task once.
        screen.onResult(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)
        assertTrue(AppTest.settle { done() == 1 })

        // a video's poster carries its own link
        val video = Robolectric.buildActivity(InformationVideoDetailActivity::class.java, Intent().putExtra("id", "5")).setup().get()
        assertTrue(AppTest.settle { video.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() })
        video.findViewById<ImageView>(R.id.ivFenxiang).performClick()
        val videoPoster = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        assertEquals("宝宝正确刷牙方法", videoPoster.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The video poster uses its own image view, ivEwm, and its link carries product=5 and
        // type=5.
        val videoLink = AppTest.qrText(videoPoster.findViewById(R.id.ivEwm))
        assertTrue(videoLink, videoLink.contains("userid=${Db.s(user, "user_id")}&product=5&type=5"))
    }
}
