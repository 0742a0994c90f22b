/*
 * Stores, per caller-supplied key, the last update time of featured pages in a private
 * SharedPreferences file, keeping each OffsetDateTime as its ISO string under a prefixed key.
 * Reads return each requested key mapped to its stored time, or to null when nothing was saved.
 * Writes are wrapped in a Completable, and clearAll empties the whole file.
 */
package com.lanvonor.data.featuredpage

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.OffsetDateTime

class FeaturedPageUpdateAtDataStore(
    context: Context,
) {
    private val preferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getUpdateAt(keys: List<String>): Single<Map<String, OffsetDateTime?>> {
        // Duplicate keys collapse into one map entry, so ["a", "a"] yields a map with a single
        // entry.
        val map = keys.map {
            val key = getPreferenceKey(it)
            val updateAt = preferences.getString(key, null)?.let {
                OffsetDateTime.parse(it)
            }
            it to updateAt
        }.toMap()
        return Single.just(map)
    }

    fun saveUpdateAt(key: String, updateAt: OffsetDateTime): Completable =
        Completable.create {
            // apply() writes asynchronously, so onComplete fires before the value is guaranteed to
            // be on disk.
            preferences.edit()
                .putString(getPreferenceKey(key), updateAt.toString())
                .apply()
            it.onComplete()
        }

    fun clearAll() {
        preferences
            .edit()
            .clear()
            .apply()
    }

    companion object {
        private const val FILE_NAME = "FeaturedPageUpdateAtDataStore"
        private const val KEY_TAB_ICON_UP_DATE_AT = "tab_icon_update_at_"

        private fun getPreferenceKey(key: String) = KEY_TAB_ICON_UP_DATE_AT + key
    }
}
