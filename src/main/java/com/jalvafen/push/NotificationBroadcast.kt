/*
 * Handles the click and dismiss events of pushed notifications. It reads a serialized message and
 * an action code from the broadcast Intent, rebuilds a UMessage from them, and reports the event
 * to UTrack. On a click it maps the message's "type" extra to a screen, then uses isAppAlive to
 * decide how to open it. If the app process is running, MainActivity and the chosen screen are
 * started together, so the screen sits above the main page; otherwise the app's launch Activity is
 * started with type, id and title as extras. Any exception along the way is caught and printed, so
 * a bad message opens nothing.
 */
package com.jalvafen.push

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.umeng.message.UTrack
import com.umeng.message.entity.UMessage
import com.jalvafen.MainActivity
import com.jalvafen.activity.ActionDetailActivity
import com.jalvafen.activity.BillDetailActivity
import com.jalvafen.activity.BlossomBrushActActivity
import com.jalvafen.activity.BlossomBrushActDetailActivity
import com.jalvafen.activity.BlossomMyChangeListActivity
import com.jalvafen.activity.BlossomMyPrizeListActivity
import com.jalvafen.activity.BlossomShowPersonActivity
import com.jalvafen.activity.BlossomShowRcActivity
import com.jalvafen.activity.BrushNowStatusActivity
import com.jalvafen.activity.BrushSaleAwardListActivity
import com.jalvafen.activity.BrushSaleCenterActivity
import com.jalvafen.activity.BrushScoreActivity
import com.jalvafen.activity.BrushScoreRankActivity
import com.jalvafen.activity.BusinessApplyStatusActivity
import com.jalvafen.activity.DoctorDetailActivity
import com.jalvafen.activity.FeedBackNewActivity
import com.jalvafen.activity.H5Activity
import com.jalvafen.activity.HealthCenterActivity
import com.jalvafen.activity.InformationDetailActivity
import com.jalvafen.activity.LuckDrawActivity
import com.jalvafen.activity.MotherDiaryDetailActivity
import com.jalvafen.activity.ProductDetailActivity
import com.jalvafen.activity.StoreHomeActivity
import com.jalvafen.activity.SystemNoticeActivity
import com.jalvafen.activity.VaccineDetailActivity
import com.jalvafen.activity.VaccineOrderDetailActivity
import com.jalvafen.activity.WithdrawRecordDetailActivity
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives broadcasts whose extras are keyed by EXTRA_KEY_MSG and EXTRA_KEY_ACTION; the sender
 * must use these keys and the ACTION_CLICK or ACTION_DISMISS codes, because any other action value
 * only parses the message and does nothing further.
 */
class NotificationBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        //获取消息和动作标识符
        val msg = intent.getStringExtra(EXTRA_KEY_MSG)
        // A missing action extra yields EXTRA_ACTION_NOT_EXIST (-1), which matches neither branch
        // below.
        val action = intent.getIntExtra(EXTRA_KEY_ACTION, EXTRA_ACTION_NOT_EXIST)
        var upmsg: UMessage? = null
        try {
            // Parsing happens first for every action, so a malformed message string throws
            // JSONException here and skips both the tracking and the navigation.
            upmsg = UMessage(JSONObject(msg))
            //清除通知
            if (action == ACTION_DISMISS) {
                Log.i(TAG, "dismiss notification")
                UTrack.getInstance(context).setClearPrevMessage(true)
                // Dismiss only reports the event; unlike the click path, it leaves
                // MyNotificationService.oldMessage as it was.
                UTrack.getInstance(context).trackMsgDismissed(upmsg)
            } else if (action == ACTION_CLICK) {
                Log.i(TAG, "click notification")
                UTrack.getInstance(context).setClearPrevMessage(true)
                MyNotificationService.oldMessage = null
                // The click is reported before any destination is built, so it is counted even
                // when the navigation below fails.
                UTrack.getInstance(context).trackMsgClick(upmsg)
                //取得自定义消息的参数
                val bundle = Bundle()
                // These values go into the bundle, which is used only for the launch Intent when
                // the process is not running; the per-type Intent built below carries its own
                // extras.
                bundle.putString("type", upmsg!!.extra["type"])
                bundle.putString("id", upmsg.extra["id"])
                // This shadows the receiver's intent parameter; from here on it is the target
                // screen, and it is non-null after the when because every branch, else included,
                // assigns it.
                var intent: Intent? = null
                //根据消息类型选择要打开的页面
                when (upmsg.extra["type"]) {
                    "100" -> {
                        intent = Intent(context, BillDetailActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                    }
                    "102", "103" -> {
                        bundle.putString("title", upmsg.extra["title"])
                        intent = Intent(context, H5Activity::class.java)
                        intent.putExtra("data", upmsg.extra["id"])
                        intent.putExtra("title", upmsg.extra["title"])
                    }
                    "104" -> {
                        intent = Intent(context, ActionDetailActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                    }
                    "105", "106", "135" -> {//id的最后一位是类型，其余为记录id
                        intent = Intent(context, WithdrawRecordDetailActivity::class.java)
                        val list = upmsg.extra["id"]
                        if (!list.isNullOrBlank()) {
                            // The last character becomes the integer type and the rest becomes the
                            // record id: an id of "12342" gives id "1234" and type 2, while a
                            // one-character id "7" gives an empty id and type 7. A blank id leaves
                            // both extras unset, and a non-digit last character throws
                            // NumberFormatException, which is caught below, so nothing opens.
                            val key = list!!.substring(list.length - 1)
                            val keys = list.substring(0, list.length - 1)
                            intent.putExtra("id", keys)
                            intent.putExtra("type", Integer.parseInt(key))
                        }
                    }
                    "107" -> {
                        intent = Intent(context, StoreHomeActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                    }
                    "108" -> {
                        intent = Intent(context, BusinessApplyStatusActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                    }
                    "109" -> {
                        intent = Intent(context, InformationDetailActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                    }
                    "110" -> {
                        intent = Intent(context, LuckDrawActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                    }
                    "120" -> {
                        intent = Intent(context, BrushScoreActivity::class.java)
                        // In this and the other numeric branches, a missing id fails on !! and a
                        // non-numeric id fails in toInt(); either exception lands in the generic
                        // catch, so the click opens no screen.
                        intent.putExtra("id", upmsg.extra["id"]!!.toInt())
                    }
                    "121" -> {
                        intent = Intent(context, BrushNowStatusActivity::class.java)
                    }
                    "122" -> {
                        intent = Intent(context, BlossomShowRcActivity::class.java)
                        // Types 122 to 125 and 157 all open this same screen, passing the id as
                        // showId.
                        intent.putExtra("showId", upmsg.extra["id"]!!.toInt())
                    }
                    "123" -> {
                        intent = Intent(context, BlossomShowRcActivity::class.java)
                        intent.putExtra("showId", upmsg.extra["id"]!!.toInt())
                    }
                    "124" -> {
                        intent = Intent(context, BlossomShowRcActivity::class.java)
                        intent.putExtra("showId", upmsg.extra["id"]!!.toInt())
                    }
                    "125" -> {
                        intent = Intent(context, BlossomShowRcActivity::class.java)
                        intent.putExtra("showId", upmsg.extra["id"]!!.toInt())
                    }
                    "126" -> {
                        intent = Intent(context, BlossomShowPersonActivity::class.java)
                        intent.putExtra("userid", upmsg.extra["id"]!!.toInt())
                    }
                    "127" -> {
                        intent = Intent(context, BlossomBrushActDetailActivity::class.java)
                        // Types 127, 128, 130 and 131 share this destination and the actId extra.
                        intent.putExtra("actId", upmsg.extra["id"]!!.toInt())
                    }
                    "128" -> {
                        intent = Intent(context, BlossomBrushActDetailActivity::class.java)
                        intent.putExtra("actId", upmsg.extra["id"]!!.toInt())
                    }
                    "129" -> {
                        intent = Intent(context, BlossomBrushActActivity::class.java)
                    }
                    "130" -> {
                        intent = Intent(context, BlossomBrushActDetailActivity::class.java)
                        intent.putExtra("actId", upmsg.extra["id"]!!.toInt())
                    }
                    "131" -> {
                        intent = Intent(context, BlossomBrushActDetailActivity::class.java)
                        intent.putExtra("actId", upmsg.extra["id"]!!.toInt())
                    }
                    "132" -> {
                        intent = Intent(context, BlossomMyPrizeListActivity::class.java)
                    }
                    "133" -> {
                        intent = Intent(context, BrushSaleAwardListActivity::class.java)
                        // Types 133 and 134 open the same list and differ only in this type value,
                        // 0 versus 1.
                        intent.putExtra("type", 0)
                    }
                    "134" -> {
                        intent = Intent(context, BrushSaleAwardListActivity::class.java)
                        intent.putExtra("type", 1)
                    }
                    "136", "137" -> {
                        intent = Intent(context, BlossomMyChangeListActivity::class.java)
                    }
                    "138" -> {
                        intent = Intent(context, BlossomShowPersonActivity::class.java)
                        intent.putExtra("userid", upmsg.extra["id"]!!.toInt())
                    }
                    "139" -> {
                        intent = Intent(context, BrushScoreRankActivity::class.java)
                    }
                    "140" -> {
                        intent = Intent(context, MainActivity::class.java)
                        // Here id is the fixed number 2, not the message id; how it is used is up
                        // to MainActivity.
                        intent.putExtra("id", 2)
                    }
                    "141" -> {
                        intent = Intent(context, ProductDetailActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                    }
                    "142" -> {
                        intent = Intent(context, HealthCenterActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"]!!.toInt())
                    }
                    "143" -> {
                        intent = Intent(context, StoreHomeActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                    }
                    "144" -> {
                        intent = Intent(context, ActionDetailActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                    }
                    "145" -> {
                        intent = Intent(context, MotherDiaryDetailActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                        // The type extra is the String "1", not an Int as in the withdraw-record
                        // case.
                        intent.putExtra("type", "1")
                    }
                    "146" -> {
                        intent = Intent(context, MotherDiaryDetailActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                        intent.putExtra("type", "1")
                    }
                    "147" -> {
                        intent = Intent(context, FeedBackNewActivity::class.java)
                    }
                    "148" -> {
                        intent = Intent(context, BrushSaleCenterActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                    }
                    "149" -> {
                        intent = Intent(context, DoctorDetailActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"])
                    }
                    "150", "151", "152", "153", "154" -> {
                        intent = Intent(context, VaccineOrderDetailActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"]!!.toInt())
                    }
                    "155", "156" -> {
                        intent = Intent(context, VaccineDetailActivity::class.java)
                        intent.putExtra("id", upmsg.extra["id"]!!.toInt())
                    }
                    "157" -> {
                        intent = Intent(context, BlossomShowRcActivity::class.java)
                        intent.putExtra("showId", upmsg.extra["id"]!!.toInt())
                    }
                    else -> {
                        //空值或其他类型，进入系统消息
                        intent = Intent(context, SystemNoticeActivity::class.java)
                    }
                }
                // 1.获取应用包名
                val packageName = context.packageName
                // 2.判断应用进程是否运行
                val isAlive = isAppAlive(context, packageName)
                if (isAlive) {
                    Log.i(TAG, "the app process is alive")
                    // FLAG_ACTIVITY_NEW_TASK on the first Intent lets a receiver, which has no
                    // Activity task of its own, start Activities; startActivities stacks the
                    // target on top of MainActivity, so pressing back from it returns to the main
                    // page.
                    val mainIntent = Intent(context, MainActivity::class.java)
                    mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val intentlist = ArrayList<Intent>()
                    intentlist.add(mainIntent)
                    intentlist.add(intent)
                    context.startActivities(intentlist.toTypedArray())
                } else {
                    //3.程序进程不存在，则重新启动
                    Log.i(TAG, "the app process is dead")
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)//应用的主Activity
                    // The flags become FLAG_ACTIVITY_NEW_TASK alone, which a receiver needs; the
                    // Intent itself comes from this call and is not null-checked, so a missing
                    // launcher intent throws and ends in the catch below.
                    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Only type, id and, for types 102 and 103, title reach the relaunched app
                    // here; the screen chosen by the when is not started on this path, so the
                    // launch Activity must read these extras to navigate.
                    launchIntent.putExtras(bundle)
                    context.startActivity(launchIntent)
                }
            }
        } catch (e: JSONException) {
            // JSONException is caught first only to separate malformed messages; both handlers
            // just print the stack trace, and the broadcast ends with nothing opened.
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 判断app是否存活
     *
     * @param context     上下文
     * @param packageName 应用包名
     * @return true=存活
     */
    private fun isAppAlive(context: Context, packageName: String): Boolean {
        // The running-process list from ActivityManager is scanned for an exact process-name
        // match.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = activityManager.runningAppProcesses
        for (info in processInfos) {
            // Only a process named exactly like the package counts; an app process whose name
            // carries a ":suffix" does not match.
            if (info.processName == packageName) {
                val str = "the %s is running, isAppAlive return true"
                Log.i("NotificationLaunch", String.format(str, packageName))
                return true
            }
        }
        val str = "the %s is not running, isAppAlive return false"
        Log.i("NotificationLaunch", String.format(str, packageName))
        // This is reached when no entry matches, including when the list is empty.
        return false
    }

    companion object {
        /**
         * The log tag is the fully qualified class name; isAppAlive logs under a separate literal
         * tag.
         */
        private val TAG = NotificationBroadcast::class.java.name
        //消息标识符
        val EXTRA_KEY_MSG = "MSG"
        //动作标识符
        val EXTRA_KEY_ACTION = "ACTION"
        //点击通知动作
        val ACTION_CLICK = 10
        //清除通知动作
        val ACTION_DISMISS = 11
        //默认动作为不存在
        val EXTRA_ACTION_NOT_EXIST = -1
    }

}
