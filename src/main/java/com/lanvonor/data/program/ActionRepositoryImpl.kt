package com.lanvonor.data.program

import com.lanvonor.domain.program.ActionRepository
import com.lanvonor.domain.program.Mission
import com.lanvonor.domain.program.ProgramSummary
import io.reactivex.Completable
import io.reactivex.Single

class ActionRepositoryImpl(
    private val actionRemoteDataStore: ActionRemoteDataStore
) : ActionRepository {

    override fun acceptReward(id: Mission.Action.Identifier): Single<Mission.Action> {
        return actionRemoteDataStore.acceptReward(id.value)
            .map { it.toDomain() }
    }

    /**
     * Keeps only the rewardSummaries list of the response and converts each element to a domain
     * reward, so an empty list gives an empty result.
     */
    override fun acceptAllRewards(): Single<List<ProgramSummary.Reward>> {
        return actionRemoteDataStore.acceptAllRewards()
            .map { dto ->
                dto.rewardSummaries
                    .map { it.toDomain() }
            }
    }

    override fun achieve(id: Mission.Action.Identifier): Completable {
        return actionRemoteDataStore.achieve(id.value)
    }

    override fun checkin(actionCode:String, uniqueKey:String): Completable {
        return actionRemoteDataStore.checkin(actionCode, uniqueKey)
    }
}
