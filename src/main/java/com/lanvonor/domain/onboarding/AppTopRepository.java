/*
 * Loads the AppTop data for a campaign key as a Single.
 */
package com.lanvonor.domain.onboarding;

import io.reactivex.Single;

public interface AppTopRepository {

    Single<AppTop> getTop(String campaignKey);
}
