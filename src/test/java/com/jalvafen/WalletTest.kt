/*
 * Exercises the wallet screens in the same way: a user is signed in on the stub server, and money,
 * cards or records are seeded through Accounts and db. The activity is built under Robolectric,
 * the test acts on its views or presenter, and then checks both the screen and the server rows.
 * Several tests call openWallet first, which clears GlobalBaseInfo.baseInfo and waits for the
 * wallet to fill it again. Screens started for a result are built from the intent Robolectric
 * recorded, and their result is handed back to the starting activity by hand with receiveResult.
 * row() lays out a RecyclerView so its rows exist before they are read or clicked.
 */
package com.jalvafen

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.jalvafen.activity.AddBankCardActivity
import com.jalvafen.activity.BankCardActivity
import com.jalvafen.activity.BillDetailActivity
import com.jalvafen.activity.BindAliAccountActivity
import com.jalvafen.activity.PayPasswordActivity
import com.jalvafen.activity.WalletActivity
import com.jalvafen.activity.WalletBillActivity
import com.jalvafen.activity.WithdrawActivity
import com.jalvafen.activity.WithdrawRecordActivity
import com.jalvafen.activity.WithdrawRecordDetailActivity
import com.jalvafen.common.GlobalBaseInfo
import com.prinoza.baselibrary.utils.LoginUtils
import com.tuo.customview.VerificationCodeView
import kotlinx.android.synthetic.main.activity_add_bank_card.mEtAccount
import kotlinx.android.synthetic.main.activity_add_bank_card.mEtAddress
import kotlinx.android.synthetic.main.activity_add_bank_card.mEtBank
import kotlinx.android.synthetic.main.activity_add_bank_card.mEtName
import kotlinx.android.synthetic.main.activity_add_bank_card.mTvCommit as mTvCardCommit
import kotlinx.android.synthetic.main.activity_wallet.mTvAliAccount
import kotlinx.android.synthetic.main.activity_wallet.mTvBindAli
import kotlinx.android.synthetic.main.activity_wallet.mTvBindWx
import kotlinx.android.synthetic.main.activity_wallet.mTvMoney
import kotlinx.android.synthetic.main.activity_withdraw.mEtMoney
import kotlinx.android.synthetic.main.activity_withdraw.mTab
import kotlinx.android.synthetic.main.activity_withdraw.mTvBankName
import kotlinx.android.synthetic.main.activity_withdraw.mTvChoseBankCard
import kotlinx.android.synthetic.main.activity_withdraw.mTvCommit
import kotlinx.android.synthetic.main.activity_withdraw.mTvMoney as mTvBalance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Accounts
import stubserver.Db
import java.math.BigDecimal

