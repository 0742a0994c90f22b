/*
 * Names the two lifelog pages; Serializable so either can be passed in a Bundle.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import java.io.Serializable

sealed class LifelogPage : Serializable {
    object Meal : LifelogPage()
    object Step : LifelogPage()
}
