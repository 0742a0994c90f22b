/*
 * The closed set of UI events that screens in this flow pass to NecLspfSvcActivity.handle, which
 * turns each one into a fragment swap, a finish, or the launch of another screen.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc

import com.lanvonor.domain.grouper.Signature

/**
 * UIイベント
 */
sealed class Event {
    //リクエストクローズ
    object RequestClose: Event()
    object ProceedToLspfRegistrationFlow: Event()
    object ProceedToAccountRegistration: Event()
    object EmailExistsButNeedsAuthorization: Event()
    class JoinCommunity(val signature: Signature) : Event()
    class JoinCommunityWithConfirmation(val signature: Signature) : Event()
    class OpenExternalBrowserWithoutAuth(val url: String): Event()
    class OpenMissionProgramDetailWithUniqueKey(val programUniqueKey: String): Event()
    object OpenLifelogGoalSetting: Event()
}
