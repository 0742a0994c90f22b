/*
 * Sealed request amount whose subclasses pair a fixed type tag with a value; for example,
 * Second(30) gives type "second" and value 30.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity.dto

import com.google.gson.annotations.SerializedName

sealed class RequestAmountDTO {
    abstract val type: String

    data class Second(
        @SerializedName("value") val value: Int
    ) : RequestAmountDTO() {
        @SerializedName("type") override val type: String = "second"
    }
}
