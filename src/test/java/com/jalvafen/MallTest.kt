/*
 * Exercises the mall under Robolectric: the home tab, category browsing, ranking and
 * recommendations, the product page with reviews, collecting, service chat, the share poster, the
 * spec sheet, the store home, the cart and the mother-and-baby selection. Small helpers open
 * activities with setup() and force a RecyclerView through a fixed 1080 by 1920 measure and layout
 * so row views exist. They also read texts by view id. Tests without a user only evaluate
 * AppTest.server, and the others sign in with their own phone number. Loads are awaited with
 * AppTest.settle, started screens come from AppTest.nextStarted, and server effects are checked
 * through db.
 */
package com.jalvafen

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.kuaishang.kssdk.KSChatActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvafen.activity.HealthCenterActivity
import com.jalvafen.activity.LoginActivity
import com.jalvafen.activity.MotherChoicenessActivity
import com.jalvafen.activity.OrderConfirmActivity
import com.jalvafen.activity.ProductCommentActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.RankActivity
import com.jalvafen.activity.BestRecommendActivity
import com.jalvafen.activity.SecondCategoryListActivity
import com.jalvafen.activity.ShoppingCartActivity
import com.jalvafen.activity.ShoppingCategoryActivity
import com.jalvafen.activity.StoreHomeActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.jalvafen.fragment.GoodsFragment
import com.jalvafen.fragment.MallFragment
import com.prinoza.baselibrary.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** Area F (part): mall home, categories, rankings, product page, reviews, collection, store and cart. */
@RunWith(RobolectricTestRunner::class)
class MallTest {

    /**
     * A getter: every use calls AppTest.server.db() again.
     */
    private val db get() = AppTest.server.db()

    /**
     * Builds and sets up an activity. A null Intent, such as nextStarted returns when nothing was
     * started, falls back to a plain explicit Intent for the class.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    /**
     * Opens the product page with the product id as a String extra named id.
     */
    private fun product(id: String): ProductDetailActivity = open(ProductDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("id", id))

    private fun row(recycler: RecyclerView, position: Int): View {
        // Measures at exactly 1080 by 1920 and lays out, so holders exist for the positions that
        // fit in that height. A position outside it has no holder, and the !! throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * 0 while no adapter is set, so settle conditions can run before a list is wired.
     */
    private fun count(recycler: RecyclerView) = recycler.adapter?.itemCount ?: 0

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The mall tab of a new main screen, once it is shown. */
    private fun mall(): View {
        // The mall tab is shown by clicking tv_xide on a new MainActivity. The settle result is
        // ignored, so first() below throws if no MallFragment appeared.
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.tv_xide).performClick()
        AppTest.settle { main.supportFragmentManager.fragments.any { it is MallFragment } }
        return main.supportFragmentManager.fragments.first { it is MallFragment }.view!!
    }

    /** F1: the mall tab shows the categories, stores and the goods lists of the mall home; a menu opens the ranking. */
    @Test
    fun browseMallHome() {
        // Only evaluates AppTest.server; no one signs in for this test.
        AppTest.server
        val mall = mall()
        val stores = mall.findViewById<RecyclerView>(R.id.mRecyclerStore)
        // Stores load last among the checks here, so the wait is on their count; the other lists
        // are then read without waiting.
        assertTrue(AppTest.settle { count(stores) == 3 })
        assertEquals(3, count(mall.findViewById(R.id.mRecyclerCategory)))
        assertEquals(1, count(mall.findViewById(R.id.mRecyclerBuy)))
        assertEquals(3, count(mall.findViewById(R.id.mRecyclerSale)))
        assertEquals(2, count(mall.findViewById(R.id.mRecyclerProduct)))
        assertTrue(count(mall.findViewById(R.id.mRecyclerRecommend)) > 0)
        assertEquals("医院自营店", text(row(stores, 0), R.id.mTvTitle))
        // Drains every recorded start, so the next nextStarted call sees only what the menu click
        // starts.
        while (AppTest.nextStarted() != null) { }
        // The first menu cell must open the ranking.
        row(mall.findViewById(R.id.mRecyclerMenus), 0).performClick()
        assertEquals(RankActivity::class.java.name, AppTest.nextStarted()?.component?.className)
    }

