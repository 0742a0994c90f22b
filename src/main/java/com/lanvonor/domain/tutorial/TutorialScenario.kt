/*
 * Hands out its blocks in list order and stamps each one with its position; it returns null once
 * all blocks are used.
 */
package com.lanvonor.domain.tutorial

data class TutorialScenario(
    val blocks: List<TutorialScenarioBlock>
) {
    var index = 0

    fun nextBlock(): TutorialScenarioBlock? {
        val block = blocks.getOrNull(index)

        block?.setIndex(index)
        index++

        return block
    }
}
