package co.jp.lanvonor.domain.trial

/**
 * Event: a Try content (type and id) has been read, or marked unread.
 */
data class TryReadStatus(val contentType: String, val contentId: Int, val isRead: Boolean)
