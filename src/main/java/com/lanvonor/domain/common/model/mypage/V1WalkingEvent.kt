/*
 * Serializable Gson model of a walking event that bundles its type, status, images, overall and
 * personal progress, optional deeplinks, its stamp rally and optional stamp and walk summaries.
 * The start and end dates stay private and are exposed only through duration, which turns them
 * into a month/day range.
 */
package com.lanvonor.domain.common.model.mypage

import com.lanvonor.domain.common.model.FincImageAggregate
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class V1WalkingEvent(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") private val description: String?,
    @SerializedName("event_type") val eventType: String,
    @SerializedName("status") val status: String,
    @SerializedName("awaiting_start_image") val awaitingStartImage: FincImageAggregate,
    @SerializedName("started_image") private val startedImage: FincImageAggregate,
    @SerializedName("finished_image") private val finishedImage: FincImageAggregate,
    @SerializedName("progress") val progress: V1WalkingEventDetail,
    @SerializedName("my_progress") val myProgress: V1WalkingEventDetail,
    @SerializedName("campaign_page_deeplink") val campaignPageDeeplink: String?,
    @SerializedName("stamp_rallies_page_deeplink") val stampRalliesPageDeeplink: String?,
    @SerializedName("start_at") private val startAt: Date,
    @SerializedName("end_at") private val endAt: Date,
    @SerializedName("stamp_rally") val stampRally: StampRally,
    @SerializedName("my_stamps_summary") val myStampsSummary: MyStampsSummary?,
    @SerializedName("my_kireiwalk_summary") val myKireiWalkSummary: MyKireiWalkSummary?,
) : Serializable {
    /* ex. 07/01 - 07/31 */
    val duration: String
        get() {
            // A new formatter is built on each read, so no SimpleDateFormat (which is not
            // thread-safe) is shared; it uses the device's default time zone, so near midnight the
            // shown day can differ from the server's.
            val simpleDateFormat: DateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)
            return simpleDateFormat.format(startAt) + " - " + simpleDateFormat.format(endAt)
        }

    companion object {
        /**
         * Month and day only, so a range that crosses a year end shows no year, for example "12/20
         * - 01/10".
         */
        private const val DATE_FORMAT = "MM/dd"
    }
}
