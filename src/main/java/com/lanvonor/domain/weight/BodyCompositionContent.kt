/*
 * Its one variant describes an unusable state: an icon URL, body text and the action taken on tap.
 */
package com.lanvonor.domain.weight

sealed class BodyCompositionContent() {
    data class BodyCompositionUnusableContent(
        val iconImageUrl: String,
        val body_text: String,
        val action: BodyCompositionContentAction
    ) : BodyCompositionContent()
}
