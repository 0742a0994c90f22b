/*
 * Push notification content: an id, a message, a navigation target, and an optional title and
 * image. It is Java-serializable.
 */
package com.lanvonor.domain.appnotification

import java.io.Serializable

data class AppNotification (
    val pushNotificationId: Long,
    val title: String?,
    val message: String,
    val navigationUrl: String,
    val imageUrl: String?,
) : Serializable
