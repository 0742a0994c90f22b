/*
 * Models one piece of chat content parsed from JSON by Gson, with an expression type, message,
 * linked messages, image and point animation. Message, emotion and image are nullable, while
 * linkMessages and pointAnimation use non-null types, although Gson can still leave them null when
 * the key is missing.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.FincAiChatBlock
import com.lanvonor.domain.common.model.images.FincImage
import com.google.gson.annotations.SerializedName

data class AiChatContentEntity(
    /**
     * コンテンツの識別子
     * */
    @SerializedName("id")
    val id: Int,
    /**
     * コンテンツの種類
     * */
    @SerializedName("content_type")
    val contentType: String,
    /**
     * セリフに応じた表情
     * */
    @SerializedName("emotion_type")
    val emotionType: String?,
    /** ユーザーへの発言内容 */
    @SerializedName("message")
    val message: String?,
    /** 発言の中で関連ページへのリンクをするときに指定 */
    @SerializedName("link_messages")
    val linkMessages: List<LinkMessage>,
    /** 表示する画像 */
    @SerializedName("image")
    val image: FincImage?,
    @SerializedName("point_animation")
    val pointAnimation: FincAiChatBlock.FincPointAnimation
)
