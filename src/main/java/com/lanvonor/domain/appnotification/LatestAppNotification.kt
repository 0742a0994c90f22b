/*
 * Wraps the newest notification; it defaults to null when none is given.
 */
package com.lanvonor.domain.appnotification

data class LatestAppNotification(val appNotification: AppNotification? = null)
