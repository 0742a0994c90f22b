/*
 * Wraps a PartialTryContent directly, with no separate data type, plus a log identifier, as a
 * typed TryItemComponent.
 */
package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.trial.PartialTryContent

class TryMovieComponent(
    override val data: PartialTryContent,
    override val logIdentifier: String
) : TryComponent(),
    TryItemComponent<PartialTryContent>
