/*
 * A Try page block that carries one partial Try content as its data.
 */
package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.trial.PartialTryContent

class TryContentComponent(
    override val data: PartialTryContent,
    override val logIdentifier: String
) : TryComponent(),
    TryItemComponent<PartialTryContent>
