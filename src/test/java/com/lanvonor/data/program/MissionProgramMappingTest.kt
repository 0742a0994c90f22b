package com.lanvonor.data.program

import com.lanvonor.data.FincAPI
import com.lanvonor.domain.program.Mission
import com.lanvonor.domain.program.MissionProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * A mission program read with the app's Gson (FincAPI) and mapped to the domain: the typed join
 * condition, rewards and progress are chosen by their "type", unknown types fall back. A user in
 * no program has no latest messages.
 */
class MissionProgramMappingTest {
    private val gson = FincAPI.createFincGson()

    /**
     * Both parameters are spliced in raw and must be JSON text themselves; the nested action has a
     * mile reward of 5 and a rate progress of 1 of 4 at 0.25.
     */
    private fun program(joinCondition: String, rewardSummaries: String) = """
        {"id": 3, "main_image": {"original": {"url": "https://img.example/p.png", "width": 10, "height": 20}},
         "title": "Walk", "tags": [{"code": "walk", "name": "Walking"}], "term_description": "2 weeks",
         "mission_total_count": 1, "reward_summaries": $rewardSummaries, "is_joined": true,
         "term_status": "in_term", "is_joinable": false, "join_condition": $joinCondition,
         "mission": {"items": [{"id": 8, "title": "Day 1", "description": "d", "term_status": "before_term",
            "term_description": "t", "actions": [{"id": 9, "achievement_status": "achieved", "title": "steps",
               "reward": {"type": "finc_mile", "value": 5},
               "progress": {"type": "rate", "total_count": 4, "achieved_count": 1, "rate_value": 0.25, "unit_value": "%"},
               "requirements": {"title": "r", "type": "lifelog_step_record", "is_enabled": true}}]}]},
         "master_code": "walk-2w"}
    """

    @Test
    fun typedPartsAreReadByTheirType() {
        // Two summaries: one of type other and one mile summary of 300.
        val dto = gson.fromJson(
            program("""{"type": "plus_reboot", "subscription_status": "under_subscription"}""",
                """[{"type": "other"}, {"type": "finc_mile", "value": 300}]"""),
            MissionProgramDTO::class.java
        )

        val domain = dto.toDomain()

        // The type plus_reboot selects the PlusReboot case, and under_subscription selects its
        // subscription status.
        assertEquals(MissionProgram.JoinCondition.PlusReboot(MissionProgram.JoinCondition.SubscriptionStatus.UNDER_SUBSCRIPTION), domain.joinCondition)
        // Only the mile summary counts towards the total, so it is 300 and the other summary is
        // ignored.
        assertEquals(300, domain.totalRewardMile)
        assertEquals(MissionProgram.TermStatus.IN_TERM, domain.termStatus)
        // programUniqueKey is read from master_code.
        assertEquals("walk-2w", domain.programUniqueKey)
        val action = domain.mission.items.single().actions.single()
        assertEquals(Mission.Reward.FincMile(5), action.reward)
        assertEquals(Mission.Action.Progress.Rate(4, 1, 0.25, "%"), action.progress)
        // The requirement type lifelog_step_record maps to the LifelogStepRecord singleton.
        assertSame(Mission.Action.ActionType.LifelogStepRecord, action.requirements.type)
    }

    @Test
    fun unknownTypesFallBackAndNoMileSummaryGivesNoTotal() {
        val dto = gson.fromJson(program("""{"type": "gold_members_only"}""", """[{"type": "other"}]"""), MissionProgramDTO::class.java)

        val domain = dto.toDomain()

        // An unknown join type becomes the Undefined singleton, not an error.
        assertSame(MissionProgram.JoinCondition.Undefined, domain.joinCondition)
        // With no mile summary the total is null, not 0.
        assertNull(domain.totalRewardMile)
    }

    @Test
    fun aUserInNoProgramGetsNoLatestMessagesAndNoError() {
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            .create(FincMissionProgramApiService::class.java)
        val repository = MissionProgramWithDayActionListRepositoryImpl(MissionProgramWithDayActionListRemoteDataStore(service))

        // An empty program list gives an empty list of messages and no error.
        repository.fetchLatestMessage(emptyList()).test().assertNoErrors().assertValue(emptyList())
    }
}
