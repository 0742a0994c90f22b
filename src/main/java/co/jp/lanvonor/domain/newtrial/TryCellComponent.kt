package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.trial.PartialTryContent

/**
 * A block that shows one cell of data.
 */
abstract class TryCellComponent(
    override val data: PartialTryContent,
    override val logIdentifier: String
) : TryComponent(), TryItemComponent<PartialTryContent>
