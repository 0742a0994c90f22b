/*
 * Wraps third-level header data with a log identifier as a try item component.
 */
package co.jp.lanvonor.domain.newtrial

class TryHeaderH3Component(
    override val data: TryHeaderH3Data,
    override val logIdentifier: String,
) : TryComponent(), TryItemComponent<TryHeaderH3Data>
