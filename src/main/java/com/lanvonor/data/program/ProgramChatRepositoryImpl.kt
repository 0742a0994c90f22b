/*
 * Loads the chat rooms of one program through the chat API, passing the identifier's raw value,
 * and maps the response into a container holding its support and group chats.
 */
package com.lanvonor.data.program

import com.lanvonor.data.newchat.NewChatApiService
import com.lanvonor.domain.program.ChatRoomsContainer
import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.program.ProgramChatRepository
import io.reactivex.Single

class ProgramChatRepositoryImpl(
    private val fincNewChatApiService: NewChatApiService
) : ProgramChatRepository {
    override fun fetch(programId: MissionProgram.Identifier): Single<ChatRoomsContainer> {
        return fincNewChatApiService.fetchRoom(programId.value)
            .map { it.toDomain() }
    }
}
