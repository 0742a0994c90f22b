/*
 * Declares a single accessor returning a raw, untyped RxJava Observable.
 */
package jp.co.lanvonor.fincapp.ui.search;

import io.reactivex.Observable;

public interface SearchInterface {

    Observable getQuery();

}
