package com.lanvonor.domain.weight.postweight

import android.net.Uri

/**
 * The banner shown after a weight is recorded; code names it in logs.
 */
data class PostWeightBanner(
    val code: String,
    val imageUri: Uri,
    val action: Action
) {
    sealed class Action {
        data class OpenExternalBrowserWithoutAuth(val uri: Uri) : Action()
        object Unknown : Action()
    }
}
