/*
 * Builds and posts tray notifications for new messages, super matches, likes and matches. Each one
 * opens LoginActivity with an action name and the event's payload as an extra. Every show method
 * follows the same path: make sure the default channel exists, build the launch intent, wrap it in
 * a one-shot PendingIntent keyed by the notification id, then post through createNotification. A
 * notification is posted only when it carries message text. The channel id in the companion ties
 * the builder to the channel, and clearTrayNotifications removes whatever is still posted.
 */
package com.ralneto.datingapp.engine.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import com.ralneto.datingapp.engine.models.MatchNotification
import com.ralneto.datingapp.engine.models.NewMessageNotification
import com.ralneto.datingapp.engine.models.PotentialSuperMatchNotification
import com.ralneto.datingapp.engine.models.matching.NewLikesNotification
import com.ralneto.datingapp.ui.login.LoginActivity
import com.ralneto.datingapp.R

class NotificationHandler {

    /**
     * Returns the unbuilt builder so each caller can attach its content intent before build(); the
     * message is used as the title and no body text is set.
     */
    private fun createNotification(
        context: Context,
        message: String,
        groupKey: String
    ): NotificationCompat.Builder {
        // This channel id must match the one registered in createDefaultNotificationChannel, or on
        // Android O and later the notification is not shown.
        return NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(message)
            .setGroup(groupKey)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    }

    private fun createDefaultNotificationChannel(context: Context) {
        // Channels exist only from API 26; on older versions the builder's priority governs
        // presentation, and calling this again with the same id adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notification_default_channel_name)
            val description =
                context.getString(R.string.notification_default_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                NotificationChannel(DEFAULT_CHANNEL_ID, name, importance).apply {
                    this.description = description
                }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun showNewMessageNotification(
        context: Context,
        notification: NewMessageNotification<String>
    ) {
        createDefaultNotificationChannel(context)

        val data = notification.data
        // The action tells LoginActivity which kind of notification opened it; CLEAR_TOP with
        // SINGLE_TOP reuses an existing LoginActivity on the stack, closing activities above it
        // and delivering the intent to that instance.
        val intent = Intent(context, LoginActivity::class.java).apply {
            action = "newMessage"
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("channel", data)
        }
        // The request code is the notification id, so each notification keeps its own extras
        // (intents differing only in extras would share one PendingIntent). FLAG_ONE_SHOT lets it
        // fire only once.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, notification.id, intent, PendingIntent.FLAG_ONE_SHOT)

        // A null message yields no builder, so nothing is posted even though the channel was
        // already created.
        val builder = notification.message?.let {
            createNotification(context, it, "com.ralneto.datingapp.NEW_MESSAGE")
        }
        if (builder != null) {
            val builtNotification = builder.setContentIntent(pendingIntent).build()
            // Posting with an id already in the tray replaces that notification instead of adding
            // another.
            NotificationManagerCompat.from(context).notify(notification.id, builtNotification)
        }
    }

    fun showNewSuperMatchNotification(
        context: Context,
        match: NewMessageNotification<PotentialSuperMatchNotification>
    ) {
        createDefaultNotificationChannel(context)

        val data = match.data
        val intent = Intent(context, LoginActivity::class.java).apply {
            action = "newSuperMatch"
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Super matches use the same "match" extra key as showNewMatchNotification; only the
            // action string differs, so the receiver must check the action to know the payload
            // type.
            putExtra("match", data)
        }
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, match.id, intent, PendingIntent.FLAG_ONE_SHOT)

        val builder = match.message?.let {
            // Shares the NEW_MATCH group key with regular matches, so both kinds are bundled
            // together in the tray.
            createNotification(context, it, "com.ralneto.datingapp.NEW_MATCH")
        }
        if (builder != null) {
            val builtNotification = builder.setContentIntent(pendingIntent).build()
            NotificationManagerCompat.from(context).notify(match.id, builtNotification)
        }
    }

    fun showNewLikesNotification(
        context: Context,
        likes: NewMessageNotification<NewLikesNotification>
    ) {
        createDefaultNotificationChannel(context)

        val data = likes.data
        val intent = Intent(context, LoginActivity::class.java).apply {
            action = "newLikes"
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("likes", data)
        }
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, likes.id, intent, PendingIntent.FLAG_ONE_SHOT)

        val builder = likes.message?.let {
            createNotification(context, it, "com.ralneto.datingapp.NEW_LIKES")
        }
        if (builder != null) {
            val builtNotification = builder.setContentIntent(pendingIntent).build()
            NotificationManagerCompat.from(context).notify(likes.id, builtNotification)
        }
    }

    fun showNewMatchNotification(
        context: Context,
        match: NewMessageNotification<MatchNotification>
    ) {
        createDefaultNotificationChannel(context)

        val data = match.data
        val intent = Intent(context, LoginActivity::class.java).apply {
            action = "newMatch"
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("match", data)
        }
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, match.id, intent, PendingIntent.FLAG_ONE_SHOT)

        val builder = match.message?.let {
            createNotification(context, it, "com.ralneto.datingapp.NEW_MATCH")
        }
        if (builder != null) {
            val builtNotification = builder.setContentIntent(pendingIntent).build()
            NotificationManagerCompat.from(context).notify(match.id, builtNotification)
        }
    }

    companion object {
        private const val DEFAULT_CHANNEL_ID = "default_channel"
    }

    /**
     * Cancels every notification this app has posted, across all groups and ids, not only one
     * kind.
     */
    fun clearTrayNotifications(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.cancelAll()
    }
}
