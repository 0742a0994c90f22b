/*
 * Declares one asynchronous lookup of the current FincrewStatus, delivered as an RxJava Single.
 */
package com.lanvonor.domain.fincrew;

import io.reactivex.Single;

public interface FincrewStatusRepository {
    Single<FincrewStatus> getFincrewStatus();
}
