package com.lanvonor.domain.mission;

import org.threeten.bp.OffsetDateTime;

public interface MissionAssignmentInterface {

    long getId();

    /**
     * OffsetDateTime carries its offset, so isBefore and isAfter compare start and end as
     * instants.
     */
    OffsetDateTime getStartAt();

    OffsetDateTime getEndAt();

}
