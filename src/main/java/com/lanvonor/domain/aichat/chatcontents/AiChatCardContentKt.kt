/*
 * Maps a server card DTO to the domain Card, converting its image through toImageAggregate.
 */
@file:JvmName("AiChatCardContentKt")

package com.lanvonor.domain.aichat.chatcontents

import co.jp.lanvonor.domain.common.toImageAggregate

import com.lanvonor.domain.common.model.FincAiChatBlockV1

fun FincAiChatBlockV1.Content.CardDTO.toCard(): Card =
    Card(navigationUrl, image.toImageAggregate(), title)
