/*
 * A Gson-mapped information view with a numeric id, a name, and a DataDTO payload whose concrete
 * class depends on ui_type.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

data class InformationViewDTO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("data")
    val data: DataDTO
)
