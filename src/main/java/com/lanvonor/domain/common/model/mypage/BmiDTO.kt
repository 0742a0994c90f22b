/*
 * Wraps a single BMI value read from the JSON key bmi.
 */
package com.lanvonor.domain.common.model.mypage

import com.google.gson.annotations.SerializedName

data class BmiDTO(
    @SerializedName("bmi")
    val bmi: Float,
)
