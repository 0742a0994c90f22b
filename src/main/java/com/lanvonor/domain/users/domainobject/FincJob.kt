/*
 * Holds a job's id and name, with a visibility flag.
 */
package com.lanvonor.domain.users.domainobject

data class FincJob(
    val id: Int,
    val name: String,
    val visible: Boolean
)
