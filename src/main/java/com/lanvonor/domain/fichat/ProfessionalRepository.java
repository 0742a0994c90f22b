/*
 * Fetches a single Professional record as an RxJava Single; the call takes no arguments.
 */
package com.lanvonor.domain.fichat;

import io.reactivex.Single;

public interface ProfessionalRepository {

    Single<Professional> fetch();
}
