/*
 * Acts as the view half of a presenter pair: CropAndEditPresenterImpl drives loading, frame
 * selection and cropping, and calls back into this fragment's CropAndEditView methods. The
 * prepared image comes from the fragment arguments, is handed to both the presenter and the
 * zoomable preview, and frames are then requested at once. Frame thumbnails feed clicks back to
 * the presenter, and a chosen frame is drawn as an overlay preview. Cropped bitmaps and crop
 * errors flow back to the presenter. Once an upload is ready, PostSnapActivity is started, and
 * only its OK result closes the host activity.
 */
package jp.co.lanvonor.fincapp.ui.imageediting

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import jp.co.lanvonor.fincapp.domain.model.snap.DetailFrame
import jp.co.lanvonor.fincapp.domain.model.snap.Frame
import jp.co.lanvonor.fincapp.ui.common.FincSubsamplingZoomableImageView
import jp.co.lanvonor.fincapp.ui.common.FramePreviewView
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener
import jp.co.lanvonor.fincapp.ui.timelinefeed.snap.PostSnapActivity
import jp.co.lanvonor.fincapp.utils.CameraManager
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import timber.log.Timber

class CropAndEditFragment : FincTrackedFragment(), CropAndEditView {

    override fun getTrackingName(): String = "snap_edit"

