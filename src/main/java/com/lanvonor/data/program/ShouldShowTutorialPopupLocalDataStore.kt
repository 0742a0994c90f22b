/*
 * Wraps the popup flag store for the tutorial: fetch reads it, and saveIsFirstShown stores false
 * so later fetches return false.
 */
package com.lanvonor.data.program

import io.reactivex.Completable
import io.reactivex.Single

class ShouldShowTutorialPopupLocalDataStore(
    private val localDataStore: ShouldShowPopupSharedPreference
) {

    fun fetch(): Single<Boolean> {
        return localDataStore.getShouldShowPopup()
    }

    fun saveIsFirstShown(): Completable {
        return localDataStore.saveShouldShowPopup(false)
    }
}
