/*
 * Wraps an AI chat block as a CONCIERGE_INFO popup, with an id made of ConciergeInfo_ plus the
 * block's id.
 */
package co.jp.lanvonor.domain.popupnotification

import com.lanvonor.domain.common.model.FincAiChatBlock

class ConciergeInfoPopupNotification(
    val aiChatBlock: FincAiChatBlock
) : PopupNotification {
    override val id = "ConciergeInfo_${aiChatBlock.id}"
    override val type = PopupNotification.Type.CONCIERGE_INFO
}
