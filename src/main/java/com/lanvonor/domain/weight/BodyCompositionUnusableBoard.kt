package com.lanvonor.domain.weight

/**
 * A board the user's plan does not cover: the same header and elements, plus what to show instead.
 */
data class BodyCompositionUnusableBoard(
    override val bodyCompositionHeader: BodyCompositionHeader,
    override val bodyCompositionElements: List<BodyCompositionElement>,
    val bodyUnusableBodyCompositionContent: BodyCompositionContent
) : BodyCompositionBoardBase()
