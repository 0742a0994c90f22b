/*
 * Gets an image from the camera or the gallery for a subclass and hands it over as a Bitmap. The
 * public launcher opens the photo chooser, and the chooser's answer leads to a permission check.
 * Once permissions are granted, CameraManager starts the capture with a new Uri that is kept in
 * imagePath. A result on request code 300 is scanned into the gallery when it has no data, then
 * prepared, then decoded off the main thread. The bitmap or the error goes to the abstract hooks,
 * and onDestroy disposes any decode still pending.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.ui.common.PhotoChooserActivity
import jp.co.lanvonor.fincapp.utils.CameraManager
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R

/**
 * This handles image selection from camera or image pick and hands the result to subclasses.
 */
abstract class PhotoPickUpFragment : FincTrackedFragment() {
    companion object {
        /**
         * This is read once, when the class loads; the three values below use it to choose the API
         * 33+ media wording or the older gallery wording.
         */
        private val isTiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        /**
         * Only showGalleryPermissionErrorDialog reads these three string resources.
         */
        private val permissionMedia =
            if (isTiramisu) R.string.permission_media else R.string.permission_gallery
        private val permissionMediaReason =
            if (isTiramisu) R.string.permission_reason_media else R.string.permission_reason_gallery
        private val permissionSettingMedia =
            if (isTiramisu) R.string.permission_setting_media else R.string.permission_setting_gallery
    }

    /**
     * This is set from the host in onAttach or through setCooperationAppStartInterface, and the
     * later of the two wins. It is read only when a result arrives for request code 300.
     */
    private var cooperationAppStartInterface: CooperationAppStartInterface? = null

    /**
     * It collects the decode subscriptions made in onActivityResult, so that onDestroy can dispose
     * them before they call back into a destroyed fragment.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only get the image path if you're sure you're getting an image from camera and image pick.
     *
     * e.g. You're in the result of a selection of camera or image pick.
     */
    protected var imagePath: Uri? = null
        /**
         * Only startCameraOrImagePick (a new Uri) and onActivityResult (the Uri returned in the
         * result data) write it, so subclasses can read it but cannot change it.
         */
        private set

    /**
     * Called when an image (camera, image picker, etc) has been decoded into a [Bitmap].
     */
    protected abstract fun onImageReceived(image: Bitmap)

    /**
     * Called when an image has been prepared.
     */
    protected open fun onPreparedImage(preparedImage: CameraManager.PreparedImage) {}

    /**
     * Called when you fail to receive the image from either camera or image gallery.
     */
    protected abstract fun onErrorReceivingImage(throwable: Throwable)

