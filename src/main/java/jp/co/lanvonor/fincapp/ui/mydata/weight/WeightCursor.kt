/*
 * Holds a cursor that is either an Int or a String and reads it either way. A StringCursor always
 * gives 1 from intValue, whatever its text is.
 */
package jp.co.lanvonor.fincapp.ui.mydata.weight

sealed interface WeightCursor {
    val intValue: Int
        get() = when(this) {
            is IntCursor -> value
            is StringCursor -> 1
        }

    val stringValue: String
        get() = when(this) {
            is IntCursor -> value.toString()
            is StringCursor -> value
        }

    data class IntCursor(val value: Int) : WeightCursor
    data class StringCursor(val value: String) : WeightCursor
}
