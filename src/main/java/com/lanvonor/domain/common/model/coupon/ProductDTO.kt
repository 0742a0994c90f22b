/*
 * Gson reads an Int unit price plus the is_require_confirmation flag from JSON.
 */
package com.lanvonor.domain.common.model.coupon

import com.google.gson.annotations.SerializedName

data class ProductDTO(

  @SerializedName("unit_price")
  val unitPrice: Int,

  @SerializedName("is_require_confirmation")
  val isRequireConfirmation: Boolean
)
