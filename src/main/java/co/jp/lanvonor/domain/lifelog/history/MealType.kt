package co.jp.lanvonor.domain.lifelog.history

/**
 * The meal of a history entry, by its server name.
 */
enum class MealType(val value: String) {
    BREAKFAST("breakfast"),
    LUNCH("lunch"),
    DINNER("dinner"),
    SNACK("snack");

    companion object {
        /** Null for a name this app does not know. */
        fun from(value: String): MealType? = values().firstOrNull { it.value == value }
    }
}
