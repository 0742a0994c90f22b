package co.jp.lanvonor.data.trial

import co.jp.lanvonor.domain.newtrial.Repetition
import com.lanvonor.domain.common.model.newtrial.FincIndication
import io.reactivex.functions.Function

/**
 * The repetition count is the indication's value; a value that is not a whole number counts as 0.
 */
class TryFitnessRepetitionComponentMapper : Function<FincIndication, Repetition> {
    override fun apply(data: FincIndication) = Repetition(data.value?.trim()?.toIntOrNull() ?: 0)
}
