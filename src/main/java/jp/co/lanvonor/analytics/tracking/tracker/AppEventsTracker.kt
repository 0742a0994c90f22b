/*
 * Keeps one Facebook AppEventsLogger for the process and logs viewed-content events through it.
 */
package jp.co.lanvonor.analytics.tracking.tracker

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger

/**
 * Facebook app events. Events logged before initialize() are dropped.
 */
object AppEventsTracker {

    private var logger: AppEventsLogger? = null

    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        // Synchronized, so concurrent first calls build one logger; later calls keep the first.
        if (logger == null) {
            // The application context, so the logger holds no activity.
            logger = AppEventsLogger.newLogger(context.applicationContext)
        }
    }

    @JvmStatic
    fun logViewedContentEvent(contentType: String, contentId: String) {
        // Content type and id travel as the standard Facebook parameters of the viewed-content
        // event.
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        logger?.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
    }
}
