/*
 * Defines five actions as a sealed class, so a when expression over them needs no else branch;
 * both dialog actions carry an Int message.
 */
package jp.co.lanvonor.fincapp.ui.nec

sealed class NecHealthExamDataAction {
    data class JoinCommunity(val signature: String) : NecHealthExamDataAction()
    data class LoadUrl(val url: String, val header: Map<String, String>?) : NecHealthExamDataAction()
    data class OpenExternalBrowser(val url: String) : NecHealthExamDataAction()
    data class ShowErrorDialog(val message: Int) : NecHealthExamDataAction()
    data class ShowOverwriteConfirmDialog(val message: Int) : NecHealthExamDataAction()
}
