/*
 * Turns Umeng push payloads, passed in as an intent extra, into system notifications.
 * onStartCommand parses the JSON into a UMessage, reports the previously shown message as
 * dismissed, then showNewNotification picks a path. Type "148" with a non-blank url plays that url
 * through MediaManager and posts a silent notification; anything else posts one with the bundled
 * notification sound. Every notification carries click and dismiss broadcasts to
 * NotificationBroadcast holding the raw message JSON. The last shown message lives in the
 * companion's oldMessage, shared by all instances, so each new push dismisses the one before it.
 */
package com.jalvafen.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import com.umeng.message.UTrack
import com.umeng.message.entity.UMessage
import com.jalvafen.R
import com.jalvafen.util.MediaManager
import org.json.JSONException
import org.json.JSONObject
import kotlin.random.Random

class MyNotificationService : Service() {

    /**
     * Binding returns no interface, so all work arrives through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent posts nothing and falls through to the default return value.
        if (intent == null) return super.onStartCommand(intent, flags, startId)
        val stringExtra = intent.getStringExtra("UmengMsg")
        try {
            // If the extra is not valid JSON, the JSONException below is printed and no
            // notification appears.
            val message = UMessage(JSONObject(stringExtra))
            // On the first push oldMessage is null and this is skipped; afterwards the previous
            // message is reported to UTrack as dismissed, with clearing of the previous message
            // turned on.
            if (oldMessage != null) {
                UTrack.getInstance(applicationContext).setClearPrevMessage(true)
                UTrack.getInstance(applicationContext).trackMsgDismissed(oldMessage)
            }
            showNewNotification(message)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun showNewNotification(msg: UMessage) {
        // Recorded before posting so the next onStartCommand can report it, even though its random
        // notification ID is not kept.
        oldMessage = msg
        // Only the extra "type" value "148" leads to the wallet path, and only when url is
        // non-blank; a missing type, another type, or a null, empty or whitespace url all use the
        // default notification.
        when (msg.extra["type"]) {
            "148" -> {
                val url = msg.extra["url"]
                if (url.isNullOrBlank()) {
                    showNotificationDefault(msg)
                } else {
                    showNotificationWallet(msg, url)
                }
            }
            else -> {
                showNotificationDefault(msg)
            }
        }
    }

    private fun showNotificationWallet(msg: UMessage, url: String) {
        // The notification built below carries no sound, so the only audio on this path is this
        // playback of the url.
        MediaManager.playSound(url)
        val id = "示例应用2"
        val name = "示例应用"

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: Notification.Builder
        // Channels exist from API 26 on: there the sound comes from the channel, below that from
        // the builder, so each branch sets it in its own place.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道
            val notificationChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setSound(null, null)
            // Once a channel ID exists, Android keeps its first sound and importance, so creating
            // it again on every push changes nothing for that ID.
            notificationManager.createNotificationChannel(notificationChannel)

            builder = Notification.Builder(this, id)
            builder.setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true)
        } else {
            builder = Notification.Builder(this)
            builder.setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher)
                .setSound(null).setAutoCancel(true)
        }
        // The deprecated notification property builds the Notification, like build().
        val notification = builder.notification

        val notifyIntent = getClickPendingIntent(this, msg)
        // Click and dismiss intents both carry the raw message JSON, each tagged with its own
        // action, to NotificationBroadcast.
        notification.deleteIntent = getDismissPendingIntent(this, msg)
        notification.contentIntent = notifyIntent
        // A fresh random ID per post makes notifications stack instead of replacing each other;
        // the ID is not stored, so this code never updates or cancels one later.
        notificationManager.notify(Random(System.nanoTime()).nextInt(), notification)
    }

    /**
     * Same construction as the wallet path but on its own channel ID, with the bundled sound and
     * no extra playback.
     */
    private fun showNotificationDefault(msg: UMessage) {
        val id = "示例应用1"
        val name = "示例应用"

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: Notification.Builder
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道
            val notificationChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
            // The bundled R.raw.notification is addressed by an android.resource URI built from
            // the package name and resource ID.
            notificationChannel.setSound(Uri.parse("android.resource://$packageName/${R.raw.notification}"), null)
            notificationManager.createNotificationChannel(notificationChannel)

            builder = Notification.Builder(this, id)
            builder.setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true)
        } else {
            builder = Notification.Builder(this)
            builder.setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher)
                .setSound(Uri.parse("android.resource://$packageName/${R.raw.notification}")).setAutoCancel(true)
        }
        val notification = builder.notification

        val notifyIntent = getClickPendingIntent(this, msg)
        notification.deleteIntent = getDismissPendingIntent(this, msg)
        notification.contentIntent = notifyIntent
        notificationManager.notify(Random(System.nanoTime()).nextInt(), notification)
    }

    /**
     * Default-style notification on a third channel ID; it records oldMessage itself, so calling
     * it directly still keeps the dismiss reporting in onStartCommand in step.
     */
    private fun showNotification(msg: UMessage) {
        val notifyId = Random(System.nanoTime()).nextInt()
        oldMessage = msg
        val id = "channel_id"
        val name = "channel_name"
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: Notification.Builder
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道
            val notificationChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setSound(Uri.parse("android.resource://$packageName/${R.raw.notification}"),
                                         null)
            notificationManager.createNotificationChannel(notificationChannel)

            builder = Notification.Builder(this, id)
            builder.setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true)
        } else {
            builder = Notification.Builder(this)
            builder.setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher)
                .setSound(Uri.parse("android.resource://$packageName/${R.raw.notification}")).setAutoCancel(true)
        }
        val notification = builder.notification

        val notifyIntent = getClickPendingIntent(this, msg)
        notification.deleteIntent = getDismissPendingIntent(this, msg)
        notification.contentIntent = notifyIntent
        notificationManager.notify(notifyId, notification)
    }


    /**
     * The request code is the current time truncated to Int, so later notifications get distinct
     * PendingIntents instead of overwriting each other's extras; FLAG_CANCEL_CURRENT drops any
     * matching earlier one.
     */
    fun getClickPendingIntent(context: Context, msg: UMessage): PendingIntent {
        val broadcastIntent = Intent()
        broadcastIntent.setClass(context, NotificationBroadcast::class.java)
        broadcastIntent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG, msg.raw.toString())
        broadcastIntent.putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, NotificationBroadcast.ACTION_CLICK)
        return PendingIntent.getBroadcast(
            context,
            System.currentTimeMillis().toInt(),
            broadcastIntent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    fun getDismissPendingIntent(context: Context, msg: UMessage): PendingIntent {
        val intentDismiss = Intent()
        intentDismiss.setClass(context, NotificationBroadcast::class.java)
        intentDismiss.putExtra(NotificationBroadcast.EXTRA_KEY_MSG, msg.raw.toString())
        intentDismiss.putExtra(
            NotificationBroadcast.EXTRA_KEY_ACTION,
            NotificationBroadcast.ACTION_DISMISS
        )
        // Offset by one from the click request code: both intents target the same component and
        // differ only in extras, which PendingIntent matching ignores, so within the same
        // millisecond an equal code would cancel the click intent.
        return PendingIntent.getBroadcast(
            context,
            (System.currentTimeMillis() + 1).toInt(),
            intentDismiss,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    companion object {

        /**
         * Kept in the companion so it outlives each onStartCommand call and service instance
         * within the process; it is null until the first message is shown.
         */
        var oldMessage: UMessage? = null
    }
}
