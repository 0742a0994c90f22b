/*
 * Converts the job DTO to domain FincJob, passing id, name and visibility by position.
 */
@file:JvmName("FincJobDtoKt")

package com.lanvonor.data.common.domainobject

import com.lanvonor.domain.users.domainobject.FincJob

fun FincJobDTO.toDomainObject(): FincJob {
  return FincJob(id, name, visible)
}
