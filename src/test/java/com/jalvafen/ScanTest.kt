/*
 * Tests the QR scan screen and the staff write-off screens it leads to, under Robolectric against
 * the stub server. A test logs a user in, optionally adding the phone to the server's
 * staff_mobiles setting. It seeds the order, package or prize to redeem straight into the stub
 * database, then feeds the code text to the scanner view with scan. The scan either shows a toast
 * or starts a screen. open rebuilds that screen's intent for the target class, the test taps
 * confirm, and it checks the expected toast and the changed database field.
 */
package com.jalvafen

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jalvafen.activity.BlossomActWriteOffActivity
import com.jalvafen.activity.ChargeOffActivity
import com.jalvafen.activity.ChargeOffCheckActivity
import com.jalvafen.activity.H5Activity
import com.jalvafen.activity.LoginActivity
import com.jalvafen.activity.QRCodeScanActivity
import com.jalvafen.activity.ReceiveWriteOffsActivity
import com.jalvafen.activity.VaccineChargeOffActivity
import com.jalvafen.common.GlobalBaseInfo
import com.jalvafen.data.entity.LoginData
import com.prinoza.baselibrary.utils.LoginUtils
import kotlinx.android.synthetic.main.activity_qrcode_scan.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import stubserver.OrderEndpoints
import java.math.BigDecimal
import java.time.Duration

