/*
 * Gson fills a coupon category from JSON with an Int id, a display name and a FincImage.
 */
package com.lanvonor.domain.common.model.coupon

import com.lanvonor.domain.common.model.images.FincImage
import com.google.gson.annotations.SerializedName

data class CouponCategoryDTO(

  @SerializedName("id")
  val id: Int,

  @SerializedName("display_name")
  val displayName: String,

  @SerializedName("image")
  val image: FincImage
)
