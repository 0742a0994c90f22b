/*
 * Presenter for the crop-and-edit screen: it fetches the frame list, fetches details for a picked
 * frame, then turns the view's cropped bitmap into a framed JPEG file and passes its URI back to
 * the view. Flow runs onNextClicked, then the view crops, then onImageCropped or onErrorCropping,
 * then background preparation, then onImagePreparedToUpload. selectedFrame links frame picking,
 * the click log and image preparation. All async work goes into subscriptions, which unbind
 * clears. cropAndEditView must be assigned before any method is called.
 */
package jp.co.lanvonor.fincapp.ui.imageediting

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.snap.DetailFrame
import jp.co.lanvonor.fincapp.domain.model.snap.Frame
import jp.co.lanvonor.fincapp.ui.legacy.presenter.Presenter
import jp.co.lanvonor.fincapp.utils.applyFrameDesign
import jp.co.lanvonor.fincapp.utils.overlay
import jp.co.lanvonor.fincapp.utils.CameraManager
import jp.co.lanvonor.fincapp.utils.FincAccountUtils

import timber.log.Timber

class CropAndEditPresenterImpl: Presenter {
    /**
     * Null means the original image with no frame. loadFrame sets it on success and
     * onOriginalImageClick clears it.
     */
    private var selectedFrame: DetailFrame? = null
    private val subscriptions: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Set when the presenter is built, so the click log spans from then to the moment Next is
     * tapped.
     */
    private val startingDate = Date()

    lateinit var cropAndEditView: CropAndEditView
    lateinit var preparedImage: CameraManager.PreparedImage

    override fun resume() {}

    override fun unbind() {
        subscriptions.clear()
    }

    /**
     * The crop result comes back through onImageCropped or onErrorCropping, which both hide the
     * dialog shown here.
     */
    fun onNextClicked(){
        logClickInKinesis()
        cropAndEditView.showCroppingDialog(true)
        // Only a non-null disposable is tracked, so a view that crops synchronously can return
        // null.
        cropAndEditView.startCroppingImage()?.also { subscriptions.add(it) }
    }

    private fun logClickInKinesis() {
        // Nothing is logged when the view has no context. The frame id is logged as -1 when no
        // frame is selected.
        cropAndEditView.context?.let { _ ->
            "${FincAccountUtils.getUserId()}"
                .let { ActionLog(it, "snap_edit", startingDate, Date(), TimeZone.getDefault()) }
                .apply { appendExtra("finalized_snap_frame&snap_frame_id", "${selectedFrame?.id ?: -1}") }
                .also { KinesisFirehoseTracker.getInstance().saveClickLog(it) }
        }
    }

    fun onImageCropped(image: Bitmap, context: Context) {
        subscriptions.add(
                Single.fromCallable {
                    // Runs on an io thread. Any exception hides the dialog and shows the crop
                    // error on the main thread, then is logged.
                    prepareImageToUpload(image, cropAndEditView.selectedFrameBitmap, selectedFrame, context)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { cropAndEditView.showCroppingDialog(false) }
                .doOnError {
                    cropAndEditView.showCroppingDialog(false)
                    cropAndEditView.showErrorCroppingImage(true)
                }
                .subscribe({ cropAndEditView.onImagePreparedToUpload(it, selectedFrame) }, { Timber.e(it) }))
    }

    private fun prepareImageToUpload(image: Bitmap, frameBitmap: Bitmap?, selectedFrame: DetailFrame?, context: Context): String {
        // This is the same object as image, so the recycle below also frees the caller's bitmap.
        val croppedImageBitmap = image

        frameBitmap?.also { croppedImageBitmap.overlay(it) } //check if user has selected a frame

        selectedFrame?.let { frame ->
            cropAndEditView.context?.let {
                // Design items are drawn after the frame bitmap overlay, so they end up on top of
                // it.
                croppedImageBitmap.applyFrameDesign(it, frame.designItems)
            }
        }

        val dir: File? = context.getExternalFilesDir("/media")
        // Millisecond timestamp, 17 digits, so saves in different milliseconds get distinct names.
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date())
        val file = File("${dir?.absolutePath}/$dateFormat" + ".jpg")

        // JPEG quality 90. use closes the stream even if compress throws.
        FileOutputStream(file).use { croppedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }

        //save FINC Snap in gallery
        cropAndEditView.context?.also { CameraManager.addImageToGallery(it, file.absolutePath) }

        //release image memory
        croppedImageBitmap.recycle()

        // Returns a file-scheme URI string for the saved JPEG.
        return Uri.fromFile(file).toString()
    }

    fun onErrorCropping(error: Throwable) {
        Timber.e(error)
        cropAndEditView.showCroppingDialog(false)
        cropAndEditView.showErrorCroppingImage(true)
    }

    fun onOriginalImageClick() {
        selectedFrame = null
        // Id 0 stands for the "original" entry in the frame list.
        cropAndEditView.selectAndHighlightFrame(0)
        cropAndEditView.removePreview()
    }

    fun loadFrame(frame: Frame) {
        cropAndEditView.showLoadingPreview(true)
        // The frame is highlighted at once, before its details arrive, and the preview shows a
        // loading state in the meantime.
        cropAndEditView.selectAndHighlightFrame(frame.id)

        frame.getDetail(
                onSuccess = { detailFrame: DetailFrame ->
                    cropAndEditView.showLoadingPreview(false)
                    selectedFrame = detailFrame
                    cropAndEditView.displayFrameInPreview(detailFrame)
                },
                onError = { error ->
                    Timber.e(error)
                    cropAndEditView.showLoadingPreview(false)
                    cropAndEditView.showErrorLoadingFrame(true)
                }
        )
    }

    fun loadFrames() {
        subscriptions.add(
                DomainRegistry.networkRepository().getFrames()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        cropAndEditView.showLoadingFrames(true)
                        cropAndEditView.showErrorLoadingFrames(false)}
                    .doOnSuccess { cropAndEditView.showLoadingFrames(false)}
                    .doOnError {
                        cropAndEditView.showLoadingFrames(false)
                        cropAndEditView.showErrorLoadingFrames(true)}
                    .subscribe({ frames: List<Frame> ->
                                    cropAndEditView.displayFrames(frames)
                                    // After a reload, the previously chosen frame is highlighted
                                    // again, or the original entry if none is chosen.
                                    cropAndEditView.selectAndHighlightFrame(selectedFrame?.id ?: 0)},
                               { error -> Timber.e(error)}))
    }
}
