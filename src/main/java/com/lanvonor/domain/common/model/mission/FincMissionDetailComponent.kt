/*
 * Pairs a parsed mission detail component type with its matching data payload.
 */
package com.lanvonor.domain.common.model.mission

data class FincMissionDetailComponent(
    val type: FincMissionDetailComponentType,
    val data: FincMissionDetailData
)
