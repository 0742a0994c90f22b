/*
 * Wraps a Repetition with its log identifier as a try item component.
 */
package co.jp.lanvonor.domain.newtrial

class TryFitnessRepetitionComponent(
    override val data: Repetition,
    override val logIdentifier: String,
) : TryComponent(), TryItemComponent<Repetition>
