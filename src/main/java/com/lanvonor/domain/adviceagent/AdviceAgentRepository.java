/*
 * Looks up an advice result for a query and emits it once through a Single.
 */
package com.lanvonor.domain.adviceagent;

import io.reactivex.Single;

public interface AdviceAgentRepository {
    public Single<AdviceAgentResult> fetch(AdviceQuery query);
}