/** Area S: QR scanning and the staff write-offs it leads to. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {

    /**
     * A getter, so each use fetches the stub database from AppTest.server again.
     */
    private val db get() = AppTest.server.db()

    /** Creates the user (as staff through the server's staff list) and logs the app in as them. */
    private fun login(phone: String, staff: Boolean = false): JsonObject {
        // The phone is added to the staff_mobiles setting first, ahead of creating the account and
        // logging it in.
        if (staff) (AppTest.server.setting("staff_mobiles") as JsonArray).add(phone)
        val user = Accounts.create(AppTest.server, phone, "secret1", null, null, null)
        val data = Accounts.login(AppTest.server, user)
        // The token and the parsed login data are stored where the app keeps them, so screens
        // built afterwards see a signed-in user.
        LoginUtils.saveLoginStatus(true, data.get("token").asString)
        GlobalBaseInfo.setBaseInfo(Gson().fromJson(data, LoginData::class.java))
        return user
    }

    /** Puts the text in front of a new scan screen's camera and returns the screen it opens, if any. */
    private fun scan(text: String): Intent? {
        // Each call builds a new scan screen and feeds the text to its view.
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        scan.mQRCodeView.scanText(text)
        // The wait for any toast has its result ignored, so a scan that shows no toast does not
        // fail here. The extra 300 wait also catches a screen started after the toast.
        AppTest.settle(3000) { ShadowToast.getTextOfLatestToast() != null }
        AppTest.settle(300)
        // Null when the scan started no screen.
        return AppTest.nextStarted()
    }

    /**
     * The extras of the given intent are copied into one aimed at the target class. This lets a
     * screen be built from the scan's intent or from a hand-made one.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent?): A =
            Robolectric.buildActivity(cls, Intent(intent).setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * True when the latest toast came to equal the text within settle's wait.
     */
    private fun toastSays(text: String) = AppTest.settle { ShadowToast.getTextOfLatestToast() == text }

    /** A paid line of the buyer, waiting to be used (order_type 1 a service good, 3 a doctor booking). */
    private fun paidLine(buyer: JsonObject, orderType: Int, name: String): JsonObject =
            OrderEndpoints.newLine(db, buyer, OrderEndpoints.orderSn(db), orderType, "shop", name, "", 1,
                    BigDecimal("99.00"), 0, 0).apply { addProperty("order_status", 1); addProperty("pay_name", "余额支付") }

    /** S1: a web address that is not the app's JSON opens as a web page; other text is refused. */
    @Test
    fun scanPlainTextOpensWebPage() {
        login("13910000001")
        // A plain web address is passed to H5Activity unchanged in the data extra.
        val next = scan("https://example.org/landing")
        assertEquals(H5Activity::class.java.name, next?.component?.className)
        assertEquals("https://example.org/landing", next?.getStringExtra("data"))
        // Text that is neither the app's JSON nor a web address starts nothing and is refused as
        // an invalid code.
        assertNull(scan("会员卡 0012"))
        assertTrue(toastSays("无效二维码"))
    }

    /** S1 rules: logged out asks to log in (declined, scanning goes on); a user who is not staff can't open a write-off; an unknown type is refused. */
    @Test
    fun scanRefusesLoggedOutNonStaffAndUnknownCodes() {
        // Clearing GlobalBaseInfo makes the scan screen treat the user as logged out, so a JSON
        // code brings up a login prompt instead of a screen.
        GlobalBaseInfo.setBaseInfo(null)
        assertNull(scan("""{"type":1,"id":"1"}"""))
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        // Accepting the prompt starts LoginActivity.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTest.settle(1000)
        assertEquals(LoginActivity::class.java.name, AppTest.nextStarted()?.component?.className)
        // declining to log in goes on scanning
        val declined = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        declined.mQRCodeView.scanText("""{"type":1,"id":"1"}""")
        assertTrue(AppTest.settle { ShadowAlertDialog.getLatestAlertDialog().isShowing })
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // After declining, the main looper is moved on three seconds before the next scan, so
        // anything the screen scheduled after the dialog has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        declined.mQRCodeView.scanText("https://example.org/landing")
        AppTest.settle(1000)
        assertEquals(H5Activity::class.java.name, AppTest.nextStarted()?.component?.className)

        login("13910000002")
        // A user not on the staff list is refused a type 1 code with the no-rights toast. Type 77
        // is not a known type and is refused as invalid.
        assertNull(scan("""{"type":1,"id":"1"}"""))
        assertTrue(toastSays("无核销权限"))
        assertNull(scan("""{"type":77,"id":"1"}"""))
        assertTrue(toastSays("无效二维码"))
    }

    /** S2: staff scan a mall order's code, see the goods and write it off; the order is then used. */
    @Test
    fun staffWritesOffMallOrder() {
        val buyer = Accounts.create(AppTest.server, "13910000003", "secret1", null, null, null)
        val line = paidLine(buyer, 1, "洁牙套餐")
        login("13910000004", staff = true)
        // The code carries type 1 and the line's rec_id, and opens ChargeOffActivity.
        val next = scan("""{"type":1,"id":"${Db.s(line, "rec_id")}"}""")
        assertEquals(ChargeOffActivity::class.java.name, next?.component?.className)

        val screen = open(ChargeOffActivity::class.java, next)
        assertTrue(AppTest.settle { screen.text(R.id.mTvTitle) == "洁牙套餐" })
        screen.findViewById<TextView>(R.id.mTvConfirm).performClick()
        assertTrue(toastSays("核销成功"))
        // The write-off shows on the line object itself: is_used is 1, and the screen finishes
        // after the success toast.
        assertEquals(1, Db.i(line, "is_used"))
        assertTrue(screen.isFinishing)
    }

    /** S2 rules: an order already used, or of another kind than the code says, is not written off again. */
    @Test
    fun writeOffRefusesUsedOrWrongKindOrder() {
        val buyer = Accounts.create(AppTest.server, "13910000005", "secret1", null, null, null)
        val booking = paidLine(buyer, 3, "专家门诊")
        login("13910000006", staff = true)
        // Hand-made intents are used here. Type 1 treats the doctor booking as a mall order, which
        // is refused as the wrong order type.
        val asMall = open(ChargeOffActivity::class.java, Intent().putExtra("type", 1).putExtra("id", Db.s(booking, "rec_id")))
        asMall.findViewById<TextView>(R.id.mTvConfirm).performClick()
        assertTrue(toastSays("订单类型不符"))

        // Type 2 matches the booking, so it is written off.
        val asDoctor = open(ChargeOffActivity::class.java, Intent().putExtra("type", 2).putExtra("id", Db.s(booking, "rec_id")))
        asDoctor.findViewById<TextView>(R.id.mTvConfirm).performClick()
        assertTrue(toastSays("核销成功"))
        // A new screen with the same extras is refused with the already-written-off toast, so a
        // line is written off at most once.
        val again = open(ChargeOffActivity::class.java, Intent().putExtra("type", 2).putExtra("id", Db.s(booking, "rec_id")))
        again.findViewById<TextView>(R.id.mTvConfirm).performClick()
        assertTrue(toastSays("该订单已核销"))
    }

    /** S3: staff write off one use of a health-check package; one use fewer is left. */
    @Test
    fun staffWritesOffHealthCheckUse() {
        val owner = Accounts.create(AppTest.server, "13910000007", "secret1", null, null, null)
        // gs_num 2 gives the package two uses. The returned row's gs_id then goes into the code.
        val pack = db.insert("general_checks", "gs_id", Db.obj("user_id", Db.s(owner, "user_id"), "gs_name", "孕期体检套餐",
                "gs_content", "<p>体检</p>", "gs_num", 2, "gs_desc", Db.array(listOf("B超")), "gs_image", Db.array(listOf<String>())))
        login("13910000008", staff = true)
        // Type 4 codes carry the owner's user_id as well as the package id.
        val next = scan("""{"type":4,"id":"${Db.s(pack, "gs_id")}","user_id":"${Db.s(owner, "user_id")}"}""")
        assertEquals(ChargeOffCheckActivity::class.java.name, next?.component?.className)

        val screen = open(ChargeOffCheckActivity::class.java, next)
        assertTrue(AppTest.settle { screen.text(R.id.mTvTitle) == "孕期体检套餐" })
        screen.findViewById<TextView>(R.id.mTvConfirm).performClick()
        // One use is taken: 2 minus 1 leaves gs_num at 1, the count the toast reports.
        assertTrue(toastSays("核销成功，剩余1次"))
        assertEquals(1, Db.i(pack, "gs_num"))
    }

    /** S4: staff write off a lucky-draw prize that is collected in person. */
    @Test
    fun staffWritesOffLuckyDrawPrize() {
        val winner = Accounts.create(AppTest.server, "13910000009", "secret1", null, null, null)
        // Unlike the other seeded rows, log_id is set explicitly from db.nextId on the _prize_ids
        // sequence.
        val prize = db.insert("draw_records", "log_id", Db.obj("log_id", db.nextId("_prize_ids", "id"),
                "user_id", Db.s(winner, "user_id"), "act_name", "幸运大转盘", "prize_name", "婴儿推车", "prize_image", "",
                "get_type", 2, "status", 0, "add_date", db.now()))
        login("13910000010", staff = true)
        val next = scan("""{"type":6,"id":"${Db.s(prize, "log_id")}"}""")
        assertEquals(ReceiveWriteOffsActivity::class.java.name, next?.component?.className)

        val screen = open(ReceiveWriteOffsActivity::class.java, next)
        assertTrue(AppTest.settle { screen.text(R.id.tv_name) == "婴儿推车" })
        screen.findViewById<TextView>(R.id.mTvConfirm).performClick()
        assertTrue(toastSays("核销成功"))
        // The write-off moves status from the seeded 0 to 1.
        assertEquals(1, Db.i(prize, "status"))
    }

    /** S5: staff write off a brushing-activity prize. */
    @Test
    fun staffWritesOffBrushActivityPrize() {
        val winner = Accounts.create(AppTest.server, "13910000011", "secret1", null, null, null)
        // The row also carries _won and _valid_days. The write-off is checked afterwards through
        // _written_off, not through the status field seeded as 0.
        val prize = db.insert("brush_prizes", "log_id", Db.obj("user_id", Db.s(winner, "user_id"), "act_id", 1,
                "act_name", "21天刷牙打卡挑战", "prize_name", "电动牙刷一支", "prize_image", "", "add_date", db.now(),
                "get_type", 2, "status", 0, "draw_date", "", "_won", db.time(), "_valid_days", 7))
        login("13910000012", staff = true)
        // Type 50 routes to BlossomActWriteOffActivity.
        val next = scan("""{"type":50,"id":"${Db.s(prize, "log_id")}"}""")
        assertEquals(BlossomActWriteOffActivity::class.java.name, next?.component?.className)

        val screen = open(BlossomActWriteOffActivity::class.java, next)
        assertTrue(AppTest.settle { screen.text(R.id.tvName) == "电动牙刷一支" })
        screen.findViewById<TextView>(R.id.mTvConfirm).performClick()
        assertTrue(toastSays("核销成功"))
        assertEquals(1, Db.i(prize, "_written_off"))
    }

    /** S6: staff record a vaccine dose by its batch number; a blank batch number is caught first. */
    @Test
    fun staffRecordsVaccineDose() {
        val owner = Accounts.create(AppTest.server, "13910000013", "secret1", null, null, null)
        // Two doses are ordered (vaccine_num 2), none has been given (injected_count 0), and the
        // batch number is still blank.
        val order = db.insert("vaccine_orders", "id", Db.obj("no", OrderEndpoints.orderSn(db), "state", 3,
                "user_id", Db.s(owner, "user_id"), "total", "200.00", "from", "", "add_time", db.time(), "vaccine_id", 1,
                "vaccine_num", 2, "vaccine_price", "100.00", "vaccine_name", "九价宫颈癌疫苗", "vaccine_img", "",
                "producer", "", "sort", 0, "attention", "", "batch_number", "", "paid_by", "余额支付", "paid_at", db.time(),
                "appointment_at", "", "injected_count", 0))
        login("13910000014", staff = true)
        // Here the id is a JSON number, not a quoted string as in the other codes.
        val next = scan("""{"type":1001,"id":${Db.i(order, "id")}}""")
        assertEquals(VaccineChargeOffActivity::class.java.name, next?.component?.className)

        val screen = open(VaccineChargeOffActivity::class.java, next)
        assertTrue(AppTest.settle { screen.text(R.id.mTvTitle) == "九价宫颈癌疫苗" })
        screen.findViewById<TextView>(R.id.mTvConfirm).performClick()
        // Confirm opens confirmDialog, and its content view holds the batch field and the dialog's
        // own confirm button.
        val dialog = screen.confirmDialog.contentView
        dialog.findViewById<TextView>(R.id.edit).text = ""
        dialog.findViewById<TextView>(R.id.mTvConfirm).performClick()
        // A blank batch number is refused by toast at once, before any request is made.
        assertEquals("请输入疫苗批次号", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<TextView>(R.id.edit).text = "B20261218"
        dialog.findViewById<TextView>(R.id.mTvConfirm).performClick()
        // With a batch number, the first dose is recorded: injected_count goes from 0 to 1 and the
        // batch number is stored on the order.
        assertTrue(toastSays("第1针接种已登记"))
        assertEquals(1, Db.i(order, "injected_count"))
        assertEquals("B20261218", Db.s(order, "batch_number"))
    }

    /** S7: staff check in a hot-activity participant from the status dialog; an ended activity is refused. */
    @Test
    fun staffChecksInHotActivityParticipant() {
        val guest = Accounts.create(AppTest.server, "13910000015", "secret1", null, null, null)
        // An application by the guest to activity 1, not yet checked in (is_check 0).
        val apply = db.insert("activity_applies", "id", Db.obj("activity_id", "1", "user_id", Db.s(guest, "user_id"),
                "is_check", 0, "add_time", db.time()))
        login("13910000016", staff = true)
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        scan.mQRCodeView.scanText("""{"type":10,"id":"1","user_id":"${Db.s(guest, "user_id")}"}""")
        // For type 10 the scan screen starts no other screen; it shows a status dialog in place.
        // The safe call allows for tv_back not existing until that dialog shows.
        assertTrue(AppTest.settle { scan.findViewById<TextView>(R.id.tv_back)?.text == "孕妈瑜伽公开课" })
        // btn_go checks the guest in, and is_check is then 1.
        scan.findViewById<TextView>(R.id.btn_go).performClick()
        assertTrue(toastSays("核销成功"))
        assertEquals(1, Db.i(apply, "is_check"))

        val ended = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        // The same kind of code for activity 3 is refused with the activity-ended toast.
        ended.mQRCodeView.scanText("""{"type":10,"id":"3","user_id":"${Db.s(guest, "user_id")}"}""")
        assertTrue(toastSays("活动已结束"))
    }
}
