/*
 * Reads hourly step totals from the Google Fit history API and returns them as an RxJava Single.
 * fetch asks for read access to the two step data types, looks up the signed-in account for those
 * options, and sends the request built by createReadRequest. The task's success listener emits the
 * response, and its failure listener logs the error and passes it on.
 */
package com.lanvonor.data.step

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import timber.log.Timber

class GoogleFitStepRemoteDataStore(val context: Context) {
    /**
     * Single.create runs its block for each subscription, so nothing is read until someone
     * subscribes, and every subscriber starts a new history read.
     */
    fun fetch(startMillis: Long, endMillis: Long): Single<DataReadResponse> {
        return Single.create { emitter ->
            val fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .build()
            Fitness.getHistoryClient(
                context,
                GoogleSignIn.getAccountForExtension(context, fitnessOptions)
            ).readData(createReadRequest(startMillis, endMillis))
                .addOnSuccessListener { response ->
                    emitter.onSuccess(
                        response
                    )
                }
                .addOnFailureListener {
                    Timber.e("Connecting to google play services failed with result: %s", it.toString())
                    // Subscribers get the original exception from the failed task.
                    emitter.onError(it)
                }
        }
    }

    /**
     * Sums the derived estimated_steps stream from Google Play services into one-hour buckets. A
     * 48-hour range gives 48 buckets. Both aggregate calls add a data set to each bucket, but the
     * repository reads only the first one.
     */
    private fun createReadRequest(startMillis: Long, endMillis: Long): DataReadRequest {
        val datasource = DataSource.Builder()
            .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .setType(DataSource.TYPE_DERIVED)
            .setStreamName("estimated_steps")
            .setAppPackageName("com.google.android.gms")
            .build();
        return DataReadRequest.Builder()
            .aggregate(datasource)
            .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
            .bucketByTime(1, TimeUnit.HOURS)
            .setTimeRange(startMillis, endMillis, TimeUnit.MILLISECONDS)
            .build();
    }
}
