/*
 * Gson-mapped page of menstruation periods, holding a limit, a nullable cursor and the period list
 * read from the "data" key.
 */
package com.lanvonor.domain.common.model.menstruation

import com.google.gson.annotations.SerializedName

data class FincMenstruationDataSet(
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("cursor")
    val cursor: String?,
    @SerializedName("data")
    val menstruationPeriods: List<FincMenstruationPeriod>
)
