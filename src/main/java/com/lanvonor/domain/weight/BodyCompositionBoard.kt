/*
 * Data class holding the header and element list required by BodyCompositionBoardBase.
 */
package com.lanvonor.domain.weight

data class BodyCompositionBoard(
    override val bodyCompositionHeader: BodyCompositionHeader,
    override val bodyCompositionElements: List<BodyCompositionElement>
) : BodyCompositionBoardBase()
