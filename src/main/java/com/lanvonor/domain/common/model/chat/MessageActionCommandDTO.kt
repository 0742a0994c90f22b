/*
 * Sealed base for message action commands, so a `when` over its subclasses can be exhaustive.
 */
package com.lanvonor.domain.common.model.chat

sealed class MessageActionCommandDTO
