package co.jp.lanvonor.domain.newtrial

/**
 * A block that shows one cell of data.
 */
abstract class TryCellComponent<T>(
    override val data: T,
    override val logIdentifier: String
) : TryComponent(), TryItemComponent<T>