/** Area D: wallet, withdrawal, bank card and pay password. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    /**
     * A getter, not a stored value: each use fetches the db from the server AppTest holds at that
     * moment.
     */
    private val db get() = AppTest.server.db()

    /** Opens the wallet, which loads the user's info into GlobalBaseInfo as the app does. */
    private fun openWallet(): WalletActivity {
        // Cleared first so the wait below cannot pass on data left by an earlier test.
        GlobalBaseInfo.baseInfo = null
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        assertTrue(AppTest.settle { GlobalBaseInfo.baseInfo != null })
        return wallet
    }

    /**
     * Text of the latest toast, or null when none has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    private fun row(recycler: RecyclerView, position: Int): View {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create its view
        // holders. Without this step, findViewHolderForAdapterPosition returns null and the !!
        // throws. Only rows that fit in that height can be returned.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * With no intent given, one naming the activity's class is made, so the component is set as it
     * would be for a real start.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    /**
     * Takes the second child of the verification view as its text field; the cast throws if that
     * child is not an EditText.
     */
    private fun codeInput(view: VerificationCodeView) = view.getChildAt(1) as EditText

    /** D1: the wallet shows the balance and the binding state the server holds. */
    @Test
    fun walletShowsBalanceAndBindings() {
        val user = AppTest.signIn("13900040001")
        // Seeds 88.50 and marks Alipay validated on the user object before the wallet loads, so
        // both must appear with no click.
        Accounts.changeMoney(db, user, BigDecimal("88.50"), "充值", "余额")
        user.addProperty("ali_validated", 1)
        val wallet = openWallet()
        assertTrue(AppTest.settle { wallet.mTvMoney.text.toString() == "88.50" })
        assertEquals("已绑定", wallet.mTvBindAli.text.toString())
        assertFalse(wallet.mTvBindWx.text.toString() == "已绑定")
    }

    /** D2: binding an Alipay account from the wallet; the screen's own check stops an empty name. */
    @Test
    fun bindAlipayAccount() {
        val user = AppTest.signIn("13900040002")
        val wallet = openWallet()
        wallet.mTvAliAccount.performClick()
        // The click is checked only for starting the bind screen; that screen is then built on its
        // own with the default intent.
        assertEquals(BindAliAccountActivity::class.java.name, AppTest.nextStarted()?.component?.className)

        val bind = open(BindAliAccountActivity::class.java)
        val name = bind.findViewById<EditText>(R.id.mEtName)
        val account = bind.findViewById<EditText>(R.id.mEtAccount)
        account.setText("ali@example.com")
        bind.findViewById<TextView>(R.id.mTvCommit).performClick()
        // With the name empty, the screen shows the name field's hint as its toast and stays open.
        // Both are checked at once, as no server call is made.
        assertEquals(name.hint.toString(), toast())
        assertFalse(bind.isFinishing)

        name.setText("张三")
        bind.findViewById<TextView>(R.id.mTvCommit).performClick()
        assertTrue(AppTest.settle { bind.isFinishing })
        // After the server accepts, the user object must hold the validated flag and the account
        // typed.
        assertEquals(1, Db.i(user, "ali_validated"))
        assertEquals("ali@example.com", Db.s(user, "_ali_account"))
    }

    /** D3: the openid the WeChat platform hands on is bound to the account and the wallet shows it; one bound elsewhere is refused. */
    @Test
    fun bindWeChatForWithdrawals() {
        // A second account already holding openid wx-taken makes the first bind attempt clash.
        Accounts.create(AppTest.server, "13900040013", "secret1", null, null, null).addProperty("openid", "wx-taken")
        val user = AppTest.signIn("13900040003")
        val wallet = openWallet()
        // The presenter is called directly with an openid; the taken one must be refused with a
        // toast, and the new one stored on the user.
        wallet.mPresenter.bindOtherAccount("1", "wx-taken")
        assertTrue(AppTest.settle { toast() == "该账号已绑定其他用户" })
        wallet.mPresenter.bindOtherAccount("1", "wx-open-3")
        assertTrue(AppTest.settle { wallet.mTvBindWx.text.toString() == "已绑定" })
        assertEquals("wx-open-3", Db.s(user, "openid"))
    }

    /** D4: adding a bank card from the empty list, seeing it listed, then editing it. */
    @Test
    fun addAndEditBankCard() {
        val user = AppTest.signIn("13900040004")
        val cards = open(BankCardActivity::class.java)
        // settle with no condition lets the empty list load before its empty view is read.
        AppTest.settle()
        val empty = (cards.findViewById<RecyclerView>(R.id.mRecycler).adapter as
                com.chad.library.adapter.base.BaseQuickAdapter<*, *>).emptyView
        empty.findViewById<View>(R.id.mTvAddBank).performClick()
        // The empty view's add starts the card form for a result; the recorded request carries the
        // intent used to build the form.
        val request = shadowOf(cards).nextStartedActivityForResult
        assertEquals(AddBankCardActivity::class.java.name, request.intent.component?.className)

        // Fills all four fields, with the name always 张三, and submits.
        fun addCard(intent: Intent, bank: String, account: String, address: String) =
                open(AddBankCardActivity::class.java, intent).apply {
                    mEtName.setText("张三")
                    mEtBank.setText(bank)
                    mEtAccount.setText(account)
                    mEtAddress.setText(address)
                    mTvCardCommit.performClick()
                }
        val add = addCard(request.intent, "工商银行", "62220000111122", "北京分行")
        assertTrue(AppTest.settle { add.isFinishing })
        // The form finishes with result code 1112; Robolectric does not pass it to the list, so
        // receiveResult delivers it and the list reloads.
        assertEquals(1112, shadowOf(add).resultCode)
        shadowOf(cards).receiveResult(request.intent, 1112, null)

        val recycler = cards.findViewById<RecyclerView>(R.id.mRecycler)
        // Waits for one card and a laid-out row; the number shows only the last four digits, 1122
        // from 62220000111122.
        assertTrue(AppTest.settle { (recycler.adapter as BaseQuickAdapter<*, *>).data.size == 1 && row(recycler, 0).findViewById<TextView>(R.id.mTvNumber) != null })
        assertEquals("**** **** **** 1122", row(recycler, 0).findViewById<TextView>(R.id.mTvNumber).text.toString())

        row(recycler, 0).findViewById<View>(R.id.mTvEdit).performClick()
        // The row's edit starts the form with the card, so the bank field comes filled in. Saving
        // must update the one stored row rather than add another, read back under the column name
        // bnak_name.
        val edit = open(AddBankCardActivity::class.java, shadowOf(cards).nextStartedActivityForResult.intent)
        assertEquals("工商银行", edit.mEtBank.text.toString())
        edit.mEtBank.setText("建设银行")
        edit.mTvCardCommit.performClick()
        assertTrue(AppTest.settle { edit.isFinishing })
        val stored = db.where("bank_cards", "user_id", Db.s(user, "user_id"))
        assertEquals(1, stored.size)
        assertEquals("建设银行", Db.s(stored[0], "bnak_name"))

        // the title bar's add waits for the new card, which the list then shows
        cards.findViewById<View>(R.id.mTvAdd).performClick()
        // The title bar's add must use request code 1112 too; delivering the second form's own
        // result code must make the list reload to two cards.
        val again = shadowOf(cards).nextStartedActivityForResult
        assertEquals(1112, again.requestCode)
        val second = addCard(again.intent, "农业银行", "62280000333344", "南京分行")
        assertTrue(AppTest.settle { second.isFinishing })
        shadowOf(cards).receiveResult(again.intent, shadowOf(second).resultCode, null)
        assertTrue(AppTest.settle { (recycler.adapter as BaseQuickAdapter<*, *>).data.size == 2 })
    }

    /** D4 rules: an empty field is caught by the screen, a wrong card number by the server. */
    @Test
    fun bankCardChecks() {
        val user = AppTest.signIn("13900040014")
        val add = open(AddBankCardActivity::class.java)
        add.mEtName.setText("张三")
        // Only the name is filled, so the screen's check stops at the bank field and shows that
        // field's hint.
        add.mTvCardCommit.performClick()
        assertEquals(add.mEtBank.hint.toString(), toast())

        add.mEtBank.setText("工商银行")
        // With every field filled, the non-numeric account reaches the server, which refuses it;
        // the form stays open and no card is stored.
        add.mEtAccount.setText("12ab")
        add.mEtAddress.setText("北京分行")
        add.mTvCardCommit.performClick()
        assertTrue(AppTest.settle { toast() == "银行卡号不正确" })
        assertFalse(add.isFinishing)
        assertTrue(db.where("bank_cards", "user_id", Db.s(user, "user_id")).isEmpty())
    }

    /** D5: withdrawing to a bank card picked from the card list; the balance drops and the record list opens. */
    @Test
    fun withdrawToBankCard() {
        val user = AppTest.signIn("13900040005")
        Accounts.changeMoney(db, user, BigDecimal("100"), "充值", "余额")
        // A card row keyed by car_id is inserted directly; n_bank_number holds the masked form the
        // list shows.
        db.insert("bank_cards", "car_id", Db.obj("user_id", Db.s(user, "user_id"), "truename", "张三",
                "bnak_name", "工商银行", "bank_numb", "62220000111122", "n_bank_number", "**** **** **** 1122",
                "bank_address", "北京分行"))
        // The wallet is opened first so GlobalBaseInfo holds the balance; the withdraw screen
        // shows it right after setup, without waiting.
        openWallet()
        val withdraw = open(WithdrawActivity::class.java)
        assertEquals("100.00", withdraw.mTvBalance.text.toString())
        withdraw.mEtMoney.setText("30")
        // Submitting 30 before a card is picked is refused at once.
        withdraw.mTvCommit.performClick()
        assertEquals("请选择银行卡", toast())

        withdraw.mTvChoseBankCard.performClick()
        val request = shadowOf(withdraw).nextStartedActivityForResult
        // The card list is built from the withdraw screen's request, and clicking the row must
        // finish it at once. Its result code and intent are then passed back by hand, which fills
        // in the bank name.
        val cards = open(BankCardActivity::class.java, request.intent)
        val recycler = cards.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { (recycler.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        row(recycler, 0).performClick()
        assertTrue(cards.isFinishing)
        shadowOf(withdraw).receiveResult(request.intent, shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        assertEquals("工商银行", withdraw.mTvBankName.text.toString())

        // Worked numbers: 100 - 30 leaves 70.00; the record keeps 30.00 and the card's full
        // number, not the masked one.
        withdraw.mTvCommit.performClick()
        assertTrue(AppTest.settle { withdraw.isFinishing })
        assertEquals(WithdrawRecordActivity::class.java.name, AppTest.nextStarted()?.component?.className)
        assertEquals("70.00", Db.s(user, "user_money"))
        val record = db.where("withdrawals", "user_id", Db.s(user, "user_id")).single()
        assertEquals("30.00", Db.s(record, "deposit_money"))
        assertEquals("62220000111122", Db.s(record, "bank_numb"))
    }

    /** D6 (and D3's rule): Alipay withdrawal once bound; WeChat unbound asks to bind first and sends nothing. */
    @Test
    fun withdrawOnline() {
        val user = AppTest.signIn("13900040006")
        Accounts.changeMoney(db, user, BigDecimal("50"), "充值", "余额")
        // Alipay is bound on the user object; WeChat is left unbound.
        user.addProperty("ali_validated", 1)
        user.addProperty("_ali_name", "张三")
        user.addProperty("_ali_account", "ali@example.com")
        openWallet()
        val withdraw = open(WithdrawActivity::class.java)

        // Selecting tab 2 with WeChat unbound shows an alert; declining it must put the selection
        // back to tab 0.
        withdraw.mTab.getTabAt(2)!!.select()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(ask != null && ask.isShowing)
        ask!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppTest.settle()
        assertEquals(0, withdraw.mTab.selectedTabPosition)

        // Tab 1 must hide the card chooser.
        withdraw.mTab.getTabAt(1)!!.select()
        assertEquals(View.GONE, withdraw.mTvChoseBankCard.visibility)
        // 80 is over the 50 balance and must be refused with the server's message; 20 then goes
        // through and leaves 30.00.
        withdraw.mEtMoney.setText("80")
        withdraw.mTvCommit.performClick()
        assertTrue(AppTest.settle { toast() == "提现金额超出可提现余额" })

        withdraw.mEtMoney.setText("20")
        withdraw.mTvCommit.performClick()
        assertTrue(AppTest.settle { withdraw.isFinishing })
        assertEquals("30.00", Db.s(user, "user_money"))
        val record = db.where("withdrawals", "user_id", Db.s(user, "user_id")).single()
        assertEquals("ali@example.com", Db.s(record, "bank_numb"))
        // The record keeps the Alipay account in bank_numb, with type 2.
        assertEquals(2, Db.i(record, "type"))
    }

    /** D7: the bill lists the spending entries; tapping one opens its detail. */
    @Test
    fun billAndBillDetail() {
        val user = AppTest.signIn("13900040007")
        Accounts.changeMoney(db, user, BigDecimal("100"), "充值", "余额")
        // A recharge of 100, then a spend of 12.30; the bill must list only one row, the spend,
        // whose detail shows -12.30, the payment way and 支出.
        Accounts.changeMoney(db, user, BigDecimal("-12.30"), "购买商品", "余额支付")
        val bill = open(WalletBillActivity::class.java)
        val recycler = bill.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { (recycler.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        assertEquals("购买商品", row(recycler, 0).findViewById<TextView>(R.id.mTvType).text.toString())
        row(recycler, 0).performClick()
        val intent = AppTest.nextStarted()!!
        assertEquals(BillDetailActivity::class.java.name, intent.component?.className)

        val detail = open(BillDetailActivity::class.java, intent)
        assertTrue(AppTest.settle { detail.findViewById<TextView>(R.id.mTvMoney).text.toString() == "-12.30" })
        assertEquals("余额支付", detail.findViewById<TextView>(R.id.mTvWay).text.toString())
        assertEquals("支出", detail.findViewById<TextView>(R.id.mTvType).text.toString())
    }

    /** D8: the withdrawal records list the pending request; tapping one opens its detail. */
    @Test
    fun withdrawRecords() {
        val user = AppTest.signIn("13900040008")
        // A pending withdrawal row is inserted directly, so the list must show its 25.00 and the
        // detail its status and bank.
        db.insert("withdrawals", "de_id", Db.obj("user_id", Db.s(user, "user_id"), "username", "张三",
                "deposit_money", "25.00", "bank_name", "工商银行", "bank_numb", "62220000111122",
                "add_time", db.time().toString(), "check_time", "", "serial_number", "", "deposit_check", 1,
                "status", "审核中", "add_date", db.now(), "check_date", "", "send_date", "", "type", 1))
        val records = open(WithdrawRecordActivity::class.java)
        val recycler = records.findViewById<RecyclerView>(R.id.mRecycler)
        assertTrue(AppTest.settle { (recycler.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        assertEquals("25.00", row(recycler, 0).findViewById<TextView>(R.id.mTvMoney).text.toString())
        row(recycler, 0).performClick()

        val detail = open(WithdrawRecordDetailActivity::class.java, AppTest.nextStarted())
        assertTrue(AppTest.settle { detail.findViewById<TextView>(R.id.mTvStatus).text.toString() == "审核中" })
        assertEquals("工商银行", detail.findViewById<TextView>(R.id.mTvBank).text.toString())
    }

    /** D9: the pay password is set with the SMS code and six digits; a wrong code is refused. */
    @Test
    fun setPayPassword() {
        val phone = "13900040009"
        val user = AppTest.signIn(phone)
        openWallet()
        val pay = open(PayPasswordActivity::class.java)
        pay.findViewById<View>(R.id.mTvSend).performClick()
        // lastCode(phone, 5) must return a code once the send click reaches the server; the same
        // call then gives the code to type.
        assertTrue(AppTest.settle { AppTest.server.lastCode(phone, 5) != null })
        val code = AppTest.server.lastCode(phone, 5)

        // Picks a wrong code that surely differs from the real one: 1111 if the code is 0000, else
        // 0000.
        val wrong = if (code == "0000") "1111" else "0000"
        codeInput(pay.findViewById(R.id.mTvCode)).setText(wrong)
        // Filling the code brings up a dialog for the six-digit password; typing it submits both,
        // and the wrong code must be refused with nothing stored.
        codeInput(ShadowDialog.getLatestDialog().findViewById(R.id.mVerificationCode)).setText("123456")
        assertTrue(AppTest.settle { toast() == "验证码错误" })
        assertEquals("", Db.s(user, "_pay_password"))

        // The code field is emptied before the right code and a new password are typed; the stored
        // value must equal Accounts.hash of the password, not its digits.
        codeInput(pay.findViewById(R.id.mTvCode)).setText("")
        codeInput(pay.findViewById(R.id.mTvCode)).setText(code)
        codeInput(ShadowDialog.getLatestDialog().findViewById(R.id.mVerificationCode)).setText("654321")
        assertTrue(AppTest.settle { pay.isFinishing })
        assertEquals(Accounts.hash("654321"), Db.s(user, "_pay_password"))
    }

    /** A logged-out (revoked) token is refused: the wallet clears the login and opens the login screen. */
    @Test
    fun revokedTokenSendsToLogin() {
        AppTest.signIn("13900040010")
        // The token is revoked on the server after sign-in, so the wallet's first load must be
        // refused.
        AppTest.server.revokeToken(LoginUtils.getAuthId())
        Robolectric.buildActivity(WalletActivity::class.java).setup()
        // The refusal must clear the saved login and start the login screen.
        assertTrue(AppTest.settle { !LoginUtils.getLoginStatus() })
        assertEquals(com.jalvafen.activity.LoginActivity::class.java.name, AppTest.nextStarted()?.component?.className)
    }
}
