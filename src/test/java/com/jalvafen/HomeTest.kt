package com.jalvafen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvafen.activity.EditAppActivity
import com.jalvafen.activity.H5Activity
import com.jalvafen.activity.HealthCenterActivity
import com.jalvafen.activity.HotActionActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.SearchActivity
import com.jalvafen.activity.SearchResultActivity
import com.jalvafen.data.entity.Article
import com.jalvafen.data.entity.HappyDiary
import com.jalvafen.data.entity.IndexData
import com.jalvafen.data.entity.IndexIcon
import com.jalvafen.data.entity.MotherClassroom
import com.kotlin.base.utils.AppPrefsUtils
import com.prinoza.baselibrary.utils.LoginUtils
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Area B: home, search and location. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun nextOf(cls: Class<*>): Intent? =
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun adapterOf(rows: RecyclerView) = rows.adapter as BaseQuickAdapter<*, *>

    /** The rows the list holds, none while it has no adapter yet. */
    private fun listed(rows: RecyclerView) = (rows.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty()

    /** Clicks the row as a finger would: lays the list out and clicks the row's view. */
    private fun clickRow(rows: RecyclerView, position: Int) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @org.junit.After
    fun destroyMains() = AppTest.destroyMains()

    @Before
    fun locate() {
        AppTest.server
        System.setProperty("baidu.location", "30.59,114.30,湖北省,武汉市,218,湖北省武汉市江汉区")
    }

    @After
    fun unlocate() {
        System.clearProperty("baidu.location")
    }

    /** The home page once the server's answer has filled the shortcut grid. */
    private fun home(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = AppTest.main()
        assertTrue(AppTest.settle { adapterOf(main.view(R.id.rv_index)).data.isNotEmpty() })
        return main
    }

    private fun pager(banner: Banner) = banner.getChildAt(0) as ViewPager

    /** Swipes the banner to the page and taps it. */
    private fun tapBanner(banner: Banner, position: Int) {
        pager(banner).currentItem = position
        (pager(banner).adapter!!.instantiateItem(pager(banner), position) as View).performClick()
    }

    /** B1: the home page shows the hospital area the server chose, its shortcuts and its store strip. */
    @Test
    fun homeShowsHospitalShortcutsAndStores() {
        val main = home()
        assertTrue(LoginUtils.getHospitalId().isNotEmpty())
        assertEquals(LoginUtils.getHospitalName(), main.view<TextView>(R.id.mTvLocation).text.toString())
        val icons = adapterOf(main.view(R.id.rv_index)).data.map { (it as IndexIcon).name }
        assertEquals("更多", icons.last())
        assertTrue(icons.size in 2..10)
        assertTrue(AppTest.settle { adapterOf(main.view(R.id.rv_jifen_mall)).data.isNotEmpty() })
        // the first tab's entries (the newest diaries) are listed once each
        assertTrue(AppTest.settle { listed(main.view(R.id.rv_info)).isNotEmpty() })
        AppTest.settle()
        val diaries = adapterOf(main.view(R.id.rv_info)).data.map { (it as HappyDiary).diary_id }
        assertEquals(diaries.distinct(), diaries)
    }

    /** B2: the location label opens the area picker; the chosen hospital is kept and the home reloads for it. */
    @Test
    fun switchHospitalArea() {
        val main = home()
        AppTest.settle()
        main.view<View>(R.id.mTvLocation).performClick()
        assertTrue(AppTest.settle { shadowOf(app).latestPopupWindow?.isShowing == true })
        val picker = shadowOf(app).latestPopupWindow!!.contentView as ViewGroup
        val provinces = picker.getChildAt(0) as ListView
        val areas = picker.getChildAt(1) as ListView
        provinces.performItemClick(null, (0 until provinces.count).first { provinces.getItemAtPosition(it) == "广东省" }, 0)
        val banner = main.view<Banner>(R.id.vp_view)
        val before = pager(banner).adapter
        areas.performItemClick(null, 0, 0)

        assertEquals("3", LoginUtils.getHospitalId())
        assertEquals("广州市妇女儿童医疗中心", main.view<TextView>(R.id.mTvLocation).text.toString())
        assertTrue(AppTest.settle { pager(banner).adapter !== before })
        tapBanner(banner, 1)
        assertEquals("新院区开放", nextOf(H5Activity::class.java)!!.getStringExtra("title"))
        // the store strip and the article list fill again for the new hospital
        assertTrue(AppTest.settle { adapterOf(main.view(R.id.rv_jifen_mall)).data.isNotEmpty() })
        assertTrue(AppTest.settle { listed(main.view(R.id.rv_info)).isNotEmpty() })

        // a fix in another province asks first; confirming takes that province's hospital and fills the lists again
        System.setProperty("baidu.location", "32.06,118.79,江苏省,南京市,315,江苏省南京市鼓楼区")
        val moved = AppTest.main()
        assertTrue(AppTest.settle { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        assertTrue(AppTest.settle { LoginUtils.getHospitalId() == "1" })
        assertTrue(AppTest.settle { adapterOf(moved.view(R.id.rv_jifen_mall)).data.isNotEmpty() })
        assertTrue(AppTest.settle { listed(moved.view(R.id.rv_info)).isNotEmpty() })
    }

    /** B5: a home banner routes by its type: a screen banner opens that screen, a goods banner the product. */
    @Test
    fun bannerOpensItsScreen() {
        val main = home()
        val banner = main.view<Banner>(R.id.vp_view)
        assertTrue(AppTest.settle { (pager(banner).adapter?.count ?: 0) == 2 })
        tapBanner(banner, 0)
        assertNotNull(nextOf(HotActionActivity::class.java))
        tapBanner(banner, 1)
        assertEquals("1", nextOf(ProductDetailActivity::class.java)!!.getStringExtra("id"))
    }

    /** B3: a native shortcut icon opens its screen. */
    @Test
    fun shortcutIconOpensScreen() {
        val main = home()
        val rows = main.view<RecyclerView>(R.id.rv_index)
        val at = adapterOf(rows).data.indexOfFirst { (it as IndexIcon).name == "健康中心" }
        while (shadowOf(app).nextStartedActivity != null) Unit
        clickRow(rows, at)
        assertNotNull(nextOf(HealthCenterActivity::class.java))
    }

    /** B4: "更多" opens the shortcut editor; a moved icon is saved for the hospital, leads the home grid and keeps its place in the editor. */
    @Test
    fun customiseShortcuts() {
        val main = home()
        val rows = main.view<RecyclerView>(R.id.rv_index)
        clickRow(rows, adapterOf(rows).data.size - 1)
        val intent = nextOf(EditAppActivity::class.java)!!
        val edit = Robolectric.buildActivity(EditAppActivity::class.java, intent).setup().get()
        AppTest.settle()
        edit.onMove(2, 0)
        fun clickables(v: View): List<View> = (if (v.hasOnClickListeners() && v is TextView) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { clickables(v.getChildAt(it)) } else emptyList())
        clickables(edit.view(R.id.tvTitle)).last().performClick()
        assertTrue(edit.isFinishing)
        val saved: List<IndexIcon> = Gson().fromJson(AppPrefsUtils.getString(LoginUtils.getHospitalId()),
                object : TypeToken<List<IndexIcon>>() {}.type)
        val server = AppTest.server.db().table("index_icons").sortedBy { it.get("sort").asInt }
        assertEquals(server[2].get("name").asString, saved[0].name)

        // opened again, the editor shows the saved order; with no network, its 完成 keeps that order
        val again = Robolectric.buildActivity(EditAppActivity::class.java, intent).setup().get()
        AppTest.settle()
        assertEquals(saved[0].name, AppTest.row(again.view(R.id.rvAllView), 0).findViewById<TextView>(R.id.title).text.toString())
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        val offline = Robolectric.buildActivity(EditAppActivity::class.java, intent).setup().get()
        clickables(offline.view(R.id.tvTitle)).last().performClick()
        assertEquals(saved.map { it.name }, Gson().fromJson<List<IndexIcon>>(AppPrefsUtils.getString(LoginUtils.getHospitalId()),
                object : TypeToken<List<IndexIcon>>() {}.type).map { it.name })
    }

    /**
     * B6: the home feed's tabs start with the diary and classroom ones: the first shows the newest
     * diaries, the classroom tab its posts, and an article category its articles.
     */
    @Test
    fun homeFeedShowsEntries() {
        val main = home()
        val tabs = main.view<RecyclerView>(R.id.rv_info_title)
        val feed = main.view<RecyclerView>(R.id.rv_info)
        fun first() = (feed.adapter as? BaseQuickAdapter<*, *>)?.data?.firstOrNull()
        assertTrue(AppTest.settle { first() is HappyDiary })
        assertEquals(listOf("最新", "推荐", "关注", "孕妈课堂", "孕期知识"),
                adapterOf(tabs).data.take(5).map { (it as IndexData.NewsListBean).cate_name })
        assertTrue(AppTest.settle { tabs.childCount > 1 })
        tabs.scrollToPosition(3)
        clickRow(tabs, 3)
        assertTrue(AppTest.settle { first() is MotherClassroom })
        tabs.scrollToPosition(4)
        clickRow(tabs, 4)
        assertTrue(AppTest.settle { first() is Article })
    }

    /** B7: search goods by keyword from the home search bar; an empty keyword only closes the search. */
    @Test
    fun searchGoodsByKeyword() {
        val main = home()
        main.view<View>(R.id.rl_search).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, nextOf(SearchActivity::class.java)!!).setup().get()
        AppTest.settle()
        search.view<EditText>(R.id.edSearch).setText("营养")
        search.view<View>(R.id.tvCommit).performClick()
        val result = Robolectric.buildActivity(SearchResultActivity::class.java,
                nextOf(SearchResultActivity::class.java)!!).setup().get()
        val rows = result.view<RecyclerView>(R.id.rvResult)
        assertTrue(AppTest.settle { adapterOf(rows).data.isNotEmpty() })
        assertTrue(adapterOf(rows).data.all { Gson().toJson(it).contains("营养") })

        search.view<EditText>(R.id.edSearch).setText("")
        search.view<View>(R.id.tvCommit).performClick()
        assertTrue(search.isFinishing)
    }

    /** B8: a shared product link opens the product with the sharer's id. */
    @Test
    fun sharedLinkOpensProduct() {
        val link = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://app.example/share?tpye=1&product=2&userid=77"))
        AppTest.main(link)
        val product = nextOf(ProductDetailActivity::class.java)!!
        assertEquals("2", product.getStringExtra("id"))
        assertEquals("77", product.getStringExtra("share_user_id"))
    }
}
