/*
 * Gson body that carries a delivered program id as a JSON string.
 */
package com.lanvonor.data.program

import com.google.gson.annotations.SerializedName

data class DeliveredProgramIdDTO(
    @SerializedName("delivered_program_id")
    val deliveredProgramId: String
)
