/*
 * Holds the list of SnsShareKind values for one set of share buttons.
 */
package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.common.SnsShareKind

data class TrySnsShareButtonsData(
        val types: List<SnsShareKind>
)
