/*
 * Scans QR and CODE_39 barcodes with the ZXing embedded scanner, taking one result at a time, and
 * routes each result to a destination. onCreate configures the scanner and starts the camera
 * permission flow. When permission is granted, decodeSingle is armed; when it is denied, a dialog
 * can send the user to the system settings screen, and the return comes back through
 * onActivityResult. Callback inspects each result: qr_codes links are registered through the
 * network repository and their destination is opened; LSPF prefixes open the NEC screens;
 * command-scheme check-ins return a result to the caller; any other text is shown in a dialog.
 * Each decodeSingle call yields only one result, so most outcomes that keep the activity open arm
 * it again.
 */
package jp.co.lanvonor.fincapp.ui.dashboard

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.ui.nec.NecHealthExamDataActivity
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcActivity
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

import com.lanvonor.domain.common.model.FincConnectQRResult

import timber.log.Timber

class QRCodeScannerActivity : AppCompatActivity() {
    /**
     * Forwarded every lifecycle event below and released in onDestroy; the null-safe calls make
     * later events harmless after release.
     */
    private var capture: CaptureManager? = null
    /**
     * Holds what getCode extracted from the most recent scan, or null when that scan yielded
     * nothing; barcodeResult compares each new raw text against it.
     */
    private var lastCode: String? = null
    /**
     * Only one result dialog exists at a time: the current one is dismissed before a new one is
     * built, and again on destroy.
     */
    private var qrResultDialog: AlertDialog? = null

    /**
     * Collects the registration subscription so that onDestroy disposes it and no network result
     * later touches this activity's views.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * The same instance is passed to every decodeSingle call, so all results go through
     * Callback.barcodeResult.
     */
    val callback = Callback()

    /**
     * Looked up on every access, so it is only usable after setContentView in onCreate.
     */
    val codeScannerView: DecoratedBarcodeView
        get() = findViewById(R.id.zxing_barcode_scanner)

    val progressBar: ProgressBar
        get() = findViewById(com.lanvonor.data.R.id.progress)

    /**
     * Registered as a property initializer, so registration happens before the activity starts.
     * Whatever result the NEC screen returns, scanning is armed again.
     */
    private val necHealthExamDataActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        codeScannerView.decodeSingle(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
            title = getString(R.string.others_qr_code_title)
        }

        // The decoder looks only for these two formats; other barcodes never reach the callback.
        val formats = listOf(
            BarcodeFormat.QR_CODE,
            BarcodeFormat.CODE_39,
        )
        // Must follow setContentView, because codeScannerView is found through the inflated
        // layout.
        capture = CaptureManager(this, codeScannerView)
        codeScannerView.barcodeView?.decoderFactory = DefaultDecoderFactory(formats)

        capture?.initializeFromIntent(intent, savedInstanceState)

