package jp.co.lanvonor.fincapp.services.fcm

import android.net.Uri

/** A push notification's command URI (finc-notification-command://<host>/<param>). */
data class FincNotificationUri(val value: Uri)
