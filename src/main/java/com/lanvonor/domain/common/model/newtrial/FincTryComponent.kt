package com.lanvonor.domain.common.model.newtrial

import java.io.Serializable

/**
 * One block of a Try page as the server sends it: its type, the data of that type, how it is
 * laid out and the name it is logged under.
 */
data class FincTryComponent(
    val type: FincTryComponentType,
    val data: FincTryComponentData,
    val presentation: FincPresentation,
    val logIdentifier: String
) : Serializable
