/*
 * Observes chat contents and schedules each on the fragment's handler at a growing delay held in
 * fragment.delayTime, so messages appear one after another. On completion with chatData empty, it
 * either requests the block's next answer action or schedules the completion callback.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatcontents.PointAnimationAiChatContent
import io.reactivex.observers.DisposableObserver
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAdapter
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import timber.log.Timber

@Suppress("FunctionName")
internal fun AddMessageSubscriber(fragment: ConciergeChatFragment, chatData: CurrentChatData) =
        object : DisposableObserver<AiChatBlock.Content>() {
            override fun onNext(content: AiChatBlock.Content) {
                // Removes the head of the queue for each content, so chatData empties as the
                // stream is consumed, which onComplete checks.
                chatData.queue.remove()

                content.let {
                    fragment.onboardingLog("addMessage {\"content\": ${content.asJsonForDebug} }")

                    // Delays accumulate: starting from 0, two plain contents post at 1400 and 2800
                    // ms; a point animation adds its total duration instead.
                    fragment.delayTime +=
                        if (content is PointAnimationAiChatContent) AiChatAdapter.POINT_ANIMATION_TOTAL_DURATION else 1400L

                    val runnable = ConciergeChatFragment.DisposableRunnable(AddMessageNextAction(fragment, it))
                    fragment.handler.postDelayed(runnable, fragment.delayTime)
                    fragment.runnableQueue.add(runnable)
                }
            }

            override fun onComplete() {
                fragment.onboardingLog("addMessage: completed")

                // Queued content remaining means this block is not finished, so nothing is
                // scheduled yet.
                if (!chatData.isEmpty) {
                    return
                }

                val block = chatData.block()
                // Without a context, as when the fragment is detached, control falls to the
                // completion path.
                val actionAto = fragment.context?.let {
                    AiChatAnswerAction.answerOf(it, block)
                }

                if (actionAto != null) {
                    fragment.onboardingLog("answerOf: {\"block\": ${block.asJsonForDebug} }")
                    fragment.request(actionAto, true)
                } else {
                    val runnable = ConciergeChatFragment.DisposableRunnable(AddMessageCompletion(fragment, block))
                    // Completion runs 1000 ms after the last scheduled message.
                    fragment.delayTime += 1000

                    fragment.handler.postDelayed(runnable, fragment.delayTime)
                    fragment.runnableQueue.add(runnable)
                }
            }

            override fun onError(e: Throwable) {
                Timber.e(e)
            }
        }
