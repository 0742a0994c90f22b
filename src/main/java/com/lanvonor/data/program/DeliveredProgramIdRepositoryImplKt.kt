/*
 * Parses the string id with toLong, which throws NumberFormatException on non-numeric text.
 */
@file:JvmName("DeliveredProgramIdRepositoryImplKt")

package com.lanvonor.data.program

fun DeliveredProgramIdDTO.toDomain(): Long {
    return deliveredProgramId.toLong()
}
