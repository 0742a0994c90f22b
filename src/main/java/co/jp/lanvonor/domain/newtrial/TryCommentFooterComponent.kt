package co.jp.lanvonor.domain.newtrial

/**
 * The row below the comments.
 */
class TryCommentFooterComponent(
    override val data: TryCommentFooter,
    override val logIdentifier: String
) : TryComponent(), TryItemComponent<TryCommentFooter>
