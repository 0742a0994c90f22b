/*
 * Maps the status DTO to the domain status by copying the notify flag and converting the image.
 */
@file:JvmName("MissionProgramWithDayActionStatusRepositoryImplKt")

package com.lanvonor.data.program

import com.lanvonor.domain.program.WithDayActionsProgramStatus

fun WithDayActionsProgramStatusDTO.toDomain(): WithDayActionsProgramStatus = WithDayActionsProgramStatus(
    isNotifiable = isNotifiable,
    iconImage = image.toDomain()
)
