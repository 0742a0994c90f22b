/*
 * Contract for loading personal data as a single RxJava Single result.
 */
package com.lanvonor.domain.personaldata;

import io.reactivex.Single;

public interface PersonalDataRepository {
    Single<PersonalData> fetchPersonalData();

}
