/*
 * Gson-mapped present with a title, end time, image aggregate and deeplink; callers check hasImage
 * or hasDeeplink before using getImage or the deeplink.
 */
package com.lanvonor.domain.common.model.present

import android.text.TextUtils
import com.lanvonor.domain.common.model.FincImageAggregate
import com.lanvonor.domain.common.model.FincImageUrl
import com.google.gson.annotations.SerializedName
import java.util.Date

class FincPresent(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("end_at") val endAt: Date,
        @SerializedName("image") private val image : FincImageAggregate,
        @SerializedName("url") val deeplink : String,
        @SerializedName("received_text") val receivedText: String
) {
    var received: Boolean = false

    /**
     * Needs both a medium image and a URL that is neither null nor empty.
     */
    fun hasImage() = image.mediumImage != null && !TextUtils.isEmpty(image.mediumImage?.url)
    fun getImage(): FincImageUrl? = image.mediumImage
    fun hasDeeplink() = !TextUtils.isEmpty(deeplink)
}
