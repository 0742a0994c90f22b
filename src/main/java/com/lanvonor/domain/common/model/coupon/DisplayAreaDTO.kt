/*
 * Gson maps the name, section_title and section_sub_title keys onto three non-null strings.
 */
package com.lanvonor.domain.common.model.coupon

import com.google.gson.annotations.SerializedName

data class DisplayAreaDTO(

  @SerializedName("name")
  val name: String,

  @SerializedName("section_title")
  val sectionTitle: String,

  @SerializedName("section_sub_title")
  val sectionSubTitle: String
)
