/*
 * Loads an information view by string identifier and marks one as read by its numeric id.
 */
package com.lanvonor.domain.popup;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface InformationViewRepository {
    Single<InformationView> fetch(String identifier);

    Completable markAsRead(long id);
}
