/*
 * Turns an image-select code into a permission check and then a target image Uri, and reports each
 * result through requestState. requestPermission maps code 100 or 200 to a permission type. If
 * permission is already granted it goes straight to startCameraOrImagePick; otherwise it emits
 * PermissionRequest for the UI to act on. The UI then calls onPermissionResultReceived with that
 * same code, which checks again through CameraManager. Each step launches in the supplied scope.
 * The MutableSharedFlow has no replay or buffer, so events emitted while nothing collects are
 * lost.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import android.app.Application
import android.net.Uri
import jp.co.lanvonor.fincapp.utils.CameraManager
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CameraPermissionHandler(
    private val coroutineScope: CoroutineScope,
    private val application: Application,
) {
    private val _requestState = MutableSharedFlow<RequestState>()
    val requestState: SharedFlow<RequestState> = _requestState.asSharedFlow()

    /**
     * Codes other than 100 and 200 emit nothing.
     */
    fun requestPermission(imageSelectType: Int) = coroutineScope.launch {
        // 100: take photo, 200: pick image
        val permissionsType = when (imageSelectType) {
            100 -> FincPermissionUtils.PermissionType.TAKE_PHOTO
            200 -> FincPermissionUtils.PermissionType.PICK_IMAGE
            else -> null
        }
        permissionsType?.let { type ->
            if (FincPermissionUtils.checkSelfPermissions(application, type)) {
                startCameraOrImagePick(imageSelectType)
            } else {
                _requestState.emit(
                    RequestState.PermissionRequest(
                        imageSelectType = imageSelectType,
                        permissions = type.permissions.toList()
                    )
                )
            }
        }
    }

    /**
     * requestCode is treated as the image-select code, so it must be the value sent in
     * PermissionRequest.
     */
    fun onPermissionResultReceived(requestCode: Int) = coroutineScope.launch {
        if (CameraManager.hasPermissions(requestCode, application)) {
            startCameraOrImagePick(
                imageSelectType = requestCode
            )
        } else {
            _requestState.emit(
                RequestState.PermissionRequestFailed(
                    imageSelectType = requestCode,
                    permissions = CameraManager.requirePermissions(requestCode)?.toList().orEmpty()
                )
            )
        }
    }

    private fun startCameraOrImagePick(
        imageSelectType: Int,
    ) = coroutineScope.launch {
        // A null path from createImagePath is reported as SelectImageFailed.
        val imagePath = CameraManager.createImagePath(application)
        _requestState.emit(
            if (imagePath != null) {
                RequestState.SelectImage(
                    imageSelectType = imageSelectType,
                    imagePath = imagePath
                )
            } else {
                RequestState.SelectImageFailed
            }
        )
    }

    sealed class RequestState {

        data class PermissionRequest(
            val imageSelectType: Int,
            val permissions: List<String>,
        ) : RequestState()

        data class PermissionRequestFailed(
            val imageSelectType: Int,
            val permissions: List<String>,
        ) : RequestState()

        data class SelectImage(
            val imageSelectType: Int,
            val imagePath: Uri,
        ) : RequestState()

        data object SelectImageFailed : RequestState()
    }
}