    override fun getTrackingName() = "Not tracked"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking is off for this base class, so the name returned by getTrackingName is never
        // used for reporting.
        setTrackingEnabled(false)
    }

    override fun onDestroy() {
        // Clearing disposes every pending decode, so onImageReceived and onErrorReceivingImage are
        // not called after destruction.
        disposables.clear()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, the field keeps whatever the setter
        // assigned earlier.
        if (context is CooperationAppStartInterface) {
            cooperationAppStartInterface = context
        }
    }

    /**
     * Starts the camera or image pick right away if the needed permissions are granted,
     * otherwise asks for them first.
     */
    private fun requestCameraOrImagePick(requestCode: Int) {
        // The same request code is passed to CameraManager both to check the permissions and to
        // start the capture, so the code decides which permissions count and what is launched.
        if (CameraManager.hasPermissions(requestCode, requireContext())) {
            startCameraOrImagePick(requestCode)
        } else {
            // The answer comes back through onRequestPermissionsResult, which compares the code
            // with PermissionType ordinals rather than with 100, 200 or 300.
            CameraManager.requestPermissions(requestCode, this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each branch checks again with a fixed code and starts right away on success, so the flow
        // goes on once the user grants, without another tap.
        if (requestCode == FincPermissionUtils.PermissionType.TAKE_PHOTO.ordinal) {
            if (CameraManager.hasPermissions(100, requireContext())) {
                startCameraOrImagePick(100)
            } else if (FincPermissionUtils.checkSelfPermissions(
                    requireActivity(),
                    FincPermissionUtils.PermissionType.SCAN
                )
            ) {
                showGalleryPermissionErrorDialog()
            } else {
                showCameraPermissionErrorDialog()
            }
        } else if (requestCode == FincPermissionUtils.PermissionType.PICK_IMAGE.ordinal) {
            if (CameraManager.hasPermissions(200, requireContext())) {
                startCameraOrImagePick(200)
            } else {
                showGalleryPermissionErrorDialog()
            }
        } else if (requestCode == FincPermissionUtils.PermissionType.CHOOSE_TAKE_PHOTO_OR_PICK_IMAGE.ordinal) {
            if (CameraManager.hasPermissions(300, requireContext())) {
                startCameraOrImagePick(300)
            } else {
                showGalleryPermissionErrorDialog()
            }
        }
    }

    private fun showCameraPermissionErrorDialog() {
        val activity = activity ?: return
        // When the rationale check passes, the dialog only informs. Otherwise the message adds a
        // settings line and a positive button that starts the intent from
        // FincPermissionUtils.createIntent.
        if (FincPermissionUtils.shouldShowRequestPermissionRationale(
                activity,
                FincPermissionUtils.PermissionType.TAKE_PHOTO.permissions
            )
        ) {
            val title = getString(
                R.string.title_permission_template,
                getString(R.string.permission_camera)
            )
            // The template takes three arguments: purpose, reason and permission name.
            val message = getString(
                R.string.message_permission_template,
                getString(R.string.permission_photo_post),
                getString(R.string.permission_reason_camera),
                getString(R.string.permission_camera)
            )
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .show()
        } else {
            val title = getString(
                R.string.title_permission_template,
                getString(R.string.permission_camera)
            )

            // The settings template takes a fourth argument naming the setting to change.
            val message = getString(
                R.string.message_permission_template_with_setting_navigation,
                getString(R.string.permission_photo_post),
                getString(R.string.permission_reason_camera),
                getString(R.string.permission_camera),
                getString(R.string.permission_setting_camera)
            )
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.positive_message_location_denial_dialog) { _, _ ->
                    startActivity(FincPermissionUtils.createIntent(activity))
                }
                .setNegativeButton(R.string.negative_message_location_denial_dialog, null)
                .show()
        }
    }

    private fun showGalleryPermissionErrorDialog() {
        val activity = activity ?: return
        if (FincPermissionUtils.shouldShowRequestPermissionRationale(
                activity,
                FincPermissionUtils.PermissionType.PICK_IMAGE.permissions
            )
        ) {
            // This mirrors the camera dialog but uses permission_photo_save and the companion
            // strings, so the wording follows the API level.
            val title = getString(R.string.title_permission_template, getString(permissionMedia))
            val message = getString(
                R.string.message_permission_template,
                getString(R.string.permission_photo_save),
                getString(permissionMediaReason),
                getString(permissionMedia)
            )
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .show()
        } else {
            val title = getString(R.string.title_permission_template, getString(permissionMedia))
            val message = getString(
                R.string.message_permission_template_with_setting_navigation,
                getString(R.string.permission_photo_save),
                getString(permissionMediaReason),
                getString(permissionMedia),
                getString(
                    permissionSettingMedia
                )
            )
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.positive_message_location_denial_dialog) { _, _ ->
                    startActivity(FincPermissionUtils.createIntent(activity))
                }
                .setNegativeButton(R.string.negative_message_location_denial_dialog, null)
                .show()
        }
    }

    private fun startCameraOrImagePick(requestCode: Int) {
        val activity = activity ?: return
        // Each launch makes a new Uri and replaces the old one; if createImagePath gives null,
        // nothing is launched.
        imagePath = CameraManager.createImagePath(activity)

        imagePath?.apply {
            CameraManager.startCameraOrImagePick(this@PhotoPickUpFragment, this, requestCode)
        }
    }

    /**
     * Opens the photo chooser, which lets the user pick between the camera and the gallery.
     */
    fun launchPhotoChooserActivity() {
        // The chooser uses request code 100; its answer is handled in the 100 branch of
        // onActivityResult.
        startActivityForResult(PhotoChooserActivity.createIntent(context, false), 100)
        // The fade transition is applied only when the fragment is still attached to an activity.
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This comes before the cancel check, so the interface is notified even when the user
        // cancels.
        if (requestCode == 300) {
            cooperationAppStartInterface?.onCooperationAppStarted()
        }

        // A cancelled result ends here for every request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        when (requestCode) {
            100 -> {
                // The photo chooser answers with 2 for the camera and 3 for the gallery.
                when (resultCode) {
                    // For example, result code 3 leads to requestCameraOrImagePick(200), which
                    // checks and starts with 200; any other result code is ignored.
                    2 -> requestCameraOrImagePick(100)
                    3 -> requestCameraOrImagePick(
                        200
                    )
                }
            }

            300 -> {
                val activity = activity ?: return
                // Without a target Uri there is nothing to decode, so a message is shown and no
                // hook is called.
                if (imagePath == null) {
                    AlertDialog.Builder(activity)
                        .setMessage(R.string.camera_permission_image_not_found_message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                    return
                }
                // This must run before imagePath is reassigned, because the broadcast uses the Uri
                // created before the launch.
                addToGalleryIfCameraImage(data)
                // A result that carries a data Uri replaces imagePath with it; a result without
                // data keeps the Uri created before the launch.
                imagePath = data?.data ?: imagePath
                // prepareImage runs on the main thread before the decode, so onPreparedImage, when
                // it fires, comes before onImageReceived.
                imagePath?.also(this::prepareImage)?.apply {
                    // In RxJava 2, a null returned by the callable is delivered as an error, so
                    // onErrorReceivingImage gets it instead of onImageReceived.
                    Observable.fromCallable {
                        CameraManager.getBitmapFromCameraOrImagePick(
                            activity, this,
                            requestCode, resultCode
                        )
                    }
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onImageReceived(it!!) }, { onErrorReceivingImage(it) })
                        .also { disposables.add(it) }
                }
            }
        }
    }

    private fun prepareImage(dataPath: Uri) {
        val context = context ?: return
        // A missing context or a null prepared image skips onPreparedImage without error, and the
        // decode still goes ahead.
        val preparedImage = CameraManager.getPreparedImage(context, dataPath) ?: return
        onPreparedImage(preparedImage)
    }

    private fun addToGalleryIfCameraImage(data: Intent?) {
        // A camera result carries no data, so the saved file is handed to the media scanner.
        if (data == null || data.data == null) {
            // The broadcast asks the media scanner to index the file at imagePath so that it shows
            // in the gallery.
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = imagePath
            context?.sendBroadcast(mediaScanIntent)
        }
    }

    /**
     * This lets a host that does not implement the interface supply a listener, or replace the one
     * from onAttach; null turns off notification.
     */
    fun setCooperationAppStartInterface(cooperationAppStartInterface: CooperationAppStartInterface?) {
        this.cooperationAppStartInterface = cooperationAppStartInterface
    }
}
