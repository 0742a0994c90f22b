/*
 * Reads one ad unit entry through Gson's field names and turns it into the domain AdUnit, or null
 * when the entry can't be used.
 */
package co.jp.lanvonor.domain.aws

import com.google.gson.annotations.SerializedName
import com.lanvonor.domain.ads.AdRequestType
import com.lanvonor.domain.ads.AdUnit
import com.lanvonor.domain.ads.AdUnitSize

/**
 * One entry of the ad unit list.
 */
data class AdUnitDTO(
    @SerializedName("unit_id") val unitId: String?,
    @SerializedName("unit_name") val unitName: String?,
    @SerializedName("kind") val kind: Kind?,
    @SerializedName("request_type") val requestType: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("tam_slot_id") val tamSlotId: String?,
    @SerializedName("tam_auto_refresh_time") val tamAutoRefreshTime: Int?,
)

/**
 * Null when the entry lacks its id or name, or names an unknown request type.
 */
fun AdUnitDTO.toAdUnit(): AdUnit? {
    val id = unitId ?: return null
    val name = unitName ?: return null
    /**
     * A missing request type counts as DFP. For example, an entry with only unit_id and unit_name
     * becomes a DFP unit with no size.
     */
    val type = when (requestType) {
        "dfp", null -> AdRequestType.DFP
        "tam" -> AdRequestType.TAM
        "admob" -> AdRequestType.AD_MOB
        else -> return null
    }
    /**
     * A size needs both sides; a width without a height gives no size at all.
     */
    val size = if (width != null && height != null) AdUnitSize(width, height) else null
    /**
     * The TAM slot id and refresh time are passed on as given, null included.
     */
    return AdUnit(id, name, type, size, tamSlotId, tamAutoRefreshTime)
}
