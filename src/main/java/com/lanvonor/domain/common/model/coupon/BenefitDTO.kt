/*
 * Gson fills before and after texts from JSON, and only the before text is nullable.
 */
package com.lanvonor.domain.common.model.coupon

import com.google.gson.annotations.SerializedName

data class BenefitDTO(

  @SerializedName("before_text")
  val beforeText: String?,

  @SerializedName("after_text")
  val afterText: String
)
