/*
 * Shows one frame choice in the thumbnail list. bind makes the cell square, loads the frame
 * artwork from its medium image URL, then rotates the shared prepared photo on an IO thread and
 * places it on the main thread. It also sets the title, click handler and selection mark. Pending
 * rotations are held in a CompositeDisposable that release cancels, and the adapter calls release
 * when the view leaves the window.
 */
package jp.co.lanvonor.fincapp.ui.imageediting

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.R as AppsFlyerR

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.domain.model.snap.Frame
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.CameraManager
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

import timber.log.Timber

class FrameItemViewHolder private constructor(view: View, private val frameSize: Int, private val onClick: ((Frame) -> Unit)) : RecyclerView.ViewHolder(view) {

    private var thumbnailViewModel: FincFrameThumbnail? = null
    /**
     * Each of these getters calls findViewById on every access rather than caching the view.
     */
    private val frameParent get() = itemView.findViewById<FrameLayout>(R.id.frame_parent)
    private val frameImageView get() = itemView.findViewById<ImageView>(R.id.frame_item)
    private val selectedIndicator get() = itemView.findViewById<ImageView>(R.id.selected)
    private val title get() = itemView.findViewById<TextView>(R.id.frame_title)
    private val image get() = itemView.findViewById<ImageView>(AppsFlyerR.id.image)
    /**
     * Holds the rotation work started by bind so release can cancel it; clear, unlike dispose,
     * leaves it usable for the next bind.
     */
    private val compositeDisposable = CompositeDisposable()

    fun bind(preparedImage: CameraManager.PreparedImage, frameViewModel: FincFrameThumbnail) {
        // Makes the cell frameSize by frameSize pixels before content is set, e.g. 270 by 270 when
        // the adapter divides a 1080-pixel screen by 4.
        resizeFrame()

        thumbnailViewModel = frameViewModel
        // load image using coil
        val source = frameViewModel.fincFrame.image?.mediumImage?.url?.toUri()
        frameImageView.loadImage(source)

        setThumbnailImage(preparedImage)

        title.text = frameViewModel.fincFrame.title
        // The listener captures this bind's frameViewModel, so rebinding the holder replaces it
        // with the new frame.
        frameParent.setOnClickListener {
            thumbnailViewModel?.let {
                onClick.invoke(frameViewModel.fincFrame)
            }
        }
        selectedIndicator.setVisible(frameViewModel.selected)
    }

    private fun resizeFrame() {
        frameParent.layoutParams.apply {
            width = frameSize
            height = frameSize
        }
        title.layoutParams.width = frameSize
    }

    /**
     * The bitmap is read and rotated on Schedulers.io so the main thread is not blocked, and only
     * setImageBitmap runs on the main thread. A failure is only logged, which leaves the previous
     * image in place.
     */
    private fun setThumbnailImage(image: CameraManager.PreparedImage) {
        // asynchronous process image
        compositeDisposable.add(
            Observable.just(image)
                .map {
                CameraManager.getRotatedBitmapFromPreparedImage(itemView.context, it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: Bitmap? ->
                        // update ui
                        this@FrameItemViewHolder.image.setImageBitmap(result)
                    },
                    { error: Throwable -> Timber.e(error)
                    }
                )
        )
    }

    /**
     * Cancels pending rotations so a late result cannot set a bitmap on a view that has since been
     * detached or rebound.
     */
    fun release() {
        compositeDisposable.clear()
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, frameSize: Int, onClick: ((Frame) -> Unit)): FrameItemViewHolder {
            // attachToRoot is false because RecyclerView adds the view itself.
            val view = inflater.inflate(R.layout.view_frame_list_item, parent, false)
            return FrameItemViewHolder(view, frameSize, onClick)
        }
    }
}
