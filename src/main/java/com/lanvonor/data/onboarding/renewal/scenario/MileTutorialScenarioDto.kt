/*
 * Maps one serialized tutorial scenario object onto twelve block DTOs, each bound to its
 * snake_case key through @SerialName, so Kotlin property names can change without changing the
 * wire format. The file holds only data and no behaviour. Decoding reads keys by name, so their
 * order in the input does not matter, while encoding writes them in declaration order.
 */
package com.lanvonor.data.onboarding.renewal.scenario

import com.lanvonor.data.onboarding.renewal.scenario.block.ClosingDto
import com.lanvonor.data.onboarding.renewal.scenario.block.GachaTopDto
import com.lanvonor.data.onboarding.renewal.scenario.block.GetMileDto
import com.lanvonor.data.onboarding.renewal.scenario.block.GetStepGachaTicketDto
import com.lanvonor.data.onboarding.renewal.scenario.block.HealthActivityBriefDto
import com.lanvonor.data.onboarding.renewal.scenario.block.IntroDto
import com.lanvonor.data.onboarding.renewal.scenario.block.MileDetailBriefDto
import com.lanvonor.data.onboarding.renewal.scenario.block.RankBriefDto
import com.lanvonor.data.onboarding.renewal.scenario.block.StepRecordBriefDto
import com.lanvonor.data.onboarding.renewal.scenario.block.ToMileDto
import com.lanvonor.data.onboarding.renewal.scenario.block.ToOptionalServiceDto
import com.lanvonor.data.onboarding.renewal.scenario.block.ToStepGachaDto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so every one of the twelve keys must be present. A
 * payload missing any key, such as closing, fails to decode instead of yielding a partial
 * scenario.
 */
@Serializable
data class MileTutorialScenarioDto(

    @SerialName("intro")
    val intro: IntroDto,

    @SerialName("step_record_brief")
    val stepRecordBrief: StepRecordBriefDto,

    @SerialName("get_step_gacha_ticket")
    val getStepGachaTicket: GetStepGachaTicketDto,

    @SerialName("to_step_gacha")
    val toStepGacha: ToStepGachaDto,

    @SerialName("gacha_top")
    val gachaTop: GachaTopDto,

    @SerialName("get_mile")
    val getMile: GetMileDto,

    @SerialName("health_activity_brief")
    val healthActivityBrief: HealthActivityBriefDto,

    @SerialName("rank_brief")
    val rankBrief: RankBriefDto,

    @SerialName("to_mile")
    val toMile: ToMileDto,

    @SerialName("mile_detail_brief")
    val mileDetailBrief: MileDetailBriefDto,

    @SerialName("closing")
    val closing: ClosingDto,

    @SerialName("to_optional_service")
    val toOptionalServiceDto: ToOptionalServiceDto
)
