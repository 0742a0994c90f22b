/*
 * Tracks a selected term and a mutable list of per-term items, finding the active item by matching
 * its term.
 */
package com.lanvonor.domain.lifelog.sleep

data class SleepBoard(
    var activeTerm: SleepBoardTerm,
    val items: MutableList<SleepBoardItem> = mutableListOf()
) {

    val headers get() = activeTerm.getHeaders()

    /**
     * The data-class copy shares this same items list, so later adds show in both boards.
     */
    fun commitActiveTerm(term: SleepBoardTerm) =
        copy(activeTerm = term)

    fun commitRecords(item: SleepBoardItem): SleepBoard {
        this.items.add(item)
        return this
    }

    fun isExistTerm(term: SleepBoardTerm) =
        items.any { it.term == term }

    fun clearItems() {
        items.clear()
    }

    /**
     * Returns false when no item matches the active term.
     */
    fun clearActiveTerm() =
        activeSleepBoardItem
            ?.let(items::remove)
            ?: false

    val activeSleepBoardItem get() =
        items.firstOrNull { activeTerm == it.term }

}
