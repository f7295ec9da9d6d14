/*
 * Turns each incoming push that carries data into a system notification that opens
 * RalvaTraActivity when tapped. When the push names a reward, it also sends a local "reward_sent"
 * broadcast with the same reward type, message and title. The payload's "data" entry is read as
 * JSON text into NotificationData, and the shared notificationId counter gives each shown
 * notification its own id. A push with an empty data map produces nothing.
 */
package com.raldevia.ralvatra.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.raldevia.ralvatra.R
import com.raldevia.ralvatra.model.NotificationData
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // The refreshed token is not used.
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Only data messages are handled; each one is shown as a notification.
        val messageBody: String
        val title: String

        val data = remoteMessage.data
        if (data.isNotEmpty()) {
            // The string map is wrapped in a JSONObject so optString can fetch the "data" entry,
            // whose JSON text Gson maps onto NotificationData.
            val json = JSONObject(data as Map<*, *>)
            val dataObj = Gson().fromJson(
                json.optString("data"),
                NotificationData::class.java
            )
            // A missing title or message becomes an empty string, so neither the notification nor
            // the extras carry null for them.
            title = dataObj.title ?: ""
            messageBody = dataObj.message ?: ""

            // The counter is incremented before use, so the first notification gets id 1 and the
            // next gets 2. Distinct ids keep earlier notifications on screen instead of replacing
            // them.
            notificationId += 1
            val intent = Intent(this, RalvaTraActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val rewardType = dataObj.reward ?: ""
            intent.putExtra("rewardType", rewardType)
            Log.e("notification", rewardType)
            intent.putExtra("message", messageBody)
            intent.putExtra("title", title)
            // A per-message action makes each Intent unequal to earlier ones, so getActivity with
            // the same request code 0 builds a separate PendingIntent instead of matching one with
            // older extras.
            intent.action = System.currentTimeMillis().toString()
            val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                } else {
                    PendingIntent.getActivity(
                        this, 0, intent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

            // Listeners get the same three extras as the tap Intent, so they can react before the
            // user opens the notification.
            if (rewardType.isNotEmpty()) {
                // Let local listeners know that a reward arrived
                val broadcastIntent = Intent()
                broadcastIntent.action =
                    "reward_sent"
                broadcastIntent.putExtra("rewardType", rewardType)
                broadcastIntent.putExtra("message", messageBody)
                broadcastIntent.putExtra("title", title)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(broadcastIntent)
            }
            // The app name doubles as the channel id and must match the id the channel is created
            // with below, because on Android O and later a notification posted to an unknown
            // channel is not shown.
            val channelId = getString(R.string.app_name)
            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationBuilder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setStyle(BigTextStyle().bigText(messageBody))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not change its importance, so
                // repeating this for every message keeps the first settings.
                val channel = NotificationChannel(
                    channelId,
                    "Notifications",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(channel)
            }
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    companion object {
        val TAG: String = MyFirebaseMessagingService::class.java.simpleName
        /**
         * This counter is shared by all messages in the process and starts again at 0 when the
         * process does, so ids can repeat across restarts.
         */
        var notificationId = 0
    }
}
