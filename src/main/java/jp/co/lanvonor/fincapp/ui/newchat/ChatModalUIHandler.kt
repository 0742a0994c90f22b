/*
 * Drives the image-posting UI of a chat screen for a fragment, showing a photo/camera chooser,
 * permission requests, a camera or picker launch and failure dialogs, and reporting each choice
 * and result to a Listener. Select type 100 means taking a photo and 200 means picking from the
 * library; the same numbers route choices, permission results and dialogs. Work starts from
 * ModalState values collected from a SharedFlow. The three launchers are registered when the
 * handler is built. currentImagePath is written before a launch and read back in the
 * activity-result callback.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import android.app.Activity
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import jp.co.lanvonor.fincapp.ui.chat.ChatOptionMenuChooser
import jp.co.lanvonor.fincapp.utils.CameraManager
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils
import jp.co.fincapp.R
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Build this while the fragment can still register for activity results, because the launcher
 * properties call registerForActivityResult during construction and would throw later in the
 * lifecycle.
 */
internal class ChatModalUIHandler(
    private val fragment: Fragment,
    private val listener: Listener
) {
    /**
     * The handler passes every user choice and result out through these callbacks; apart from the
     * pending image URI it keeps no state of its own.
     */
    interface Listener {
        /**
         * @param imageSelectType 取得した画像の種類
         */
        fun requestSelectImage(imageSelectType: Int)

        /**
         * @param imageUri 投稿する画像のURI
         */
        fun postImage(imageUri: Uri)
        
        /**
         * 権限リクエストの結果を設定する
         * @param imageSelectType 画像選択タイプ
         * @param perms 権限結果のマップ
         */
        fun setPermissionResult(imageSelectType: Int, perms: Map<String, Boolean>)
        
        /**
         * 回答コンポーネントをリセットする
         */
        fun resetAnswerComponent()
    }

    /**
     * Only one subclass exists, so collectModalState acts on CameraOrImagePick and ignores nothing
     * else.
     */
    sealed class ModalState {
        class CameraOrImagePick(
            val requestState: CameraPermissionHandler.RequestState
        ) : ModalState()
    }

    /**
     * Output URI made for the latest launch, used as a fallback when the returned intent carries
     * no data URI, as happens when the image was written to this path.
     */
    private var currentImagePath: Uri? = null

    // 画像選択タイプ: 100 = カメラで撮影, 200 = フォトライブラリから選択
    private val requestCameraPermissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // The raw grant map is passed with type 100, so the listener can tell camera results from
        // library results.
        listener.setPermissionResult(100, it)
    }

    private val requestImagePickPermissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        listener.setPermissionResult(200, it)
    }

    private val startCameraOrImagePickActivityLauncher = fragment
        .registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A data URI in the result intent is preferred; if it is absent the prepared path
                // is posted instead. If both are null, nothing is posted.
                it.data?.data?.also { imageData -> listener.postImage(imageData) }
                    ?: currentImagePath?.also { imagePath -> listener.postImage(imagePath) }
            }
            // Runs on every result, including cancel, so the answer component is reset whether or
            // not an image was posted.
            listener.resetAnswerComponent()
        }

    /**
     * Built on first access, which needs the fragment attached for requireContext;
     * collectModalState also builds it through its dismiss call.
     */
    val standardPostUIOptionChooser: ChatOptionMenuChooser by lazy {
        ChatOptionMenuChooser.Builder(fragment.requireContext())
            .setGridSpanCount(4f)
            .addItem(R.string.camera_photo_select_title, R.drawable.ic_chat_folder, "photo")
            .addItem(R.string.camera_title, R.drawable.ic_chat_camera, "camera")
            .setItemSelectListener { _, value ->
                // カメラで撮影する
                if (value == "camera") {
                    // Chooser values map to select types: "camera" gives 100 and "photo" gives
                    // 200, and any other value is ignored.
                    listener.requestSelectImage(100)
                }
                // フォトライブラリから選択する
                else if (value == "photo") {
                    listener.requestSelectImage(200)
                }
            }
            .setOnCancelListener {
                // Dismissing the chooser by cancel resets the answer component, the same as a
                // finished activity result.
                listener.resetAnswerComponent()
            }.build()
    }

    /**
     * Call only while the fragment has a view, since viewLifecycleOwner throws outside that
     * window.
     */
    fun collectModalState(modalState: SharedFlow<ModalState>) {
        // Collection is bound to the fragment's view lifecycle and stops when the view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            modalState.collect {
                // Each emission closes the chooser first, so it never stays open under a
                // permission prompt, picker or dialog.
                standardPostUIOptionChooser.dismiss()

                when {
                    it is ModalState.CameraOrImagePick -> {
                        when (val state = it.requestState) {
                            is CameraPermissionHandler.RequestState.PermissionRequest -> {
                                requestCameraOrImagePickPermission(state)
                            }
                            is CameraPermissionHandler.RequestState.SelectImage -> {
                                startCameraOrImagePick(state)
                            }
                            is CameraPermissionHandler.RequestState.PermissionRequestFailed -> {
                                showPermissionRequestFailedDialog(state)
                            }
                            // SelectImageFailed is matched by identity because it is an object
                            // rather than a class.
                            CameraPermissionHandler.RequestState.SelectImageFailed -> {
                                showFailImageSelectDialog()
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun requestCameraOrImagePickPermission(
        request: CameraPermissionHandler.RequestState.PermissionRequest
    ) {
        // The permission type and launcher are keyed on the same value. Any value other than 100
        // or 200 throws IllegalStateException, which ends the collecting coroutine.
        val type = when (request.imageSelectType) {
            100 -> FincPermissionUtils.PermissionType.TAKE_PHOTO
            200 -> FincPermissionUtils.PermissionType.PICK_IMAGE
            else -> error("Unexpected imageSelectType: ${request.imageSelectType}")
        }

        val launcher = when (request.imageSelectType) {
            100 -> requestCameraPermissionLauncher
            200 -> requestImagePickPermissionLauncher
            else -> error("Unexpected imageSelectType: ${request.imageSelectType}")
        }

        // The grant result comes back through the launcher chosen above, to setPermissionResult
        // with the matching type.
        FincPermissionUtils.requestPermissions(
            fragment,
            type,
            launcher
        )
    }

    private fun startCameraOrImagePick(
        image: CameraPermissionHandler.RequestState.SelectImage
    ) {
        // 画像投稿のアクションを起こす
        currentImagePath = CameraManager.createImagePath(fragment.requireContext())
        // A new path replaces the previous one on every launch. If createImagePath yields null,
        // nothing is launched and the listener is not reset.
        val imagePath = currentImagePath ?: return
        // The select type passed through decides between camera and library, and results arrive at
        // startCameraOrImagePickActivityLauncher.
        CameraManager.startCameraOrImagePick(
            fragment.requireContext(),
            startCameraOrImagePickActivityLauncher,
            imagePath,
            image.imageSelectType
        )
    }

    private fun showFailImageSelectDialog() {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.camera_permission_image_not_found_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showPermissionRequestFailedDialog(
        request: CameraPermissionHandler.RequestState.PermissionRequestFailed
    ) {
        // Types other than 100 and 200 show no dialog.
        when (request.imageSelectType) {
            100 -> {
                showPermissionRequestFailedDialogImpl(
                    request.permissions.toTypedArray(),
                    R.string.permission_photo_post,
                    R.string.permission_reason_camera,
                    R.string.permission_camera,
                    R.string.permission_setting_camera
                )
            }
            200 -> {
                // The library case uses strings picked by SDK level in the companion object
                // instead of fixed resources.
                showPermissionRequestFailedDialogImpl(
                    request.permissions.toTypedArray(),
                    R.string.permission_photo_post,
                    permissionMediaReason,
                    permissionMedia,
                    permissionSettingMedia
                )
            }
        }
    }

    private fun showPermissionRequestFailedDialogImpl(
        permissions: Array<String>,
        @StringRes uploadPermissionToastMessageRes: Int,
        @StringRes permissionReasonRes: Int,
        @StringRes permissionNameRes: Int,
        @StringRes permissionSettingRes: Int
    ) {
        val activity = fragment.requireActivity()
        // If the rationale check passes, an explanation with only OK is shown; otherwise the
        // dialog offers to open the screen from createIntent, with a negative button to decline.
        if (FincPermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            // 権限リクエストの理由の説明を出す
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(
                    fragment.getString(
                        R.string.title_permission_template,
                        fragment.getString(permissionNameRes)
                    )
                )
                .setMessage(
                    fragment.getString(
                        R.string.message_permission_template,
                        fragment.getString(uploadPermissionToastMessageRes),
                        fragment.getString(permissionReasonRes),
                        fragment.getString(permissionNameRes)
                    )
                )
                .setPositiveButton(android.R.string.ok, null)
                .show()
        } else {
            // 設定への遷移画面を出す
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(
                    fragment.getString(
                        R.string.title_permission_template,
                        fragment.getString(permissionNameRes)
                    )
                )
                .setMessage(
                    fragment.getString(
                        R.string.message_permission_template_with_setting_navigation,
                        fragment.getString(uploadPermissionToastMessageRes),
                        fragment.getString(permissionReasonRes),
                        fragment.getString(permissionNameRes),
                        fragment.getString(permissionSettingRes)
                    )
                )
                .setPositiveButton(R.string.positive_message_location_denial_dialog) { _, _ ->
                    fragment.startActivity(
                        FincPermissionUtils.createIntent(fragment.requireContext())
                    )
                }
                .setNegativeButton(R.string.negative_message_location_denial_dialog, null)
                .show()
        }
    }

    companion object {
        /**
         * Evaluated once when the class loads. For example, a library-permission failure on API 33
         * or newer uses the permission_media strings, and on older devices the permission_gallery
         * strings.
         */
        private val isTiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        private val permissionMedia = if (isTiramisu) {
            R.string.permission_media
        } else {
            R.string.permission_gallery
        }
        private val permissionMediaReason = if (isTiramisu) {
            R.string.permission_reason_media
        } else {
            R.string.permission_reason_gallery
        }
        private val permissionSettingMedia = if (isTiramisu) {
            R.string.permission_setting_media
        } else {
            R.string.permission_setting_gallery
        }
    }
}
