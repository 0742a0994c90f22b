/*
 * Keeps hourly step chunks in step with the server and the on-device step store. Reads fetch
 * today's hourly counts from the life-log service on the io scheduler and pass them to
 * StepSensorFacade. They then emit the device's own chunks since the start of today, not the raw
 * server list. Writes read chunks from the facade, drop zero-step ones, post them as one bulk and
 * emit what was sent.
 */
package jp.co.lanvonor.fincapp.repositry

import android.content.Context

import com.lanvonor.data.devicesensor.StepBulkDTO
import com.lanvonor.data.devicesensor.StepCountDTO
import com.lanvonor.domain.common.model.ManualStepsCountDTO

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.utils.DateFormat
import jp.co.lanvonor.fincapp.utils.getStartOfToday
import jp.co.lanvonor.sensors.steps.StepSensorFacade
import jp.co.lanvonor.sensors.steps.model.ChunkStepCount
import jp.co.lanvonor.sensors.steps.util.DateUtils

object FincChunkStepCountRepository {
    /**
     * Used both to parse server timestamps and to format posted ones, so both directions carry an
     * explicit UTC offset.
     */
    private val FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    /**
     * 本日の0:00 - 明日の0:00 までの時間ごとの歩数履歴
     */
    fun fetchChunkStepCountListFromStartOfYesterday(context: Context): Observable<List<ManualStepsCountDTO>> {
        // Midnight in the current system offset; the end is one day later in that same offset, so
        // the request covers today only.
        val startOfToday = OffsetDateTime.now()
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
        val endTime = startOfToday.plusDays(1)
        val start = FORMATTER.format(startOfToday)
        val end = FORMATTER.format(endTime)
        return chunkStepCountList(context, "device_default", start, end)
    }

    fun fetchTodayStep(context: Context): Observable<Int> {
        // The list summed here is what storeStepList returns, the local chunks after merging, not
        // the server response.
        return fetchChunkStepCountListFromStartOfYesterday(context)
            .map { fincChunkStepCounts ->
                var totalStep = 0
                fincChunkStepCounts.forEach {
                    // Only chunks whose date string equals today's start in that format are
                    // counted; every other chunk adds 0, and an empty list gives 0.
                    totalStep += if (it.date == getStartOfToday(DateFormat.DELETE_AFTER_DATE_BASIC_FORMAT)) {
                        it.step
                    } else 0
                }
                totalStep
            }
    }

    /**
     * ある時間ごとの歩数履歴
     */
    private fun chunkStepCountList(
        context: Context,
        device: String,
        start: String,
        end: String,
    ): Observable<List<ManualStepsCountDTO>> {
        return FincServiceFactory.getInstance(context).createLifeLogService()
            .getHourly(device, start, end)
            .subscribeOn(Schedulers.io())
            .map { stepHourly ->
                stepHourly
                    .stepsCounts
                    .map {
                        // Date and hour come from the server's own offset, so a value ending
                        // T09:00+09:00 becomes hour 9 whatever the device zone is.
                        val originDate = OffsetDateTime.parse(it.datetime, FORMATTER)
                        val date = originDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                        ManualStepsCountDTO(date, originDate.hour, it.step)
                    }
                    .let {
                        // Replaces the mapped server list with the stored list, so subscribers
                        // receive local data.
                        storeStepList(context, it)
                    }
            }
            .toObservable()
    }

    /**
     * ローカルに保持している歩数
     */
    fun getStoredStepList(context: Context): List<ManualStepsCountDTO> {
        // A null result from the facade is treated as no chunks.
        return StepSensorFacade.getChunkStepsSince(context, DateUtils.getStartOfToday())
            ?.map { ManualStepsCountDTO.create(it.unixTimeMillis, it.steps) }
            ?: emptyList()
    }

