/*
 * Exposes the menu as a stream, plus three fetch calls that each return a Disposable for
 * cancelling that request.
 */
package co.jp.lanvonor.domain.overflow;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public interface OtherMenuRepository {
    Observable<OtherMenu> getOtherMenu();

    Disposable fetchIsLspfAvailable();
    Disposable fetchUsersAccountStatus();
    Disposable fetchMe();
}
