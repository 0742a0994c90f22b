/*
 * Fetches a FiNCPoint as a Single, which emits one value or an error.
 */
package co.jp.lanvonor.domain.point;

import io.reactivex.Single;

public interface FincPointRepository {
    Single<FiNCPoint> fetch();
}
