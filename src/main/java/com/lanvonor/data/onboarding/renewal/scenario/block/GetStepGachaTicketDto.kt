package com.lanvonor.data.onboarding.renewal.scenario.block

import com.lanvonor.data.image.ImageDto
import com.lanvonor.data.onboarding.renewal.Button
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// 스텝 가챠권 획득 화면
@Serializable
data class GetStepGachaTicketDto(
    @SerialName("top_image") val topImage: ImageDto.ImageDetailsDto?,
    @SerialName("title") val title: String,
    @SerialName("text") val text: String,
    @SerialName("button") val button: Button? // nullable
) : TutorialScenarioBlockDto
