/*
 * Turns share data into ACTION_SEND intents, opens the system chooser and sends logs through
 * KinesisFirehoseTracker. With a listener, the chooser path first unregisters any earlier listener
 * and registers the new one on the application context for a private action. A PendingIntent for
 * that action then goes to the chooser, and the system broadcasts the picked component back. The
 * listener unregisters itself and passes on the app's ActivityInfo; registeredListener is the only
 * state kept between calls.
 */
package jp.co.lanvonor.fincapp.utils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import co.jp.lanvonor.domain.common.SnsShareKind
import java.util.Date
import java.util.TimeZone
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.SnsShareLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.common.SnsSharedData

/**
 * SNSシェア用のIntent作成とシェアログ送信
 */
object ShareUtils {

    private const val ACTION_SHARE_APP_CHOSEN = "jp.co.fincapp.action.SHARE_APP_CHOSEN"

    private var registeredListener: ShareAppOpenListener? = null

    /**
     * シェア先アプリ向けのテキスト送信Intent。アプリのパッケージが分かっている場合はそのアプリに限定する。
     */
    fun createSnsShareIntent(context: Context, data: SnsSharedData): Intent =
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, data.shareMessage)
            val packageName = data.shareKind.packageName
            // With an empty package name or an app that is not installed, the intent stays
            // implicit, so the chooser lists the apps that accept plain text.
            if (packageName.isNotEmpty() && isInstalled(context, packageName)) {
                setPackage(packageName)
            }
        }

    /**
     * intent を受けられるアクティビティのうち、クラス名が launchActivityPath のもの。無ければ null。
     */
    fun getResolveInfo(context: Context, intent: Intent, launchActivityPath: String): ResolveInfo? {
        if (launchActivityPath.isEmpty()) return null
        return context.packageManager.queryIntentActivities(intent, 0)
            .firstOrNull { it.activityInfo?.name == launchActivityPath }
    }

    /**
     * システムのシェア先選択を開く。listener があれば、選ばれたアプリを受け取る。
     */
    @JvmOverloads
    fun showShareIntentChooser(context: Context, intent: Intent, listener: ShareAppOpenListener? = null) {
        val chooser = if (listener == null) {
            Intent.createChooser(intent, null)
        } else {
            // The previous listener may already have unregistered itself in onReceive while it is
            // still referenced here; unregistering it again throws IllegalArgumentException, which
            // is ignored.
            registeredListener?.let {
                try {
                    context.applicationContext.unregisterReceiver(it)
                } catch (e: IllegalArgumentException) {
                }
            }
            registeredListener = listener
            // Registered on the application context so it stays registered after the calling
            // screen is gone, and not exported, so other apps cannot send to it.
            ContextCompat.registerReceiver(
                context.applicationContext,
                listener,
                IntentFilter(ACTION_SHARE_APP_CHOSEN),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls. On
            // Android 12+ it must be mutable because the system adds EXTRA_CHOSEN_COMPONENT to it
            // when the user picks an app, and setPackage keeps the broadcast inside this app.
            val callback = PendingIntent.getBroadcast(
                context,
                0,
                Intent(ACTION_SHARE_APP_CHOSEN).setPackage(context.packageName),
                PendingIntent.FLAG_UPDATE_CURRENT or
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
            )
            Intent.createChooser(intent, null, callback.intentSender)
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * その他のアプリでテキストをシェアする選択画面
     */
    fun createOthersIntent(context: Context, message: String?): Intent =
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message ?: "")
            },
            null
        )

    /**
     * 画面のキャプチャ画像（と deepLink があればそのテキスト）をシェアする選択画面。シェア操作はクリックログに残す。
     */
    fun createOthersIntentWithImage(
        context: Context,
        deepLink: String,
        bitmap: Bitmap,
        screen: Screen,
        shareLabel: String,
        extraParams: Map<String, String> = emptyMap()
    ): Intent {
        // insertImage returns null when storing fails. The intent is then sent without
        // EXTRA_STREAM and carries only the deep link text, if there is one.
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, shareLabel, null)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            if (path != null) putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
            if (deepLink.isNotEmpty()) putExtra(Intent.EXTRA_TEXT, deepLink)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The click log is saved when the intent is built, before the user picks or cancels in the
        // chooser.
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
            ClickEventLog(screen.string, shareLabel).apply {
                extraParams.forEach { (key, value) -> appendExtra(key, value) }
            }
        )
        return Intent.createChooser(send, null)
    }

    /**
     * Ids are sent as strings together with the current time and the device's default time zone.
     */
    fun saveSnsShareLog(userId: Int, contentId: Int, contentType: String, shareKind: SnsShareKind) {
        KinesisFirehoseTracker.getInstance().saveSNSRecord(
            SnsShareLog(
                userId.toString(),
                contentId.toString(),
                contentType,
                Date(),
                shareKind.platform,
                TimeZone.getDefault()
            )
        )
    }

    private fun isInstalled(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * 選択画面で選ばれたアプリを受け取る。一度受け取ると登録を解除する。
     */
    abstract class ShareAppOpenListener : BroadcastReceiver() {

        abstract fun onSnsAppStarted(activityInfo: ActivityInfo)

        override fun onReceive(context: Context, intent: Intent) {
            // Unregisters before reading extras, so the receiver is removed even when the
            // component is missing or cannot be resolved and onSnsAppStarted is not called.
            context.applicationContext.unregisterReceiver(this)
            val component: ComponentName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
            } ?: return
            val info = try {
                context.packageManager.getActivityInfo(component, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return
            }
            onSnsAppStarted(info)
        }
    }
}
