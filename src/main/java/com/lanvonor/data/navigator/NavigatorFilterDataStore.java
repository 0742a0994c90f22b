/*
 * Contract for a stored list of navigator filter DTOs, with reactive fetch, save and clear
 * operations.
 */
package com.lanvonor.data.navigator;

import com.lanvonor.data.util.CacheStrategy;
import com.lanvonor.domain.common.model.navigator.NavigatorFilterDTO;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

/**
 *    <p>ナビゲータフィルターのローカルデーターストア</p>
 */
public interface NavigatorFilterDataStore {
	/**
	 * A Maybe can complete with no list, so callers must handle that empty case.
	 */
	Maybe<List<NavigatorFilterDTO>> fetch(CacheStrategy cacheStrategy);

	Completable save(List<NavigatorFilterDTO> list);

	Completable clear();
}
