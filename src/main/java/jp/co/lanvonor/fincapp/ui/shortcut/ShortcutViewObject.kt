/*
 * Closed set of shortcut items, each supplying the fixed string that the shortcut click log sends
 * as its shortcut_item value.
 */
package jp.co.lanvonor.fincapp.ui.shortcut

import java.io.Serializable

sealed class ShortcutViewObject : Serializable {

    companion object {}

    abstract val logParamValue: String

    object Weights : ShortcutViewObject() {
        override val logParamValue: String
            get() = "post_weight"
    }

    object Meals : ShortcutViewObject() {
        override val logParamValue: String
            get() = "post_meal"
    }
}
