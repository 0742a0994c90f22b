/*
 * Reads how the concierge chat screen was opened from an Intent and exposes the result as
 * read-only properties. There are three cases: a null intent gives fixed defaults, an ACTION_VIEW
 * deep link with a URI is read from its query parameters, and any other intent is read from
 * extras. All values are resolved once in the initializer. Instances come only from create.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.AiChatScene

class ConciergeIntentParameters private constructor(intent: Intent?) {

    val callApiType: Int
    val onboarding: AiChatScene?
    val aiChatBlock: AiChatBlock?
    val hasBackgroundActivity: Boolean
    val isPushNotification: Boolean
    val scenarioName: String?
    val closingStrategy: ClosingStrategyType
    var blockId: BlockId? = null
        private set
    var blockName: String? = null
        private set

    /**
     * Each branch must assign every val, because Kotlin requires definite assignment in init.
     */
    init {
        if (intent == null) {
            callApiType = 0
            onboarding = null
            aiChatBlock = null
            hasBackgroundActivity = false
            isPushNotification = false
            scenarioName = null
            closingStrategy = ClosingStrategyType.CLOSE_BUTTON
        } else if (TextUtils.equals(Intent.ACTION_VIEW, intent.action) && intent.data != null) {
            val scenario = parseScenarioName(intent.data)
            val closingStrategy = parseClosingStrategy(intent.data)
            val blockName = parseBlockName(intent.data)
            val blockId = parseBlockId(intent.data)

            // The parameters have a fixed priority. With both scenario_name and block_id present,
            // the type is 5, and 4 is used only when neither scenario nor block_name is present.
            callApiType =
                if (scenario != null) 5
                else if (blockName != null) 6
                else if (blockId != null) 4
                else 0

            onboarding = null
            aiChatBlock = null
            // A non-numeric block_id such as "abc" leaves blockId null, even though callApiType is
            // already 4.
            this.blockId = blockId?.toIntOrNull()?.let { BlockId.create(it) }
            this.blockName = blockName
            // This flag is the inverse of extra_from_notification, so a link opened from a
            // notification reports no background activity.
            hasBackgroundActivity = !intent.getBooleanExtra(
                "extra_from_notification",
                false
            )
            isPushNotification = intent.getBooleanExtra("is_push_notification", false)
            // A scenario in the URI overrides the scenario_name extra.
            scenarioName = scenario ?: intent.getStringExtra("scenario_name")
            this.closingStrategy = closingStrategy
        } else {
            // In the extras path, blockId is never set and stays null; only block_name is read.
            callApiType = intent.getIntExtra("call_api_type", 0)
            onboarding = intent.getParcelableExtra("onboarding")
            aiChatBlock = intent.getParcelableExtra("ai_chat_block")
            hasBackgroundActivity = intent.getBooleanExtra("has_background", false)
            isPushNotification = false
            scenarioName = intent.getStringExtra("scenario_name")
            blockName = intent.getStringExtra("block_name")
            // The extras path always closes automatically, ignoring any closing_strategy.
            this.closingStrategy = ClosingStrategyType.AUTO
        }
    }

    private fun parseBlockId(uri: Uri?): String? = uri?.getQueryParameter("block_id")

    private fun parseBlockName(uri: Uri?): String? = uri?.getQueryParameter("block_name")

    private fun parseScenarioName(uri: Uri?): String? = uri?.getQueryParameter("scenario_name")

    /**
     * A missing or unrecognized closing_strategy value, including a null URI, falls back to
     * CLOSE_BUTTON.
     */
    private fun parseClosingStrategy(uri: Uri?): ClosingStrategyType {
        val param = uri?.getQueryParameter("closing_strategy")
        return when (param) {
            ClosingStrategyType.AUTO.param -> ClosingStrategyType.AUTO
            ClosingStrategyType.CLOSE_BUTTON.param -> ClosingStrategyType.CLOSE_BUTTON
            ClosingStrategyType.CLOSE_BUTTON_WITH_DIALOG.param -> ClosingStrategyType.CLOSE_BUTTON_WITH_DIALOG
            else -> ClosingStrategyType.CLOSE_BUTTON
        }
    }

    companion object {
        @JvmStatic
        fun create(intent: Intent?): ConciergeIntentParameters = ConciergeIntentParameters(intent)
    }
}
