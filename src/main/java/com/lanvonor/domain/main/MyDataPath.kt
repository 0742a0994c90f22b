/*
 * Classifies a my-data deep link path by substring tests on the stored string; a null path makes
 * every check false.
 */
package com.lanvonor.domain.main

import com.lanvonor.domain.common.Path

class MyDataPath(path: String?) : Path(path) {
    fun hasStepPath(): Boolean {
        // Substring rather than segment matching, so any path containing steps, such as
        // /daily_steps, also counts.
        return path?.contains("steps") == true
    }

    fun hasMonthlyStepPath(): Boolean {
        // Needs both words anywhere: /steps/month is true, /month alone is false.
        return hasStepPath() && path?.contains("month") == true
    }

    fun hasWeeklyStepPath(): Boolean {
        return hasStepPath() && path?.contains("week") == true
    }

    fun hasSleepPath(): Boolean {
        return path?.contains("sleep") == true
    }

    fun hasMealPath(): Boolean {
        // Also true for the meal/record and meal/settings/goal paths, so a caller wanting those
        // cases must test them before this one.
        return path?.contains("meal") == true
    }

    fun hasWeightPath(): Boolean {
        return path?.contains("weight") == true
    }

    fun hasMealRecordPath(): Boolean {
        return path?.contains("meal/record") == true
    }

    fun hasMealSettingGoalPath(): Boolean {
        return path?.contains("meal/settings/goal") == true
    }

    fun hasAllDataPath(): Boolean {
        return path?.contains("alldata") == true
    }

    fun hasMenstruation(): Boolean {
        return path?.contains("menstruation") == true
    }

    fun hasCalorieConsumingActivityPath(): Boolean {
        return path?.contains("calorie_consuming_activity") == true
    }

    fun hasCalorieConsumingActivityTopPath(): Boolean {
        // Exact equality, unlike hasCalorieConsumingActivityPath, so any suffix or leading slash
        // makes it false.
        return path == "calorie_consuming_activity"
    }

    fun hasCalorieConsumingActivityListPath(): Boolean {
        // Matches the host-prefixed form built by MydataIntentParameter: host
        // calorie_consuming_activity plus path /list gives this string.
        return path == "calorie_consuming_activity/list"
    }

    fun hasCalorieConsumingActivityRecordPath(): Boolean {
        return path == "calorie_consuming_activity/record"
    }
}
