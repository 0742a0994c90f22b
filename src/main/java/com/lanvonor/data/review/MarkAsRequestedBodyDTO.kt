/*
 * Request body that carries one review type under the JSON key review_type.
 */
package com.lanvonor.data.review

import com.google.gson.annotations.SerializedName

data class MarkAsRequestedBodyDTO(
    @SerializedName("review_type") val reviewType: String
)
