/*
 * Wraps a BaseDialog as a BASE_DIALOG popup notification whose id is the dialog's id prefixed with
 * BaseDialog_.
 */
package co.jp.lanvonor.domain.popupnotification

import com.lanvonor.domain.common.model.BaseDialog

class BaseDialogPopupNotification(
    val baseDialog: BaseDialog
) : PopupNotification {
    override val id: String = "BaseDialog_${baseDialog.id}"
    override val type = PopupNotification.Type.BASE_DIALOG
}
