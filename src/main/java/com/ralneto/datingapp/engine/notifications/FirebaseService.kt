package com.ralneto.datingapp.engine.notifications

import com.ralneto.datingapp.core.components.AppComponentLocator
import com.ralneto.datingapp.engine.Engine
import com.ralneto.datingapp.engine.models.MatchNotification
import com.ralneto.datingapp.engine.models.NewMessageNotification
import com.ralneto.datingapp.engine.models.PotentialSuperMatchNotification
import com.ralneto.datingapp.engine.models.matching.NewLikesNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Handles notifications received from firebase
 */
class FirebaseService : FirebaseMessagingService() {

	/**
	 * The message is nullable in this override. A null message is ignored after the superclass
	 * call.
	 */
	override fun onMessageReceived(remoteMessage: RemoteMessage?) {
		super.onMessageReceived(remoteMessage)
		if (remoteMessage != null) {
			val data = remoteMessage.data
			// "type" takes precedence over "twi_message_type" when both are present. Unknown or
			// missing ids give null, and the message is dropped without any notification.
			data?.let { remoteMessageData ->
				// The notification type is read from the 'type' field, falling back to 'twi_message_type'
				getNotificationType(
					remoteMessageData["type"] ?: remoteMessageData["twi_message_type"],
					remoteMessageData
				)?.apply {
					// If some notification type is match, send a notification according to that type
					when (this) {
						is FirebaseNotificationType.NewMessage -> AppComponentLocator.locate(this@FirebaseService).notificationHandler()
							.showNewMessageNotification(this@FirebaseService, notification)
						is FirebaseNotificationType.NewMatch -> AppComponentLocator.locate(this@FirebaseService).notificationHandler()
							.showNewMatchNotification(this@FirebaseService, notification)
						is FirebaseNotificationType.NewSuperMatch -> AppComponentLocator.locate(this@FirebaseService).notificationHandler()
							.showNewSuperMatchNotification(this@FirebaseService, notification)
						is FirebaseNotificationType.NewLikes -> AppComponentLocator.locate(this@FirebaseService).notificationHandler()
							.showNewLikesNotification(this@FirebaseService, notification)
					}
				}
				// The let result is never used. This null only closes the block.
				null
			}
		}
	}

	/**
	 * A null token is ignored. Otherwise the new token is passed to the notification manager.
	 */
	override fun onNewToken(token: String?) {
		token?.run {
			Engine.shared.notificationManager.updateToken(this)
		}
	}

	/**
	 * Finds the notification type that we want to handle.
	 * If the notification type can't be found, the data is ignored
	 *
	 * @param remoteMessageId The id used to identify which type of notification was received
	 * @param data The notification data received from firebase
	 */
	@Suppress("SpellCheckingInspection") // Disable spelling inspection for notification ids
	private fun getNotificationType(remoteMessageId: String?, data: Map<String, String>): FirebaseNotificationType? {
		// Ids are matched exactly and case-sensitively. The Twilio channel id maps to NewMessage,
		// and every other value maps to null.
		return when (remoteMessageId) {
			"match" -> FirebaseNotificationType.NewMatch(data)
			"super_match" -> FirebaseNotificationType.NewSuperMatch(data)
			"likes" -> FirebaseNotificationType.NewLikes(data)
			"twilio.channel.new_message" -> FirebaseNotificationType.NewMessage(data)
			else -> null
		}
	}

	/**
	 * Types of firebase notifications, either received from twilio or from online backend
	 */
	private sealed class FirebaseNotificationType {
		/**
		 * A new message notification
		 */
		class NewMessage(data: Map<String, String>) : FirebaseNotificationType() {
			/**
			 * The notification is built in the constructor, so the data map is parsed as soon as
			 * getNotificationType creates the type.
			 */
			val notification: NewMessageNotification<String> = NewMessageNotification.forNewMessage(data)
		}

		/**
		 * New match status update
		 */
		class NewMatch(data: Map<String, String>) : FirebaseNotificationType() {
			val notification: NewMessageNotification<MatchNotification> = NewMessageNotification.forNewMatch(data)
		}

		/**
		 * New super match status update
		 */
		class NewSuperMatch(data: Map<String, String>) : FirebaseNotificationType() {
			val notification: NewMessageNotification<PotentialSuperMatchNotification> = NewMessageNotification.forNewSuperMatch(data)
		}

		/**
		 * New likes status update
		 */
		class NewLikes(data: Map<String, String>) : FirebaseNotificationType() {
			val notification: NewMessageNotification<NewLikesNotification> = NewMessageNotification.forNewLikes(data)
		}
	}

	/**
	 * The empty companion lets extension members be declared on FirebaseService.Companion.
	 */
	companion object
}
