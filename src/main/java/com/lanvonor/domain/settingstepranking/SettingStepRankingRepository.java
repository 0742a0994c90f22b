package com.lanvonor.domain.settingstepranking;

import io.reactivex.Single;

import kotlinx.coroutines.flow.Flow;

public interface SettingStepRankingRepository {
  Flow fetchStepRanking();

  /**
   * Only this call is Rx; the other two return coroutine Flows.
   */
  Single<StepRankingContentsAvailability> fetchStepRankingContentsAvailability();

  Flow updateStepRankings(UpdateStepRankingRequest request);
}
