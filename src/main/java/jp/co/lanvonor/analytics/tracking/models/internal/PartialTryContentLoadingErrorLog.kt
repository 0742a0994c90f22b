/*
 * Fixes the error log's screen to try_list and its type to loading.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

class PartialTryContentLoadingErrorLog(userId: String, error: Throwable)
    : TryErrorEventLog(userId,"try_list","loading", error)
