/*
 * Numeric group id with no chat room mapping, so conversion returns null.
 */
package com.lanvonor.domain.grouper

data class UnknownGroupId(val id: Long) : GrouperGroupId()
