/*
 * Action operations. Accepting one reward yields a Mission.Action, achieve and checkin only
 * complete or fail, and accepting all rewards yields a list of rewards.
 */
package com.lanvonor.domain.program;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ActionRepository {

    Single<Mission.Action> acceptReward(Mission.Action.Identifier actionIdentifier);

    Completable achieve(Mission.Action.Identifier actionIdentifier);

    Completable checkin(String programId, String actionId);

    Single<List<ProgramSummary.Reward>> acceptAllRewards();
}
