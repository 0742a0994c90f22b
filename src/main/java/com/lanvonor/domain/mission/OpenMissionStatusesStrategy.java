/*
 * Strategy that fetches MissionStatuses as an RxJava Single emitting one result.
 */
package com.lanvonor.domain.mission;

import io.reactivex.Single;

public interface OpenMissionStatusesStrategy {
    Single<MissionStatuses> fetch();
}
