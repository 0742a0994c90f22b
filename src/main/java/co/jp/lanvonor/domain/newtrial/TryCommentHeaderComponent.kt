package co.jp.lanvonor.domain.newtrial

/**
 * The heading above the comments.
 */
class TryCommentHeaderComponent(
    override val data: TryCommentHeader,
    override val logIdentifier: String
) : TryComponent(), TryItemComponent<TryCommentHeader>
