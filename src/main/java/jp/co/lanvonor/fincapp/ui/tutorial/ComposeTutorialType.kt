/*
 * Parcelable marker for Compose tutorial kinds, with the stateless Test object grouped under Mile.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

interface ComposeTutorialType : Parcelable {
    interface Mile {
        @Parcelize
        object Test : ComposeTutorialType
    }
}
