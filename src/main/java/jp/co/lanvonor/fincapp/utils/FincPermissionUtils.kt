/*
 * Maps each app feature to the runtime permissions it needs on the running Android version, then
 * checks or requests only those still missing. Each PermissionType builds its list from
 * Build.VERSION.SDK_INT on every access. toNotGrantedPermissions narrows that list to permissions
 * not yet granted and returns null when none remain, so every request overload does nothing in
 * that case. The Activity and Fragment overloads pass the enum ordinal as the request code. The
 * launcher overloads deliver results through the caller's registered launcher instead.
 */
package jp.co.lanvonor.fincapp.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object FincPermissionUtils {
    enum class PermissionType {
        SCAN {
            override val permissions: Array<String>
                get() = arrayOf(Manifest.permission.CAMERA)
        },
        /**
         * From API 33 (TIRAMISU) on, photo access uses READ_MEDIA_IMAGES; below that it uses
         * WRITE_EXTERNAL_STORAGE. PICK_IMAGE, CHOOSE_TAKE_PHOTO_OR_PICK_IMAGE and CONCIERGE use
         * the same split.
         */
        TAKE_PHOTO {
            override val permissions: Array<String>
                get() = arrayOf(
                    Manifest.permission.CAMERA,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
        },
        PICK_IMAGE {
            override val permissions: Array<String>
                get() = arrayOf(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        },
        CHOOSE_TAKE_PHOTO_OR_PICK_IMAGE {
            override val permissions: Array<String>
                get() = arrayOf(
                    Manifest.permission.CAMERA,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        },
        /**
         * On API 33 and above the list is empty, so checkSelfPermissions returns true and the
         * request overloads skip.
         */
        DOWNLOAD {
            override val permissions: Array<String>
                get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) emptyArray() else arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        },
        ACTIVITY_RECOGNITION {
            override val permissions: Array<String>
                get() {
                    return when {
                        // API 34 and above needs three permissions, API 29 to 33 needs only
                        // ACTIVITY_RECOGNITION, and below 29 the list is empty, which counts as
                        // already granted.
                        Build.VERSION.SDK_INT >= 34 -> arrayOf(
                            Manifest.permission.ACTIVITY_RECOGNITION,
                            Manifest.permission.HIGH_SAMPLING_RATE_SENSORS,
                            "android.permission.BODY_SENSORS"
                        )
                        Build.VERSION.SDK_INT >= 29 -> arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)
                        else -> emptyArray()
                    }
                }
        },
        CONCIERGE {
            override val permissions: Array<String>
                get() = arrayOf(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        };

        /**
         * Declared with a getter, so the array is rebuilt and reflects the current SDK level on
         * each read.
         */
        abstract val permissions: Array<String>
    }

    @JvmStatic
    fun createIntent(context: Context): Intent {
        // Opens the system's app details page for this package, where the user can grant
        // permissions by hand.
        return Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + context.packageName),
        )
    }

    /**
     * Example: TAKE_PHOTO on API 33 with CAMERA granted gives an array holding only
     * READ_MEDIA_IMAGES. With both granted, the filtered array is empty and takeIf turns it into
     * null.
     */
    private fun toNotGrantedPermissions(ss: Array<String>, context: Context): Array<String>? {
        return ss.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray().takeIf {
            it.isNotEmpty()
        }
    }

    /**
     * @return boolean 全権限付与済みの場合はtrue
     */
    @JvmStatic
    fun checkSelfPermissions(context: Context, type: PermissionType): Boolean {
        // Returns true for an empty permission list, because all over no elements is true.
        return type.permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    @Suppress("unused")
    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity, permissions: Array<String>) =
        permissions.any {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }

    /**
     * 権限のリクエスト.権限付与済みの場合は処理されない
     */
    @JvmStatic
    fun requestPermissions(activity: Activity, type: PermissionType) {
        toNotGrantedPermissions(type.permissions, activity)?.also {
            // The request code is the enum ordinal, so reordering or inserting enum constants
            // changes the codes that result handlers receive.
            ActivityCompat.requestPermissions(activity, it, type.ordinal)
        }
    }

    fun requestPermissions(fragment: Fragment, type: PermissionType) {
        // requireContext throws if the fragment is not attached. Results arrive in the fragment's
        // onRequestPermissionsResult with the ordinal as the code.
        toNotGrantedPermissions(type.permissions, fragment.requireContext())?.also {
            fragment.requestPermissions(it, type.ordinal)
        }
    }

    fun requestPermissions(
        fragment: Fragment, type: PermissionType, launcher: ActivityResultLauncher<Array<String>>,
    ) {
        toNotGrantedPermissions(type.permissions, fragment.requireContext())?.also {
            // Launches only the missing permissions as one array, so the launcher's callback sees
            // just those, not the full type list.
            launcher.launch(it)
        }
    }

    fun requestPermission(
        fragment: Fragment, type: PermissionType, launcher: ActivityResultLauncher<String>,
    ) {
        toNotGrantedPermissions(type.permissions, fragment.requireContext())?.also {
            // Calls the single-permission launcher once per missing permission, in list order.
            it.forEach(launcher::launch)
        }
    }
}
