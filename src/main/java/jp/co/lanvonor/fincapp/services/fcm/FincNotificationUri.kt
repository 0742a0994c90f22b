package jp.co.lanvonor.fincapp.services.fcm

import android.net.Uri

/**
 * プッシュ通知のコマンドURI（finc-notification-command://<Command-Host>/<Param>）
 */
data class FincNotificationUri(val value: Uri)
