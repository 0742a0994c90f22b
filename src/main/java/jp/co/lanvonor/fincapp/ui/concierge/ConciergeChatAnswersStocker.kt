/*
 * Collects a scene's answers in memory under one lock: stock adds to the model, answers reads it,
 * clear empties its answers.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.AiChatScene
import com.lanvonor.domain.common.model.AiChatAnswersModel
import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import timber.log.Timber

class ConciergeChatAnswersStocker {
    private var stockedAnswers: AiChatAnswersModel? = null

    @Synchronized
    fun initialize(stockedAnswers: AiChatAnswersModel?) {
        this.stockedAnswers = stockedAnswers
    }

    val answers: AiChatAnswersModel?
        @Synchronized
        get() = stockedAnswers

    @Synchronized
    fun stock(block: AiChatBlock, onboardingScene: AiChatScene, answer: AiChatAnswer?) {
        if (answer == null) return

        // Created for any non-null answer, even if the block needs no stocking, so answers is
        // non-null afterwards.
        if (stockedAnswers == null) {
            stockedAnswers = AiChatAnswersModel()
        }

        if (block.isOnMemoryStockRequired) {
            stockedAnswers?.let { model ->
                model.version = onboardingScene.version
                model.storyId = onboardingScene.storyId

                // Only static-resource requests set nextScenario.
                if (block.requestType === AiChatBlock.RequestType.GET_STATIC_RESOURCE) {
                    model.nextScenario = answer.scenarioName
                }
                try {
                    model.addAnswer(answer.clone().answer)
                } catch (e: CloneNotSupportedException) {
                    Timber.e(e)
                }
            }
        }
    }


    @Synchronized
    fun clear() {
        // The model itself stays, so answers remains non-null after clearing.
        stockedAnswers?.clearAnswers()
    }
}
