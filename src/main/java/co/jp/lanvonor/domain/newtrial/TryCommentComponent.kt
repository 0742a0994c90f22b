package co.jp.lanvonor.domain.newtrial

/**
 * A comment row of the detail screen.
 */
class TryCommentComponent(
    override val data: TryComment,
    override val logIdentifier: String
) : TryComponent(), TryItemComponent<TryComment>
