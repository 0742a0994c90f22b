package co.jp.lanvonor.data.trial

import android.content.Context
import co.jp.lanvonor.domain.trial.TryReadContents
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Keeps the set of read try contents in a preferences file, as JSON. Nothing saved yet, or a
 * stored value that no longer parses, reads as an empty set.
 */
class TryReadLocalDataStore {
    private val gson = Gson()

    fun getCachedTryReadContents(context: Context): TryReadContents {
        val json = preferences(context).getString(KEY_READ_CONTENTS, null) ?: return TryReadContents()
        return try {
            gson.fromJson(json, TryReadContents::class.java) ?: TryReadContents()
        } catch (e: JsonParseException) {
            TryReadContents()
        }
    }

    fun saveTryReadContents(context: Context, tryReadContents: TryReadContents) {
        preferences(context).edit().putString(KEY_READ_CONTENTS, gson.toJson(tryReadContents)).apply()
    }

    private fun preferences(context: Context) =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val FILE_NAME = "try_read_contents"
        private const val KEY_READ_CONTENTS = "com.lanvonor.preference.try.read_contents"
    }
}
