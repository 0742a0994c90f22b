/*
 * Declares post and put calls for health exam data, each taking a start date string and emitting
 * one result.
 */
package com.lanvonor.domain.nec;

import io.reactivex.Single;

public interface HealthExamDataRepository {
    Single<NecPostHealthExamDataResult> postHealthExamData(String startDate);

    Single<NecPostHealthExamDataResult> putHealthExamData(String startDate);
}
