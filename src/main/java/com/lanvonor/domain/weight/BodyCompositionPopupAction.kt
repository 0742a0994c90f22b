package com.lanvonor.domain.weight

/**
 * What the popup over a locked board offers: the plan's landing page.
 */
sealed class BodyCompositionPopupAction {
    data class OpenFincPlusLP(val openPlusLPType: String) : BodyCompositionPopupAction()
}