    companion object {
        val IMAGE_KEY = "editFragment.preparedImage"
        private const val REQUEST_POST_SNAP = 547

        fun newInstance(image: CameraManager.PreparedImage): CropAndEditFragment {
            val fragment = CropAndEditFragment()
            val bundle = Bundle()
            bundle.putSerializable(IMAGE_KEY, image)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This only works when the fragment was created by newInstance, because the cast throws if the
     * argument is missing.
     */
    private val preparedImage by lazy { requireArguments().getSerializable(IMAGE_KEY) as CameraManager.PreparedImage }
    /**
     * Clicks on a frame thumbnail go to presenter.loadFrame, and clicks on the original-image
     * entry go to onOriginalImageClick. The adapter is created on first use, so frames can arrive
     * before it is attached to the RecyclerView.
     */
    private val frameThumbnailsAdapter by lazy {
        FrameThumbnailsAdapter(preparedImage, { presenter.loadFrame(it) }, { presenter.onOriginalImageClick() })
    }
    /**
     * ProgressDialog.show both creates and displays the dialog, so the first access shows it. For
     * example, if the first call is showCroppingDialog(false), the dialog is shown and then
     * dismissed straight away.
     */
    private val croppingProgressDialog: ProgressDialog by lazy { ProgressDialog.show(context, "", "", true) }
    /**
     * These are getters, so each access calls findView again, and they return null whenever the
     * view hierarchy is absent.
     */
    private val reloadButton: Button? get() = findView(R.id.reload_button) as Button?
    private val reloadErrorText: TextView? get() = findView(R.id.reload_error_text) as TextView?
    private val previewImage: FincSubsamplingZoomableImageView? get() = findView(R.id.image) as FincSubsamplingZoomableImageView?
    private val frameList: RecyclerView? get() = findView(R.id.frames) as RecyclerView?
    private val previewSpinner: View? get() = findView(R.id.frame_spinner)

    //region Presenter
    internal val presenter by lazy { CropAndEditPresenterImpl() }

    //endregion
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view and the image are bound before loadFrames runs below, so the presenter's
        // callbacks have a view to update.
        presenter.cropAndEditView = this
        presenter.preparedImage = preparedImage
        previewImage?.setPreparedImage(preparedImage)
        setHasOptionsMenu(true)
        showLoadingPreview(false)
        reloadButton?.setOnClickListener { presenter.loadFrames() }
        // The adapter is attached after the list has been posted, and the context check skips this
        // step if the fragment has been detached by the time the post runs.
        frameList?.post {
            context?.let {
                prepareRecyclerView(it)
            }
        }
        presenter.loadFrames()
    }

    private fun prepareRecyclerView(context: Context) {
        val animator = DefaultItemAnimator()
        // Turning off change animations makes item changes, such as a new highlight, rebind in
        // place instead of cross-fading.
        animator.supportsChangeAnimations = false
        frameList?.adapter = frameThumbnailsAdapter
        frameList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        frameList?.itemAnimator = animator
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter when the fragment itself is destroyed.
        presenter.unbind()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.crop_edit_image, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.crop_image -> {
                presenter.onNextClicked()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun showCroppingDialog(visible: Boolean) {
        if (visible) croppingProgressDialog.show()
        else croppingProgressDialog.dismiss()
    }

    // The cropped bitmap is passed to the presenter, where work continues.
    override fun startCroppingImage(): Disposable? =
            previewImage?.getCroppedBitmap(
                    onSuccess = { bitmap -> presenter.onImageCropped(bitmap, requireContext()) },
                    onError = { error -> presenter.onErrorCropping(error) }
            )

    /**
     * The flag is not read, so every call shows the generic try-again toast.
     */
    override fun showErrorCroppingImage(error: Boolean) {
        Toast.makeText(context, getString(R.string.common_error_try_again), Toast.LENGTH_SHORT).show()
    }

    override fun showLoadingFrames(visible: Boolean) {
        frameThumbnailsAdapter.showLoadingIndicator(visible)
    }

    override fun displayFrames(frames: List<Frame>) {
        frameThumbnailsAdapter.setFrames(frames)
    }

    /**
     * INVISIBLE keeps the list's space in the layout while the reload button and error text are
     * shown.
     */
    override fun showErrorLoadingFrames(visible: Boolean) {
        reloadButton?.setVisible(visible)
        reloadErrorText?.setVisible(visible)
        frameList?.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * A new FramePreviewView is attached before its image loads, with the spinner visible. The
     * design items are applied only after the image loads successfully. A failed load shows the
     * offline toast and hides the spinner.
     */
    override fun displayFrameInPreview(detailFrame: DetailFrame) {
        context?.let {
            val framePreview = FramePreviewView(it)
            showLoadingPreview(true)
            previewImage?.setFramePreview(framePreview)
            framePreview.loadImage(Uri.parse(detailFrame.imageUrl), listener = object : CoilImageLoadListener {
                override fun onSuccess() {
                    showLoadingPreview(false)
                    framePreview.frameDesign = detailFrame.designItems
                }

                override fun onError() {
                    showErrorLoadingFrame(true)
                    showLoadingPreview(false)
                    Timber.e("Error loading detailed frame.")
                }
            }
            )
        }
    }

    /**
     * Returns null when no frame preview is set or when its drawable is not a BitmapDrawable.
     */
    override fun getSelectedFrameBitmap(): Bitmap? {
        return (previewImage?.getFramePreview()?.drawable as? BitmapDrawable)?.bitmap
    }

    override fun selectAndHighlightFrame(selectedPosition: Int) {
        frameThumbnailsAdapter.selectAndHighlightFrame(selectedPosition)
    }

    override fun showLoadingPreview(visible: Boolean) {
        previewSpinner?.setVisible(visible)
    }

    /**
     * Passing false does nothing, because the toast cannot be taken back.
     */
    override fun showErrorLoadingFrame(visible: Boolean) {
        if (visible) Toast.makeText(context, getString(R.string.fragment_crop_edit_error_dialog_offline), Toast.LENGTH_SHORT).show()
    }

    override fun removePreview() {
        previewImage?.removePreview()
    }

    /**
     * When there is no frame, an empty hashtag list is passed. If the fragment is detached, no
     * intent is built and nothing is started.
     */
    override fun onImagePreparedToUpload(croppedImageUri: String, frame: DetailFrame?) {
        context?.let { PostSnapActivity.createIntent(it, croppedImageUri, frame?.hashTags ?: emptyList()) }?.let {
            startActivityForResult(it, REQUEST_POST_SNAP)
        }
    }

    /**
     * Only RESULT_OK is forwarded: the host activity returns OK with the same data and finishes,
     * without asking for confirmation. Any other result leaves the user in the editor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }
    }
}
