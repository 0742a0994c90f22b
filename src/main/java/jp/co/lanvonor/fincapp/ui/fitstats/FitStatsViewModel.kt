/*
 * Exposes the use case's availability publisher as LiveData for observers, and onCreate asks the
 * use case to fetch availability.
 */
package jp.co.lanvonor.fincapp.ui.fitstats

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.fitStats.FitStatsUseCase

class FitStatsViewModel(
    private val useCase: FitStatsUseCase,
) : ViewModel() {

    val availability = LiveDataReactiveStreams.fromPublisher(useCase.availability)

    fun onCreate() {
        useCase.fetchAvailability()
    }
}
