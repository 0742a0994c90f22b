/*
 * Room row for one notification, keyed by a caller-supplied pushNotificationId, since autoGenerate
 * is off.
 */
package com.lanvonor.data.appnotification

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "appNotification")
data class AppNotificationEntity(
    @PrimaryKey(autoGenerate = false)
    var pushNotificationId: Long,
    var title: String?,
    var message: String,
    val navigationUrl: String,
    val imageUrl: String?
)
