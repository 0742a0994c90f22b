/*
 * Forwards each camera permission request state to the handler's modal state flow, wrapped as a
 * camera-or-image-pick modal state.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import kotlinx.coroutines.flow.FlowCollector

internal class CameraStateCollector(private val handler: ChatDefaultHandler) :
    FlowCollector<CameraPermissionHandler.RequestState> {
    override suspend fun emit(value: CameraPermissionHandler.RequestState) {
        handler.modalStateFlow.emit(ChatModalUIHandler.ModalState.CameraOrImagePick(value))
    }
}
