package com.lanvonor.domain.step;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlinx.coroutines.flow.Flow;

public interface StepNotificationSettingRepository {
    Single<Boolean> fetch();

    Flow fetchAsFlow();

    /**
     * save takes no argument; each Rx call has a Flow twin for coroutine callers.
     */
    Completable save();

    Flow saveAsFlow();
}