    fun storeStepList(
        context: Context,
        fincChunkStepCounts: List<ManualStepsCountDTO>,
    ): List<ManualStepsCountDTO> {
        // The facade must take in the server chunks before the reread below, or the returned list
        // would not reflect them.
        StepSensorFacade.increaseByServerChunkStepCounts(
            context,
            translateServerChunkStepCounts(fincChunkStepCounts)
        )
        return StepSensorFacade.getChunkStepsSince(context, DateUtils.getStartOfToday())
            ?.map { ManualStepsCountDTO.create(it.unixTimeMillis, it.steps) }
            ?: emptyList()
    }

    /**
     * サーバーから受け取ったManualStepsCountDTOをChunkStepCountに変換する
     */
    private fun translateServerChunkStepCounts(fincChunkStepCounts: List<ManualStepsCountDTO>): List<ChunkStepCount> {
        return fincChunkStepCounts.map { ChunkStepCount(it.unixTimeMillis, it.step) }
    }

    fun postStepCountsIfNeeded(context: Context): Maybe<List<ManualStepsCountDTO>> {
        return Single.create<List<ChunkStepCount>> {
            // Null from the facade becomes an empty list, which postSteps turns into completion
            // without any request.
            it.onSuccess(StepSensorFacade.getNotRecordedChunkStepCounts(context) ?: emptyList())
        }
            .flatMapMaybe { chunkList -> postSteps(context, chunkList) }
            .doOnSuccess {
                // Runs only after postBulk completes and a list is emitted, feeding the posted
                // chunks back into the facade; an empty or failed post skips it.
                StepSensorFacade.increaseByServerChunkStepCounts(
                    context,
                    translateServerChunkStepCounts(it)
                )
            }
            .subscribeOn(Schedulers.io())
    }

    fun postStepCounts(context: Context): Maybe<List<ManualStepsCountDTO>> {
        // Unlike postStepCountsIfNeeded, this sends every chunk since the start of today and does
        // not feed the result back to the facade.
        return Single.create<List<ChunkStepCount>> {
            it.onSuccess(
                StepSensorFacade.getChunkStepsSince(context, DateUtils.getStartOfToday()) ?: emptyList()
            )
        }
            .flatMapMaybe { chunkList -> postSteps(context, chunkList) }
            .subscribeOn(Schedulers.io())
    }

    private fun postSteps(context: Context, chunkList: List<ChunkStepCount>): Maybe<List<ManualStepsCountDTO>> {
        return Maybe.create<Pair<StepBulkDTO, List<ManualStepsCountDTO>>> { emitter ->
            try {
                if (chunkList.isEmpty()) {
                    emitter.onComplete()
                    return@create
                }
                val recordedChunks = mutableListOf<ManualStepsCountDTO>()
                val recordedSteps = mutableListOf<StepCountDTO>()
                chunkList
                    .forEach {
                        // Zero-step chunks are neither posted nor returned.
                        if (it.steps != 0) {
                            recordedChunks.add(
                                ManualStepsCountDTO.create(
                                    it.unixTimeMillis,
                                    it.steps
                                )
                            )
                            // Posted times use the device's system zone, whereas reads keep the
                            // server's offset.
                            recordedSteps.add(
                                StepCountDTO(
                                    OffsetDateTime
                                        .ofInstant(
                                            Instant.ofEpochMilli(it.unixTimeMillis),
                                            ZoneId.systemDefault()
                                        )
                                        .format(FORMATTER),
                                    it.steps
                                )
                            )
                        }
                    }
                if (recordedChunks.isEmpty()) {
                    emitter.onComplete()
                }
                val bulk = StepBulkDTO("sensors", recordedSteps)
                emitter.onSuccess(bulk to recordedChunks)
            } catch (e: Exception) {
                // Exceptions raised while building the DTOs reach the subscriber as an error
                // signal.
                emitter.onError(e)
            }
        }.flatMap {
            // Emits the posted chunks only after the bulk request completes; a failed post
            // surfaces as an error.
            FincServiceFactory.getInstance(context).createLifeLogService().postBulk(it.first).andThen(Maybe.just(it.second))
        }
    }
}
