/*
 * Gson wrapper that unwraps the "menstruationPagingPeriods" JSON key into one
 * FincMenstruationDataSet page.
 */
package com.lanvonor.domain.common.model.menstruation

import com.google.gson.annotations.SerializedName

data class FincMenstruationPagingPeriod(
    @SerializedName("menstruationPagingPeriods")
    val fincMenstruationDataSet: FincMenstruationDataSet
)
