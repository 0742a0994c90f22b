package com.lanvonor.domain.common.model.mission

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One action of a mission; type tells which kind.
 */
abstract class MissionActionDTO(
    @SerializedName("type") val type: MissionActionType
) : Serializable
