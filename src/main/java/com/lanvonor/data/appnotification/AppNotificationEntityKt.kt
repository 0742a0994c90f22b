/*
 * Field-by-field conversions between the domain AppNotification and its Room entity, exposed to
 * Java as AppNotificationEntityKt.
 */
@file:JvmName("AppNotificationEntityKt")

package com.lanvonor.data.appnotification

import com.lanvonor.domain.appnotification.AppNotification

fun AppNotification.toAppNotificationEntity() =
    AppNotificationEntity(pushNotificationId, title, message, navigationUrl, imageUrl)

fun AppNotificationEntity.toAppNotification() =
    AppNotification(pushNotificationId, title, message, navigationUrl, imageUrl)
