/*
 * Holds the grid's entries as an ordered list of PartialTryContent, which may be empty.
 */
package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.trial.PartialTryContent

data class TryImageGridData(
    val items: List<PartialTryContent>
)
