/*
 * Produces the default ordering of dashboard entries and stores a list of them as JSON in the
 * default shared preferences. getFilteredItems builds the defaults with either meal or steps first
 * and can drop the menstruation entry. updateDashboardItems serializes a given list with Gson
 * against a fixed generic list type.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.text.TextUtils

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken

import java.io.Serializable
import java.util.ArrayList

object DashboardUtils {
    /**
     * The anonymous TypeToken subclass captures List<FragmentItem> as the generic type Gson
     * serializes against.
     */
    private val type = object : TypeToken<List<FragmentItem>>() {}.type
    private const val SHARED_PREFS_DASHBOARD_GRAPH = "spDashboardGraph"

    private fun getDefaultDashboardItems(mealFirst: Boolean): ArrayList<FragmentItem> {
        val items = arrayListOf<FragmentItem>()
        val sorted = getDefaultSort(mealFirst)
        val size = sorted.size
        for (index in 0 until size) {
            // order is the position in the default array, e.g. with mealFirst false, steps is 0
            // and menstruation is 7. Every item starts with exist set to true.
            val item = FragmentItem(
                sorted[index],
                order = index,
                true
            )
            items.add(item)
        }
        return items
    }

    fun getFilteredItems(
        excludeMenstruation: Boolean,
        mealFirst: Boolean
    ): ArrayList<FragmentItem> {
        val allWithMealAtFirst = getDefaultDashboardItems(mealFirst)
        val filteredItems = arrayListOf<FragmentItem>()
        allWithMealAtFirst.forEach { value ->
            if (excludeMenstruation) {
                if (TextUtils.equals(value.name, "menstruation")) {
                    filteredItems.add(value)
                }
            }
        }
        // removeAll matches these same instances. When excludeMenstruation is false, nothing is
        // collected and all eight items are returned.
        allWithMealAtFirst.removeAll(filteredItems)
        return allWithMealAtFirst
    }

    fun updateDashboardItems(context: Context, fragments: ArrayList<FragmentItem>) {
        val gson = Gson()
        val json = try {
            gson.toJson(fragments, type)
        } catch (e: JsonIOException) {
            e.printStackTrace()
            ""
        }
        // A serialization failure yields an empty string, in which case the stored value is left
        // unchanged.
        if (TextUtils.isEmpty(json)) {
            return
        }

        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        // commit writes synchronously, so the call blocks until the preference file is written.
        pref.edit().putString(SHARED_PREFS_DASHBOARD_GRAPH, json).commit()
    }

    private fun getDefaultSort(mealFirst: Boolean): Array<String> {
        return if (mealFirst) {
            return arrayOf("meal", "weight", "steps", "sleep", "selfie", "mygoal",
                "review", "menstruation")
        } else {
            return arrayOf("steps", "weight", "sleep", "meal", "selfie", "mygoal",
                "review", "menstruation")
        }
    }

    /**
     * order and exist are private, so outside this class they are reached only through
     * serialization.
     */
    class FragmentItem(
        val name: String,
        private val order: Int,
        private var exist: Boolean
    ) : Serializable
}
