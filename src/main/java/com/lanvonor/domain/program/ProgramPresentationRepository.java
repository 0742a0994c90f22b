/*
 * Fetches the presentation for one mission program identifier.
 */
package com.lanvonor.domain.program;

import io.reactivex.Single;

public interface ProgramPresentationRepository {
    Single<ProgramPresentation> fetch(MissionProgram.Identifier identifier);
}
