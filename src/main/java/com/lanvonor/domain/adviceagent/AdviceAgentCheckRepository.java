/*
 * Reactive contract keyed by message id: fetch yields a Boolean, save stores the id, and clear
 * takes no id.
 */
package com.lanvonor.domain.adviceagent;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AdviceAgentCheckRepository {
    public Single<Boolean> fetch(String messageId);

    public Completable save(String messageId);

    public Completable clear();
}
