/*
 * Two actions, PreviousWebPage and Finish, each supply their drawable through drawableId. The
 * class is Serializable, so a value can be stored in an Intent extra or a Bundle.
 */
package jp.co.lanvonor.fincapp.ui.webview

import java.io.Serializable

import jp.co.fincapp.R

sealed class OnHomeAction : Serializable {

    object PreviousWebPage : OnHomeAction() {
        override val drawableId: Int
            get() = R.drawable.ic_arrow_back_24dp_gray

    }

    object Finish : OnHomeAction() {
        override val drawableId: Int
            get() = R.drawable.ic_cancel_gray_24dp
    }

    abstract val drawableId: Int
}