        // Runs last, because a granted permission immediately arms a decode on the view configured
        // above.
        requestCameraPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code equal to the SCAN ordinal is handled. An empty grantResults, such
        // as from an interrupted request, is treated as a denial.
        if (requestCode == FincPermissionUtils.PermissionType.SCAN.ordinal) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                codeScannerView.decodeSingle(callback)
            } else {
                showPermissionErrorDialog()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Return from the settings screen opened by the denial dialog. The permission is checked
        // again, because the user may have left it off; in that case the activity shows a toast
        // and closes.
        if (requestCode == REQUEST_CODE_PERMISSION_SETTING) {
            if (FincPermissionUtils.checkSelfPermissions(
                    this,
                    FincPermissionUtils.PermissionType.SCAN,
                )
            ) {
                codeScannerView.decodeSingle(callback)
            } else {
                Toast.makeText(
                    this,
                    getString(
                        R.string.error_permission_template,
                        getString(R.string.permission_reason_camera),
                    ),
                    Toast.LENGTH_SHORT,
                ).show()
                finish()
            }
        }
    }

    private fun showPermissionErrorDialog() {
        // When a rationale should be shown, the dialog only explains, and cancelling it closes the
        // activity. In the other branch, it offers a button to the app settings.
        if (FincPermissionUtils.shouldShowRequestPermissionRationale(
                this,
                FincPermissionUtils.PermissionType.SCAN.permissions,
            )
        ) {
            val activity = this
            AlertDialog.Builder(this)
                .setTitle(
                    getString(
                        R.string.title_permission_template,
                        getString(R.string.permission_camera),
                    ),
                )
                .setMessage(
                    getString(
                        R.string.message_permission_template,
                        getString(R.string.permission_qr),
                        getString(R.string.permission_reason_camera),
                        getString(R.string.permission_camera),
                    ),
                )
                .setOnCancelListener { dialog ->
                    dialog.dismiss()
                    activity.finish()
                }
                .show()
        } else {
            val activity = this
            // The positive button opens settings with REQUEST_CODE_PERMISSION_SETTING, which
            // onActivityResult handles. Cancel and the negative button both close the activity.
            AlertDialog.Builder(this)
                .setTitle(
                    getString(
                        R.string.title_permission_template,
                        getString(R.string.permission_gallery),
                    ),
                )
                .setTitle(
                    getString(
                        R.string.title_permission_template,
                        getString(R.string.permission_camera),
                    ),
                )
                .setMessage(
                    getString(
                        R.string.message_permission_template_with_setting_navigation,
                        getString(R.string.permission_qr),
                        getString(R.string.permission_reason_camera),
                        getString(R.string.permission_camera),
                        getString(R.string.permission_setting_camera),
                    ),
                )
                .setPositiveButton(
                    R.string.positive_message_location_denial_dialog,
                ) { _, _ ->
                    activity.startActivityForResult(
                        FincPermissionUtils.createIntent(activity),
                        REQUEST_CODE_PERMISSION_SETTING,
                    )
                }
                .setOnCancelListener { dialog ->
                    dialog.dismiss()
                    activity.finish()
                }
                .setNegativeButton(R.string.negative_message_location_denial_dialog) { dialog, _ ->
                    dialog.dismiss()
                    activity.finish()
                }
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarding these lets CaptureManager start and stop the camera together with the
        // activity's visibility.
        capture?.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The capture is released and nulled first, then the dialog is dismissed so that it does
        // not outlive the window, then the pending registration is disposed.
        capture?.onDestroy()
        capture = null
        qrResultDialog?.dismiss()
        qrResultDialog = null
        compositeSubscription.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture?.onSaveInstanceState(outState)
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // The scanner view gets the first chance at each key; keys it does not handle fall through
        // to the default behaviour.
        return codeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    private fun requestCameraPermission() {
        val permissionType: FincPermissionUtils.PermissionType =
            FincPermissionUtils.PermissionType.SCAN
        if (FincPermissionUtils.checkSelfPermissions(this, permissionType)) {
            codeScannerView.decodeSingle(callback)
        } else {
            FincPermissionUtils.requestPermissions(this, permissionType)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the back key, and every menu item is reported as
            // handled.
            onBackPressed()
        }
        return true
    }

    inner class Callback : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // 同じQRコードを連続で読み込んでも反応しないように
            val text = result.text
            if (TextUtils.equals(text, lastCode)) {
                return
            }
            try {
                // The text is percent-decoded before parsing. A malformed escape such as a lone
                // "%" throws IllegalArgumentException, which the handler below catches; it then
                // arms scanning again.
                val url = URLDecoder.decode(text, "utf-8")
                lastCode = getCode(url)
                if (lastCode != null) {
                    // The camera is paused and progress is shown while the code registers, so no
                    // second result can arrive during the request.
                    codeScannerView.pause()
                    progressBar.visibility = View.VISIBLE
                    compositeSubscription.add(
                        DomainRegistry.networkRepository().registerQRCode(lastCode!!)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableObserver<FincConnectQRResult>() {
                                public override fun onNext(fincConnect: FincConnectQRResult) {
                                    progressBar.visibility = View.INVISIBLE

                                    // An empty destination means there is nothing to open. The
                                    // camera is resumed only while the activity is resumed;
                                    // otherwise onResume resumes it through CaptureManager.
                                    if (TextUtils.isEmpty(fincConnect.getDestination())) {
                                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) codeScannerView.resume()
                                        codeScannerView.decodeSingle(callback)
                                    } else {
                                        // A non-empty destination is opened as in-app navigation
                                        // tagged with the QR scanner as its source, and the
                                        // scanner closes.
                                        startActivity(
                                            FincUrlSchemeUtils.getNativeNavigationIntent(
                                                this@QRCodeScannerActivity,
                                                fincConnect.getDestination(),
                                                DeepLinkFrom.QR_CODE_SCANNER,
                                            ),
                                        )
                                        finish()
                                    }
                                }

                                // A failed registration is logged and scanning is armed again, so
                                // the user can retry.
                                public override fun onError(e: Throwable) {
                                    Timber.e(e)
                                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) codeScannerView.resume()
                                    codeScannerView.decodeSingle(callback)
                                    progressBar.visibility = View.INVISIBLE
                                }

                                public override fun onComplete() {
                                }
                            }),
                    )
                } else {
                    // These checks use the raw scanned text, not the percent-decoded URL.
                    val isNecMedicalCheckPrefix: Boolean = isNecMedicalCheckPrefix(text)
                    val isNecHonMedicalCheckPrefix: Boolean = isNecHonMedicalCheckPrefix(text)
                    val isQrCommandScheme = isQrCommandScheme(text)

                    if (isNecMedicalCheckPrefix) {
                        val intent = Intent(
                            NecHealthExamDataActivity.createIntent(
                                this@QRCodeScannerActivity,
                                text,
                            ),
                        )
                        // Both NEC screens share one launcher, so returning from either one arms
                        // scanning again.
                        necHealthExamDataActivityResult.launch(intent)
                    } else if (isNecHonMedicalCheckPrefix) {
                        val intent = NecLspfSvcActivity.createIntent(
                            this@QRCodeScannerActivity,
                            text,
                        )
                        necHealthExamDataActivityResult.launch(intent)
                    } else if (isQrCommandScheme) {
                        // Command-scheme codes with any other authority are ignored, and scanning
                        // continues.
                        if (!isMissionProgramCheckIn(text)) {
                            codeScannerView.decodeSingle(callback)
                            return
                        }

                        // Missing query parameters become empty strings. The caller receives
                        // RESULT_OK with both extras.
                        val uniqueKey = FincUrlSchemeUtils.getQueryValue(text, "unique_key") ?: ""
                        val actionCode = FincUrlSchemeUtils.getQueryValue(text, "action_code") ?: ""

                        val intent = Intent()
                        intent.putExtra("unique_key", uniqueKey)
                        intent.putExtra("action_code", actionCode)
                        this@QRCodeScannerActivity.setResult(RESULT_OK, intent)
                        this@QRCodeScannerActivity.finish()
                    } else {
                        // Text matching none of the cases above is shown to the user, who can
                        // choose to open it.
                        showUrlDialog(text)
                    }
                }
            } catch (e: UnsupportedEncodingException) {
                Timber.e(e)
                // Here this is the Callback itself, the same object as callback.
                codeScannerView.decodeSingle(this)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                codeScannerView.decodeSingle(this)
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            // のこりはIGNOREする
        }
    }

    private fun isNecMedicalCheckPrefix(text: String?): Boolean {
        // The !! throws if text is null; barcode text passed from barcodeResult is not expected to
        // be null.
        return text!!.startsWith("LSPFKEN")
    }

    private fun isNecHonMedicalCheckPrefix(text: String?): Boolean {
        return text!!.startsWith("LSPFSVC")
    }

    private fun isQrCommandScheme(text: String?): Boolean {
        val uri = Uri.parse(text)
        return "finc-qrcode-command" == uri.scheme
    }

    private fun isMissionProgramCheckIn(url: String?): Boolean {
        val uri = Uri.parse(url)
        return "mission_program_check_in" == uri.authority
    }

    private fun getCode(url: String): String? {
        // A null segment list or an empty one means the text has no usable path, so null is
        // returned.
        val segments = FincUrlSchemeUtils.getPathSegments(url) ?: return null

        if (segments.isEmpty()) {
            return null
        }

        // The last segment is returned only for host qr.app.example with a first segment of
        // qr_codes. Segments [qr_codes, abc] give "abc"; segments [qr_codes] alone give
        // "qr_codes".
        if (TextUtils.equals(FincUrlSchemeUtils.getHost(url), "qr.app.example") &&
            TextUtils.equals(segments[0], "qr_codes")
        ) {
            return segments[segments.size - 1]
        }

        // 対象のQRコードじゃない場合
        return null
    }

    private fun showUrlDialog(text: String?) {
        qrResultDialog?.dismiss()

        // Any dismissal, including the one after the open button, arms scanning again. A URI that
        // no app can open is only logged.
        qrResultDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.others_qr_code_title))
            .setMessage(text)
            .setPositiveButton(R.string.others_qr_code_result_open) { dialog: DialogInterface?, which: Int ->
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(text)))
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }
            .setNegativeButton(android.R.string.no, null)
            .setOnDismissListener { dialog: DialogInterface? -> codeScannerView.decodeSingle(callback) }
            .show()
    }

    companion object {
        /**
         * Distinguishes the return from the settings screen in onActivityResult.
         */
        private const val REQUEST_CODE_PERMISSION_SETTING = 501

        /**
         * Starts the scanner with no extras, so initializeFromIntent finds no scanning options in
         * the intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, QRCodeScannerActivity::class.java)
        }
    }
}
