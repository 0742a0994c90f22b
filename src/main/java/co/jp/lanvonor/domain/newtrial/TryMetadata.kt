/*
 * Holds a list of Indication values as metadata, compared by value as a data class.
 */
package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.trial.Indication

data class TryMetadata(val metadata: List<Indication>)
