/*
 * Chooses which step-notification prompt to show and publishes it on a shared flow. fetch reads
 * the step-counter selection and the notification setting at the same time, taking the first value
 * of each. It combines them with the caller's two permission flags and emits one status. The
 * shared flow keeps no replay, so a status emitted before anyone collects getResult is lost.
 */
package com.lanvonor.domain.step

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

class StepNotificationStatusUseCase(
    private val notificationRepository: StepNotificationSettingRepository,
    private val dataLinkageDataSourceSelectionStatusRepository: DataLinkageDataSourceSelectionStatusRepository,
) {
    private val _result = MutableSharedFlow<StepNotificationStatus>()
    private val result: Flow<StepNotificationStatus> = _result.asSharedFlow()

    suspend fun fetch(
        isNotificationEnable: Boolean,
        isValidateActivityRecognitionPermission: Boolean,
    ) = coroutineScope {
        val isStepCounterDeferred = async {
            dataLinkageDataSourceSelectionStatusRepository.fetchAsFlow().first()
        }
        val isNotificationDeferred = async {
            notificationRepository.fetchAsFlow().first()
        }
        // A failed or null result counts as false, so a failed selection lookup always leads to
        // Enable.
        val isStepCounter = isStepCounterDeferred.await().getOrNull() ?: false
        val isNotification = isNotificationDeferred.await().getOrNull() ?: false
        // A prompt appears only when the step counter is selected. For example: selected, both
        // permissions granted and the stored setting false gives DisableStepRecording.
        val status =
            if (isStepCounter && (!isNotification || !isNotificationEnable || !isValidateActivityRecognitionPermission)) {
                // The notification permission is checked first, so if both permissions are missing
                // the result is NeedNotificationPermission.
                when {
                    // 通知権限の許可を促す
                    !isNotificationEnable -> {
                        StepNotificationStatus.NeedNotificationPermission
                    }
                    // 歩数の権限の許可を促す
                    !isValidateActivityRecognitionPermission -> {
                        StepNotificationStatus.NeedStepRecordingPermission
                    }
                    // 歩数を無効にするかどうか
                    else -> {
                        // ネットワーク通信のエラーで表示させなかった場合isNotificationSettingはfalseになるためポップアップが表示される
                        StepNotificationStatus.DisableStepRecording
                    }
                }
            } else {
                StepNotificationStatus.Enable
            }
        _result.emit(status)
    }

    fun saveNotificationSetting() = notificationRepository.saveAsFlow()

    /**
     * Callers get a read-only view, so only fetch can emit.
     */
    fun getResult() = result
}
