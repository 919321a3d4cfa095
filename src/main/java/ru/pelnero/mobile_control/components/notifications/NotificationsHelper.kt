package ru.pelnero.mobile_control.components.notifications

import android.app.Notification
import ru.pelnero.mobile_control.model.MessageData
import ru.pelnero.mobile_control.models.db.ApplicationItem

/**
 * Reads a posted notification into the message sent to the PC.
 */
class NotificationsHelper {

    /** The message for [app]'s notification, or null when it has neither a title nor a text. */
    fun toMessage(notification: Notification, app: ApplicationItem, devName: String): MessageData? {
        // No extras means there is neither a title nor a text to read.
        val extras = notification.extras ?: return null
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        // Blank means empty or whitespace only. One non-blank part is enough to send.
        if (title.isBlank() && text.isBlank()) return null
        // A when of 0 or less counts as unset, and the current time is used instead.
        val time = if (notification.`when` > 0) notification.`when` else System.currentTimeMillis()
        return MessageData(app.id, title, text, devName, time)
    }
}
