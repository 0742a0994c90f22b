/*
 * Wraps AdviceAgentUseCase for the activity. fetch forwards a query to the use case, whose result
 * stream is exposed twice as LiveData. The first exposure is the raw Resource. The second maps to
 * a Boolean and also logs timeouts as a side effect. Because LiveDataReactiveStreams subscribes
 * only while the LiveData has active observers, timeout logging depends on timeoutDebug being
 * observed. onCleared disposes the use case.
 */
package jp.co.lanvonor.fincapp.ui.adviceagent

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.adviceagent.AdviceAgentResult
import com.lanvonor.domain.adviceagent.AdviceAgentUseCase
import com.lanvonor.domain.adviceagent.AdviceQuery
import com.lanvonor.domain.common.legacy.Resource
import jp.co.lanvonor.analytics.tracking.models.internal.DebugLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.BuildConfig
import java.util.concurrent.TimeoutException

class AdviceAgentViewModel(private val adviceAgentUseCase: AdviceAgentUseCase) : ViewModel() {

    val adviceResult: LiveData<Resource<AdviceAgentResult>> =
        LiveDataReactiveStreams.fromPublisher(adviceAgentUseCase.result)

    // ViewModelでタイムアウトを返したときにステージング環境のみデバッグのため専用のメッセージを表示する
    val timeoutDebug: LiveData<Boolean> = LiveDataReactiveStreams.fromPublisher(
        adviceAgentUseCase.result
            .doOnNext {
                // 渡されてきたresultがFailureで、エラータイプがTimeoutExceptionの場合はログ送信する
                when (it) {
                    is Resource.Failure -> {
                        // A TimeoutException is logged in every build type; other errors trigger
                        // nothing here.
                        when (it.error) {
                            is TimeoutException -> logTimeout()
                        }
                    }
                    else -> Unit
                }
            }
            .map {
                // Checks debug mode
                (it as? Resource.Failure)?.let { failure ->
                    return@map failure.error is TimeoutException && BuildConfig.IS_DEBUG_MODE
                }
                // Non-failure results map to false. For example, Failure(TimeoutException) with
                // IS_DEBUG_MODE false also yields false, yet it was still logged above.
                return@map false
            }
    )



    /**
     * Returns nothing. The outcome arrives asynchronously through adviceResult and timeoutDebug.
     */
    fun fetch(query: AdviceQuery) {
        adviceAgentUseCase.fetch(query)
    }

    private fun logTimeout() {
        // The event name is a fixed string, so every timeout is recorded under the same label.
        val debugLog = DebugLog("meal_advice_request_timeout")
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(debugLog)
    }

    override fun onCleared() {
        // Disposes the use case when the ViewModel is cleared, ending its work with this
        // ViewModel's lifetime.
        adviceAgentUseCase.dispose()
    }

    companion object
}
