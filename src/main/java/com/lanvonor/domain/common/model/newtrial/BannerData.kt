/*
 * Wraps the JSON "banners" array as a list of Banner entries, kept in order.
 */
package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BannerData(
    @SerializedName("banners") val banners: List<Banner>
) : Serializable
