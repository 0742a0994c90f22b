package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.trial.PartialTryContent

/**
 * A content card (image), as TryMovieComponent is for movies.
 */
class TryContentComponent(
    override val data: PartialTryContent,
    override val logIdentifier: String
) : TryComponent(), TryItemComponent<PartialTryContent>
