/*
 * A message action command with no fields, kept as one shared instance.
 */
package com.lanvonor.domain.common.model.chat

object MessageCaptureShareCommandDTO : MessageActionCommandDTO()
