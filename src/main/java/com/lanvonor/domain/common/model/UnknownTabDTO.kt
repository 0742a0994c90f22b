/*
 * Single shared TryTabDataDTO instance that carries no data of its own.
 */
package com.lanvonor.domain.common.model

object UnknownTabDTO : TryTabDataDTO()
