package com.lanvonor.domain.step;

import io.reactivex.Single;

import kotlinx.coroutines.flow.Flow;

public interface DataLinkageDataSourceSelectionStatusRepository {
    Single<Boolean> fetch();

    /**
     * Flow counterpart of fetch for coroutine callers.
     */
    Flow fetchAsFlow();
}
