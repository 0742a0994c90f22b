/*
 * Wraps second-level header data with a log identifier as a try item component.
 */
package co.jp.lanvonor.domain.newtrial

class TryHeaderH2Component(
    override val data: TryHeaderH2Data,
    override val logIdentifier: String,
) : TryComponent(), TryItemComponent<TryHeaderH2Data>
