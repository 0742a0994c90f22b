/*
 * Adds a content identifier and content type to the user-keyed log base.
 */
package jp.co.lanvonor.analytics.tracking.models.internal

abstract class FincContentLog(
    userId: String,
    val contentId: String,
    val contentType: String) : FincLog(userId)
