package com.lanvonor.data.program

import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.program.MissionProgramLatestMessage
import com.lanvonor.domain.program.MissionProgramWithDayActionList
import com.lanvonor.domain.program.MissionProgramWithDayActionListRepository
import io.reactivex.Single

class MissionProgramWithDayActionListRepositoryImpl(
    private val missionProgramWithDayActionListRemoteDataStore: MissionProgramWithDayActionListRemoteDataStore
) : MissionProgramWithDayActionListRepository {
    /**
     * Each DTO entry becomes one domain item, so an empty list maps to an empty list.
     */
    override fun fetchLists(): Single<List<MissionProgramWithDayActionList>> {
        return missionProgramWithDayActionListRemoteDataStore.fetchLists()
            .map { dto -> dto.list.map { it.toDomain() } }
    }

    /**
     * Output order follows programIdList, and one failed fetch fails the whole Single. An empty
     * programIdList gives an empty list, since RxJava's zip over no sources emits an error.
     */
    override fun fetchLatestMessage(programIdList: List<MissionProgram.Identifier>): Single<List<MissionProgramLatestMessage?>> =
        if (programIdList.isEmpty()) Single.just(emptyList()) else Single.zip(
            programIdList.map { identifier ->
                missionProgramWithDayActionListRemoteDataStore.fetchLatestMessage(identifier.value)
                    .map { dto -> dto.toDomain() }
            }
        ) {
            // Results of an unexpected type become null entries
            it.map { element -> element as? MissionProgramLatestMessage }
        }
}
