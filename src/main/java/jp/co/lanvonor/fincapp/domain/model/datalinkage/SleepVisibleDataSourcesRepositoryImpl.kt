/*
 * Builds the sleep data source choices by mapping the remote store's current setting into a
 * selected entry and reading the full list of sources from a second store. post sends a chosen
 * source name to the remote store, drops its reply and only signals completion. A shared extension
 * turns each source into its display form with a title string resource.
 */
package jp.co.lanvonor.fincapp.domain.model.datalinkage

import com.lanvonor.data.sleep.SleepDataSourceDataStore
import com.lanvonor.data.sleep.SleepVisibleDataSourceRemoteDataStore
import com.lanvonor.domain.lifelog.datasource.Empty
import com.lanvonor.domain.lifelog.datasource.Exist
import com.lanvonor.domain.lifelog.datasource.SleepDataSource
import com.lanvonor.domain.lifelog.datasource.SleepVisibleDataSource
import com.lanvonor.domain.lifelog.datasource.SleepVisibleDataSources
import com.lanvonor.domain.lifelog.sleep.SleepVisibleDataSourcesRepository

import io.reactivex.Completable
import io.reactivex.Single

import jp.co.fincapp.R

class SleepVisibleDataSourcesRepositoryImpl(
    private val sleep: SleepVisibleDataSourceRemoteDataStore,
    private val sleepDataSourceDataStore: SleepDataSourceDataStore
) : SleepVisibleDataSourcesRepository {
    override fun fetch(): Single<SleepVisibleDataSources> {
        return sleep.fetch().map { dataSource ->
            val sleepDataSource = SleepDataSource.fromName(dataSource.dataSources.sleepsState)
            SleepVisibleDataSources(
                selected = when (sleepDataSource) {
                    // An unrecognised name maps to Unknown, so the selection becomes Empty instead
                    // of an entry.
                    SleepDataSource.Unknown -> Empty
                    else -> Exist(sleepDataSource.createSleepVisibleDataSource())
                },
                items = sleepDataSourceDataStore.fetch().dataSources.map { it.createSleepVisibleDataSource() }
            )
        }
    }

    override fun post(dataSourceString: String): Completable {
        return sleep.post(dataSourceString).ignoreElement()
    }

    companion object {
        fun SleepDataSource.createSleepVisibleDataSource(): SleepVisibleDataSource {
            return SleepVisibleDataSource(
                id = id,
                resourceName = resourceName,
                name = when (id) {
                    // Only Manual and Fitbit map to title strings; any other id gets -1.
                    SleepDataSource.Manual.id -> R.string.datasource_manual_title
                    SleepDataSource.Fitbit.id -> R.string.datasource_fitbit_title
                    else -> {
                        -1
                    }
                }
            )
        }
    }
}
