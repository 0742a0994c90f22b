/*
 * Contract for loading one page of glycometabolism records as an Observable, given a paging
 * cursor, a page size and a cache strategy.
 */
package co.jp.lanvonor.data.glycometabolism;

import co.jp.lanvonor.domain.cache.CacheStrategy;
import co.jp.lanvonor.domain.glycometabolism.FincGlycometabolismDataSet;

import io.reactivex.Observable;

public interface GlycometabolismDataStore {
    Observable<FincGlycometabolismDataSet> getGlycometabolismDataList(String cursor, int limit, CacheStrategy cacheStrategy);
}
