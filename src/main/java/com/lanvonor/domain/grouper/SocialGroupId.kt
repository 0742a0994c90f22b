/*
 * Numeric id that converts to a social group chat room identifier.
 */
package com.lanvonor.domain.grouper

data class SocialGroupId(val id: Long) : GrouperGroupId()
