/*
 * Wraps a TryMetadata with a log identifier as a try item component.
 */
package co.jp.lanvonor.domain.newtrial

class TryFitnessMetadataComponent(
    override val data: TryMetadata,
    override val logIdentifier: String,
) : TryComponent(), TryItemComponent<TryMetadata>
