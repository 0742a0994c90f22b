/*
 * Fetches the chat rooms container for one mission program identifier.
 */
package com.lanvonor.domain.program;

import io.reactivex.Single;

public interface ProgramChatRepository {
    Single<ChatRoomsContainer> fetch(MissionProgram.Identifier identifier);
}