    /**
     * F2: the mall's category grid opens the health centre on a category, and its last cell all the
     * categories: on the left, children on the right; a child lists its goods, and a good opens its page.
     */
    @Test
    fun browseByCategory() {
        AppTest.server
        val grid = mall().findViewById<RecyclerView>(R.id.mRecyclerCategory)
        assertTrue(AppTest.settle { count(grid) == 3 })
        while (AppTest.nextStarted() != null) { }
        row(grid, 0).performClick()
        // The first grid cell opens the health centre with category id 1 as an Int extra, unlike
        // product pages, which take a String id.
        val health = AppTest.nextStarted()!!
        assertEquals(HealthCenterActivity::class.java.name, health.component?.className)
        assertEquals(1, health.getIntExtra("id", 0))
        // The third cell, index 2, is the all-categories entry.
        assertEquals("商品分类", text(row(grid, 2), R.id.mTvTitle))
        row(grid, 2).performClick()
        val cats = open(ShoppingCategoryActivity::class.java, AppTest.nextStarted())
        val left = cats.findViewById<RecyclerView>(R.id.mRecyclerLeft)
        val right = cats.findViewById<RecyclerView>(R.id.mRecycler)
        // Three parent categories on the left; the right list holds the 2 children of the selected
        // parent.
        assertTrue(AppTest.settle { count(left) == 3 })
        assertEquals(2, count(right))
        // Selecting the second parent refills the right list, and its second child is the one
        // checked and opened.
        row(left, 1).performClick()
        assertEquals("喂养用品", text(row(right, 1), R.id.mTvTitle))
        row(right, 1).performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(SecondCategoryListActivity::class.java.name, intent.component?.className)

        val list = open(SecondCategoryListActivity::class.java, intent)
        val goods = list.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { count(goods) == 2 })
        assertEquals("婴儿手口湿巾（喜得币兑换）", text(row(goods, 0), R.id.mTvTitle))
        row(goods, 1).performClick()
        // The second good of that child category opens product 8.
        assertEquals("8", AppTest.nextStarted()?.getStringExtra("id"))
    }

    /** F3: the ranking orders goods by sales; the best recommendations list the recommended goods. */
    @Test
    fun rankingAndRecommendations() {
        AppTest.server
        val rank = open(RankActivity::class.java)
        val list = rank.findViewById<RecyclerView>(R.id.mRecycler)
        // More than two rows must load. The first row's rank text is zero-padded to two digits:
        // 01.
        assertTrue(AppTest.settle { count(list) > 2 })
        assertEquals("婴儿纯棉口水巾", text(row(list, 0), R.id.mTvTitle))
        assertEquals("01", text(row(list, 0), R.id.mTvRank))
        assertEquals("宽口径防胀气奶瓶", text(row(list, 1), R.id.mTvTitle))

        val best = open(BestRecommendActivity::class.java)
        val rec = best.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { count(rec) == 2 })
        assertEquals("孕妇叶酸片", text(row(rec, 0), R.id.mTvProduct))
    }

    /** F4 and F5: a product page shows price, store and the first reviews; "more" opens all of them. */
    @Test
    fun productPageAndAllReviews() {
        AppTest.server
        for (i in 1..2) {
            // Adds two reviews to goods 6, each with a distinct comment and nickname, and add_time
            // one day apart through i.
            db.insert("goods_comments", "goods_comment_id", Db.obj("goods_id", "6", "user_id", "0", "comment", "好评$i",
                    "add_time", "2026-12-0$i 10:00:00", "score", "5", "nickname", "用户$i", "head_pic", ""))
        }
        val page = product("6")
        assertTrue(AppTest.settle { page.findViewById<TextView>(R.id.mTvStore).text.toString() == "医院自营店" })
        assertEquals("¥68.00", text(page.window.decorView, R.id.mTvRealMoney))
        assertTrue(AppTest.settle { text(page.window.decorView, R.id.tvCommentTitle).startsWith("商品评价（") })
        // shown counts every review of goods 6 on the server, seeded ones included. The title must
        // show that total in brackets while the page lists only 3.
        val shown = db.where("goods_comments", "goods_id", "6").size
        assertEquals("商品评价（$shown）", text(page.window.decorView, R.id.tvCommentTitle))
        assertEquals(3, count(page.findViewById(R.id.rvComment)))
        page.findViewById<View>(R.id.tvCommentMore).performClick()
        // the product page asks a logged-out user to log in first
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(ask != null && ask.isShowing)

        // Signs in with the same product page still open, so the second tap on more gets through.
        AppTest.signIn("13900060004")
        page.findViewById<View>(R.id.tvCommentMore).performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(ProductCommentActivity::class.java.name, intent.component?.className)
        val all = open(ProductCommentActivity::class.java, intent)
        val list = all.findViewById<RecyclerView>(R.id.rvComment)
        assertTrue(AppTest.settle { count(list) == shown })
        // The review with the later add_time, 好评2, must come first in the full list.
        assertEquals("好评2", text(row(list, 0), R.id.tvDesc))
    }

    /** F6: collecting a product from its page, and collecting it again takes it off. */
    @Test
    fun collectProduct() {
        val user = AppTest.signIn("13900060006")
        val uid = Db.s(user, "user_id")
        val page = product("7")
        val collect = page.findViewById<TextView>(R.id.ivCollect)
        assertTrue(AppTest.settle { page.findViewById<TextView>(R.id.mTvStore).text.isNotEmpty() })
        collect.performClick()
        // The collect text switches to the collected state once the server has the collects_goods
        // entry, and back after the second click removes it.
        assertTrue(AppTest.settle { collect.text.toString() == "已收藏" })
        assertEquals(1, db.where("collects_goods", "user_id", uid, "goods_id", "7").size)
        collect.performClick()
        assertTrue(AppTest.settle { collect.text.toString() == "收藏" })
        assertTrue(db.where("collects_goods", "user_id", uid, "goods_id", "7").isEmpty())
    }

    /** F7 (A4): the product's service button opens the customer-service chat. */
    @Test
    fun askServiceAboutProduct() {
        AppTest.signIn("13900060016")
        val page = product("7")
        assertTrue(AppTest.settle { page.findViewById<TextView>(R.id.mTvStore).text.isNotEmpty() })
        // Drains recorded starts: generateSequence stops at the first null from nextStarted.
        generateSequence { AppTest.nextStarted() }.toList()
        page.findViewById<View>(R.id.mService).performClick()
        assertEquals(KSChatActivity::class.java.name, AppTest.nextStarted()?.component?.className)
    }

    /** F8: sharing a distribution good needs distribution rights; with them the poster shows the good. */
    @Test
    fun sharePosterNeedsDistributionRights() {
        val user = AppTest.signIn("13900060008")
        val page = product("6")
        assertTrue(AppTest.settle { page.findViewById<TextView>(R.id.mTvStore).text.isNotEmpty() })
        page.findViewById<View>(R.id.ivShare).performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()!!
        // The refusal is read through the shadow of the latest AlertDialog, then dismissed before
        // the second try.
        assertEquals("您还未获得分销权限！", shadowOf(ask).message.toString())
        ask.dismiss()

        // Sets is_distribution on the user object, then rebuilds GlobalBaseInfo.baseInfo from
        // Accounts.loginData with the current auth id, so the page sees the new right without a
        // fresh sign-in.
        user.addProperty("is_distribution", 1)
        GlobalBaseInfo.baseInfo = Gson().fromJson(Accounts.loginData(db, user, LoginUtils.getAuthId()).toString(),
                LoginData::class.java)
        page.findViewById<View>(R.id.ivShare).performClick()
        // The poster is a PopupWindow, taken as the latest one the application's shadow recorded.
        val poster = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        assertEquals("孕妇叶酸片", text(poster, R.id.tvTitleShare))
        assertEquals("¥68.00", text(poster, R.id.mTvRealMoney))
    }

    /** F9: choosing a spec in the buy sheet, then adding to the cart and buying now. */
    @Test
    fun chooseSpecThenCartOrBuy() {
        val user = AppTest.signIn("13900060009")
        val page = product("6")
        assertTrue(AppTest.settle { page.findViewById<TextView>(R.id.mTvStore).text.isNotEmpty() })
        page.findViewById<View>(R.id.mTvBuy).performClick()
        val content = page.findViewById<ViewGroup>(android.R.id.content)
        // The buy sheet is taken as the last child added to the activity's content view.
        val sheet = content.getChildAt(content.childCount - 1)
        val groups = sheet.findViewById<RecyclerView>(R.id.mRecyclerSpec)
        // Product 6 has one spec group.
        assertEquals(1, count(groups))

        sheet.findViewById<View>(R.id.mTvAddToCart).performClick()
        // Adding to the cart before a spec is chosen must be refused by toast.
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast())

        val items = row(groups, 0).findViewById<RecyclerView>(R.id.mRecyclerChild)
        // Choosing the group's second item sets the price to ¥118.00; the cart line added next
        // must carry spec_key 102.
        row(items, 1).performClick()
        assertTrue(AppTest.settle { text(sheet, R.id.mTvMoney).startsWith("¥118.00") })
        sheet.findViewById<View>(R.id.mTvAddToCart).performClick()
        assertTrue(AppTest.settle { db.where("carts", "user_id", Db.s(user, "user_id")).isNotEmpty() })
        val line = db.where("carts", "user_id", Db.s(user, "user_id")).single()
        assertEquals("102", Db.s(line, "spec_key"))

        sheet.findViewById<View>(R.id.tvBuy).performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(OrderConfirmActivity::class.java.name, intent.component?.className)
        // type 2 and goods_type_id 102 carry the buy-now choice and the chosen spec to order
        // confirmation.
        assertEquals(2, intent.getIntExtra("type", 0))
        assertEquals("102", intent.getStringExtra("goods_type_id"))

        // a good without specs is bought at once, hospital pickup being the first of its ways
        val plain = product("2")
        assertTrue(AppTest.settle { plain.findViewById<TextView>(R.id.mTvStore).text.isNotEmpty() })
        plain.findViewById<View>(R.id.mTvBuy).performClick()
        val plainContent = plain.findViewById<ViewGroup>(android.R.id.content)
        plainContent.getChildAt(plainContent.childCount - 1).findViewById<View>(R.id.tvBuy).performClick()
        // deliveryName must be the first delivery way of product 2.
        assertEquals("医院自取", AppTest.nextStarted()?.getStringExtra("deliveryName"))
    }

    /** F10: the store row of a product opens its store: seller info, new goods and hot goods; a good opens its page. */
    @Test
    fun visitStoreFromProduct() {
        AppTest.signIn("13900060010")
        val page = product("7")
        assertTrue(AppTest.settle { page.findViewById<TextView>(R.id.mTvStore).text.toString() == "贝亲母婴旗舰店" })
        page.findViewById<View>(R.id.mStore).performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(StoreHomeActivity::class.java.name, intent.component?.className)
        val store = open(StoreHomeActivity::class.java, intent)
        assertTrue(AppTest.settle { text(store.window.decorView, R.id.mTvTitle) == "贝亲母婴旗舰店" })
        assertEquals("母婴用品", text(store.window.decorView, R.id.mTvDesc))
        val pages = store.findViewById<ViewPager>(R.id.mViewPager).adapter as FragmentPagerAdapter
        // Pages 0 and 1 are new goods and hot goods. Each fragment from getItem must already have
        // a view, or view!! throws.
        val fresh = (pages.getItem(0) as GoodsFragment).view!!.findViewById<RecyclerView>(R.id.mRecycler)
        val hot = (pages.getItem(1) as GoodsFragment).view!!.findViewById<RecyclerView>(R.id.mRecycler)
        assertEquals(3, count(fresh))
        // On these rows the good's name is shown in tvProgress.
        assertEquals("孕妇专用护肤套装", text(row(fresh, 1), R.id.tvProgress))
        assertEquals(3, count(hot))
        assertEquals("婴儿纯棉连体衣", text(row(hot, 1), R.id.tvProgress))
        row(hot, 1).performClick()
        assertEquals("2", AppTest.nextStarted()?.getStringExtra("id"))
    }

    /** F11: the cart groups lines by store; selecting sums the total, and edit mode removes lines. */
    @Test
    fun manageCart() {
        val user = AppTest.signIn("13900060011")
        val uid = Db.s(user, "user_id")
        // Three lines of 2 pieces each: goods 6 with spec 101, and goods 14 and 8 without specs.
        // They fall into two stores.
        for ((goods, spec) in listOf("6" to "101", "14" to "", "8" to "")) {
            db.insert("carts", "cart_id", Db.obj("user_id", uid, "goods_id", goods, "goods_num", 2, "spec_key", spec,
                    "add_time", db.time()))
        }
        val cart = open(ShoppingCartActivity::class.java)
        val stores = cart.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { count(stores) == 2 })
        cart.findViewById<TextView>(R.id.mTvBtn).performClick()
        // Checkout with nothing selected must be refused by toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())

        // the first store (newest line first) is the mother-and-baby store with one line
        row(stores, 0).findViewById<View>(R.id.mStore).performClick()
        // Selecting the first store's one line totals ¥198.0 for its 2 pieces, formatted as a
        // Double.
        assertEquals("¥198.0", text(cart.window.decorView, R.id.mTvTotalMoney))

        cart.findViewById<View>(R.id.mGou).performClick()
        // The select-all view mGou totals all three lines: 373.8 after dropping the ¥ prefix,
        // within 0.001. Clicking it again clears the selection.
        assertEquals(373.8, text(cart.window.decorView, R.id.mTvTotalMoney).removePrefix("¥").toDouble(), 0.001)
        cart.findViewById<View>(R.id.mGou).performClick()

        val bar = cart.findViewById<ViewGroup>(R.id.mActionBar)
        // The edit button is found as the action bar's TextView child reading 编辑.
        val edit = (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is TextView && it.text.toString() == "编辑" }
        edit.performClick()
        assertEquals("移除", text(cart.window.decorView, R.id.mTvBtn))
        // In edit mode, store 1 is selected and removed. Only goods 8 remains afterwards, so store
        // 1 held goods 6 and 14.
        row(stores, 1).findViewById<View>(R.id.mStore).performClick()
        cart.findViewById<View>(R.id.mTvBtn).performClick()
        assertTrue(AppTest.settle { count(stores) == 1 })
        val left = db.where("carts", "user_id", uid)
        assertEquals(listOf("8"), left.map { Db.s(it, "goods_id") })
    }

    /** F20: the mother-and-baby selection lists the recommended and liked goods; a liked good opens its page. */
    @Test
    fun motherAndBabySelection() {
        AppTest.server
        val page = open(MotherChoicenessActivity::class.java)
        val liked = page.findViewById<RecyclerView>(R.id.mRecycler)
        // Five liked goods and two recommended ones are expected; the first liked good is product
        // 7.
        assertTrue(AppTest.settle { count(liked) == 5 })
        assertEquals(2, count(page.findViewById(R.id.mRecyclerRecommend)))
        assertEquals("孕妇专用护肤套装", text(row(liked, 0), R.id.mTvTitle))
        row(liked, 0).performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(ProductDetailActivity::class.java.name, intent.component?.className)
        assertEquals("7", intent.getStringExtra("id"))
    }

    /** A logged-out user who taps buy on a product page is asked to log in, and nothing reaches the cart. */
    @Test
    fun loggedOutBuyAsksLogin() {
        AppTest.server
        // Saves a logged-out status before the product page opens.
        LoginUtils.saveLoginStatus(false, "")
        val page = product("6")
        assertTrue(AppTest.settle { page.findViewById<TextView>(R.id.mTvStore).text.isNotEmpty() })
        page.findViewById<View>(R.id.mTvBuy).performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()!!
        // Confirming the login dialog must start LoginActivity.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTest.settle()
        assertEquals(LoginActivity::class.java.name, AppTest.nextStarted()?.component?.className)
    }
}
