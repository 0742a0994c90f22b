/*
 * Wraps a group Signature as a GROUP_ENTRY_PAGE popup whose id embeds the signature string.
 */
package co.jp.lanvonor.domain.popupnotification

import com.lanvonor.domain.grouper.Signature

class GroupEntryPopupNotification(
    val signature: Signature
) : PopupNotification {
    override val id: String = "GroupEntry_${signature.signature}"
    override val type = PopupNotification.Type.GROUP_ENTRY_PAGE
}
