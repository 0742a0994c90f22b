/*
 * Sealed contract that each board variant meets: one header plus a list of elements.
 */
package com.lanvonor.domain.weight

sealed class BodyCompositionBoardBase {
    abstract val bodyCompositionHeader: BodyCompositionHeader
    abstract val bodyCompositionElements: List<BodyCompositionElement>
}
