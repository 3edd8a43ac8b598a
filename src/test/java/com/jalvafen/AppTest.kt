package com.jalvafen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jalvafen.activity.CommentDetailActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.prinoza.baselibrary.data.net.RetrofitFactory
import com.prinoza.baselibrary.utils.LoginUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import stubserver.Accounts
import stubserver.Db
import stubserver.StubServer
import java.math.BigDecimal
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO

/**
 * Shared by the tests and the start: the backend stand-in, started once, with the app's server
 * setting pointed at it, and a main looper run until the answers have arrived.
 */
object AppTest {

    val server: StubServer by lazy {
        StubServer(0).start().also {
            System.setProperty(RetrofitFactory.SERVER_PROPERTY, "http://127.0.0.1:${it.port()}")
            System.setProperty("jalvafen.im.server", "http://127.0.0.1:${it.port()}")
        }
    }

    /**
     * Runs the main looper until [done] holds (at most 10 s), or, with no condition, until it has
     * had nothing to do for half a second; true when the condition holds.
     */
    fun settle(millis: Long = 10000, done: (() -> Boolean)? = null): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        var quiet = 0
        while (System.currentTimeMillis() < end) {
            looper.idle()
            if (done != null && done()) return true
            Thread.sleep(20)
            quiet = if (looper.isIdle) quiet + 1 else 0
            if (done == null && quiet > 25) return false
        }
        return done != null && done()
    }

    /**
     * Creates a user on the server and logs the app in as that user (token and GlobalBaseInfo);
     * with [money], the user also has that balance and the pay password 123456.
     */
    fun signIn(phone: String, money: String? = null, inviterCode: String? = null): JsonObject {
        val user = Accounts.create(server, phone, "secret1", null, null, inviterCode)
        if (money != null) {
            user.addProperty("_pay_password", Accounts.hash("123456"))
            Accounts.changeMoney(server.db(), user, BigDecimal(money), "充值", "余额")
        }
        val data = Accounts.login(server, user)
        LoginUtils.saveLoginStatus(true, Db.s(data, "token"))
        GlobalBaseInfo.setBaseInfo(Gson().fromJson(data, LoginData::class.java))
        return user
    }

    /** Main screens of the running test, destroyed after it so their bus subscribers don't outlive it. */
    private val mains = mutableListOf<ActivityController<MainActivity>>()

    /** Starts the main screen, with [intent] as a push or a link would. */
    fun main(intent: Intent? = null): MainActivity =
            (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
            else Robolectric.buildActivity(MainActivity::class.java, intent)).also { mains.add(it) }.setup().get()

    fun destroyMains() {
        mains.forEach { runCatching { it.pause().stop().destroy() } }
        mains.clear()
    }

    /** The text of the QR code an image view shows. */
    fun qrText(view: ImageView): String {
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return qrText(bitmap.width, bitmap.height, pixels)
    }

    /** The text of the QR code in the picture a drawee is given, fetched from the server as the app does. */
    fun servedQrText(view: SimpleDraweeView): String {
        val image = ImageIO.read(URL(Regex("uri=([^,}\\s]+)").find(view.controller.toString())!!.groupValues[1]))
        return qrText(image.width, image.height, image.getRGB(0, 0, image.width, image.height, null, 0, image.width))
    }

    private fun qrText(width: Int, height: Int, pixels: IntArray): String =
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels))),
                    mapOf(DecodeHintType.PURE_BARCODE to true)).text

    /** Finds the view showing [text] under [view]. */
    fun withText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> withText(view.getChildAt(i), text)?.let { return it } }
        return null
    }

    /** Lays the list out on a phone-sized screen and returns the view of its row [position]. */
    fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Drags a finger down over the refresh layout, as a user pulls a list to refresh it, then lets
     * the layout's animation run; true when the content is back in place (the refresh finished).
     */
    fun pullToRefresh(layout: View): Boolean {
        val time = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        listOf(200f, 500f, 800f).forEach { layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 10f, it, 0)) }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10f, 800f, 0))
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return (layout as ViewGroup).getChildAt(0).translationY == 0f
    }

    /** Takes a photo with the camera as the screen's photo source, just opened, asks. */
    fun takePhoto(screen: Activity) {
        val source = ShadowDialog.getLatestDialog() as android.support.v7.app.AlertDialog
        source.listView.performItemClick(null, 0, 0)
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
    }

    /** Likes on the comment screen that [screen] has just opened, and hands its result back to [screen]. */
    fun likeOnCommentScreen(screen: Activity) {
        val open = nextStarted()!!
        val comment = Robolectric.buildActivity(CommentDetailActivity::class.java, open).setup().get()
        comment.findViewById<View>(R.id.ivDianzan).performClick()
        assertTrue(settle { comment.findViewById<View>(R.id.ivDianzan).isSelected })
        shadowOf(screen).receiveResult(open, 1111, shadowOf(comment).resultIntent)
    }

    /** The next screen the app has started, if any. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
