/*
 * Wraps Twitter Kit sign-in and posting in process-wide companion state. authorizeApp starts
 * sign-in through a shared TwitterAuthClient, and the hosting activity must forward its results to
 * onActivityResult. That method calls the stored authorization callback on RESULT_OK and cancels
 * sign-in on RESULT_CANCELED. Both posting methods first register the caller's callback as
 * extraCallback and store the tweet, then need an active session, reporting failure without one.
 * tweetWithComposer opens the SDK composer screen, while tweetSilently uploads the media and then
 * posts a status that references the uploaded media id, reporting the outcome through
 * extraCallback.
 */
package jp.co.lanvonor.sns.twitter

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterApiClient
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.twitter.sdk.android.core.models.Media
import com.twitter.sdk.android.core.models.Tweet
import com.twitter.sdk.android.tweetcomposer.ComposerActivity

abstract class FincTwitterUtil {

    companion object {

        val twitterAuthClient = TwitterAuthClient()

        var staticUserId: Int = 0
        /**
         * Holds the last tweet passed to either posting method and is overwritten on every call.
         */
        var staticTweet: FincTweet? = null

        private var authorizationCallback: Callback<TwitterSession>? = null

        /**
         * Passes null instead of a Result to the stored callback, and does nothing when no
         * callback is stored.
         */
        fun authorizationCallbackSuccess() {
            if (authorizationCallback != null) {
                authorizationCallback!!.success(null)
            }
        }

        /**
         * A single slot shared by both posting methods; each new registration replaces the
         * previous callback, so only the latest caller is notified of success or failure.
         */
        private var extraCallback: Callback<*>? = null

        @Synchronized
        fun registerExtraCallback(callback: Callback<*>) {
            extraCallback = callback
        }

        fun extraCallbackFail() {
            if (extraCallback != null) {
                extraCallback!!.failure(null)
            }
        }

        fun extraCallbackSuccess() {
            if (extraCallback != null) {
                extraCallback!!.success(null)
            }
        }

        @JvmStatic
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Handles only the SDK's default auth request code and ignores every other code, so an
            // activity can forward all of its results here.
            if (requestCode == TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE) {
                val twitterAuthClient = TwitterAuthClient()
                twitterAuthClient.onActivityResult(requestCode, resultCode, data)

                when (resultCode) {
                    Activity.RESULT_OK -> {
                        authorizationCallbackSuccess()
                    }

                    Activity.RESULT_CANCELED -> {
                        resetAuthorizationState()
                    }
                }
            }
        }

        @JvmStatic
        fun isAppAuthorized(): Boolean {
            // True only when the SDK singleton and its session manager both exist and hold an
            // active session.
            return (TwitterCore.getInstance()?.sessionManager?.activeSession != null)
        }

        @JvmStatic
        fun authorizeApp(activity: Activity, callback: Callback<TwitterSession>) {
            twitterAuthClient.authorize(activity, callback)
        }

        fun resetAuthorizationState() {
            twitterAuthClient.cancelAuthorize()
        }

        fun tweetWithComposer(
            context: Context,
            contentId: Int,
            tweet: FincTweet,
            callback: Callback<*>?
        ) {
            // A null callback leaves whichever callback was registered earlier in place, and that
            // callback then receives this call's outcome.
            if (callback != null) {
                registerExtraCallback(callback)
            }
            staticTweet = tweet

            val activeSession =
                TwitterCore.getInstance().sessionManager.activeSession as TwitterSession?
            if (activeSession == null) {
                extraCallbackFail()
                return
            }
            val composer = ComposerActivity.Builder(context)
                .session(activeSession)
                .text(tweet.message)
                .hashtags(tweet.hashtags)
                .createIntent()
            // Unlike tweetSilently, this stores the content id only after a session is confirmed,
            // just before the composer opens.
            staticUserId = contentId
            ContextCompat.startActivity(context, composer, null)
        }

        @JvmStatic
        fun tweetSilently(
            contentId: Int,
            tweet: FincTweet,
            callback: Callback<*>?
        ) {
            if (callback != null) {
                registerExtraCallback(callback)
            }
            staticTweet = tweet
            staticUserId = contentId

            val activeSession =
                TwitterCore.getInstance().sessionManager.activeSession as TwitterSession?
            if (activeSession == null) {
                // Notifies the registered extra callback of the failure and returns.
                extraCallbackFail()
                return
            }
            // The calls run as a chain: the upload must finish first because the status update
            // needs its mediaIdString. If mediaService is null, no request is enqueued and no
            // callback fires.
            TwitterApiClient(activeSession).mediaService
                ?.upload(tweet.media, null, null)
                ?.enqueue(object : Callback<Media>() {
                    override fun success(result: Result<Media>) {
                        val activeSession =
                            TwitterCore.getInstance().sessionManager.activeSession as TwitterSession?
                        TwitterApiClient(activeSession).statusesService
                            .update(tweet.message, null, null, null, null, null, null, false, result.data.mediaIdString)
                            .enqueue(object : Callback<Tweet>() {
                                override fun success(result: Result<Tweet>) {
                                    extraCallbackSuccess()
                                }

                                override fun failure(exception: TwitterException) {
                                    extraCallbackFail()
                                }
                            })
                    }

                    // An upload failure skips the status update and reports the failure straight
                    // to extraCallback.
                    override fun failure(exception: TwitterException) {
                        extraCallbackFail()
                    }
                })
        }
    }
}
