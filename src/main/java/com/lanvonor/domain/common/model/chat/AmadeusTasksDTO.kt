/*
 * Wraps the "tasks" JSON array, with each element becoming one task model.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

data class AmadeusTasksDTO(
    @SerializedName("tasks")
    val tasks: List<AmadeusTaskDTO>,
)
