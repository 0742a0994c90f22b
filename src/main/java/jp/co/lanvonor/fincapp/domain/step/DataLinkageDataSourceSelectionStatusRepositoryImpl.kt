/*
 * Exposes the isStepCounter flag of the step held by a DataLinkageDataSourceSelectionStatus, built
 * once from the context, both as an RxJava Single and as a one-value Kotlin Flow.
 */
package jp.co.lanvonor.fincapp.domain.step

import android.content.Context

import com.lanvonor.domain.step.DataLinkageDataSourceSelectionStatusRepository

import io.reactivex.Single

import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DataLinkageDataSourceSelectionStatusRepositoryImpl(context: Context) : DataLinkageDataSourceSelectionStatusRepository {

    private val dataLinkageDataSourceSelectionStatus: DataLinkageDataSourceSelectionStatus = DataLinkageDataSourceSelectionStatus(context)

    override fun fetch(): Single<Boolean> {
        // Single.just reads the flag when fetch() is called, not on subscribe, so a thrown error
        // reaches the caller directly.
        return Single.just(dataLinkageDataSourceSelectionStatus.step.isStepCounter)
    }

    /**
     * The flag is read on each collection, and a failure is emitted as Result.failure instead of
     * ending the flow.
     */
    override fun fetchAsFlow(): Flow<Result<Boolean>> = flow {
        emit(
            try {
                Result.success(dataLinkageDataSourceSelectionStatus.step.isStepCounter)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        )
    }
}
