package jp.co.lanvonor.fincapp.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import co.jp.lanvonor.domain.common.SnsShareKind
import jp.co.lanvonor.sns.twitter.FincTwitterUtil

/**
 * Handles Twitter composer upload broadcasts. On success it fires FincTwitterUtil's success
 * callback and, when a static tweet is set, records a share log for it. On failure it retries once
 * through this package's upload service, or fires the failure callback.
 */
@StabilityInferred(parameters = 1)
class FincTwitterResultReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS" == intent.action) {
            FincTwitterUtil.extraCallbackSuccess()
            val staticTweet = FincTwitterUtil.staticTweet
            // staticTweet is read once into a local so the null check and the field reads use the
            // same object.
            if (staticTweet != null) {
                ShareUtils.saveSnsShareLog(
                    FincTwitterUtil.staticUserId,
                    staticTweet.contentId,
                    staticTweet.contentCategory,
                    SnsShareKind.TWITTER
                )
            }
        } else if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE" == intent.action) {
            // share failed: retry with the given intent, or report the failure if no retry could be started
            val retryIntent: Intent? = intent.getParcelableExtra("EXTRA_RETRY_INTENT")
            // Only a retry intent aimed at this package's TweetUploadService is reused. Just its
            // extras are copied into a new explicit intent; any other target, or a missing extra,
            // leaves uploadIntent null.
            val uploadIntent = retryIntent?.takeIf { isTweetUploadIntent(context, it) }?.let {
                Intent().setClassName(context, TWEET_UPLOAD_SERVICE).putExtras(it)
            }
            // startService returns null when no service was started, and that case reports failure
            // just like a missing retry intent.
            if (uploadIntent?.let { context.startService(it) } == null) {
                FincTwitterUtil.extraCallbackFail()
            }
        }
    }

    private fun isTweetUploadIntent(context: Context, intent: Intent): Boolean {
        val component = intent.component ?: return false
        return component.packageName == context.packageName &&
            component.className == TWEET_UPLOAD_SERVICE
    }

    private companion object {
        const val TWEET_UPLOAD_SERVICE = "com.twitter.sdk.android.tweetcomposer.TweetUploadService"
    }
}
