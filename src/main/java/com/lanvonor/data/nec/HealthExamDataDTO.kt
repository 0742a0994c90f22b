package com.lanvonor.data.nec

import com.google.gson.annotations.SerializedName

/**
 * The health exam data read from the NEC QR code, sent as it was read.
 */
data class HealthExamDataDTO(
    @SerializedName("data")
    val data: String
)
