/*
 * Contract for navigator item stores, keyed by a version and an optional suffix so that one store
 * can hold several item lists side by side.
 */
package com.lanvonor.data.navigator

import com.lanvonor.data.util.CacheStrategy
import com.lanvonor.domain.common.model.navigator.NavigatorItemDTO

import io.reactivex.Completable
import io.reactivex.Maybe

interface NavigatorDataStore {
    /**
     * Calls made through this interface get version 1 when none is passed. An empty Maybe means
     * nothing usable is stored.
     */
    fun fetch(cacheStrategy: CacheStrategy, suffix: String?, version: Int = 1): Maybe<List<NavigatorItemDTO>>

    fun save(navigatorItems: List<NavigatorItemDTO>, suffix: String?, version: Int): Completable

    fun clear(): Completable
}
