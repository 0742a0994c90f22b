/*
 * Backs the frame picker list. Position 0 is a no-frame item that selects the original image, and
 * it is followed by either one loading item or one item per frame. Each change to the list first
 * goes through removeAllItems, which keeps only the no-frame entry, and every insert or removal is
 * reported with the matching notify call. Selection state lives on the item objects, and
 * lastItemSelected tracks the highlighted one.
 */
package jp.co.lanvonor.fincapp.ui.imageediting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.domain.model.snap.Frame
import jp.co.lanvonor.fincapp.utils.CameraManager
import jp.co.fincapp.R

class FrameThumbnailsAdapter(
    private val preparedImage: CameraManager.PreparedImage,
    val onFrameClick: ((Frame) -> Unit),
    val onOriginalImageClick: (() -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val thumbnails = mutableListOf<FrameThumbnailViewModel>()
    /**
     * Starts as the no-frame item, already selected, so the original image is highlighted before
     * any frame is chosen.
     */
    private var lastItemSelected: FrameThumbnailViewModel = FincNoFrameThumbnail(true)

    fun showLoadingIndicator(show: Boolean) {
        removeAllItems()
        if (show) {
            // Index 1 is just after the no-frame item, which removeAllItems keeps, so the list
            // becomes [no frame, loading].
            thumbnails.add(1, FincLoadingThumbnail(false))
            notifyItemInserted(1)
        }
    }

    init {
        thumbnails.add(lastItemSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 4 items in a row
        val itemSize = (parent.context.resources.displayMetrics.widthPixels) / 4
        val inflater = LayoutInflater.from(parent.context)
        // View types are layout resource ids, matching what getItemViewType returns.
        return when (viewType) {
            R.layout.view_frame_list_item -> {
                FrameItemViewHolder.create(inflater, parent, itemSize) { frame ->
                    this@FrameThumbnailsAdapter.onFrameClick.invoke(frame)
                }
            }
            R.layout.view_frame_loading_item -> {
                LoadingFramesItemViewHolder.create(inflater, parent)
            }
            R.layout.view_original_image_list_item -> {
                NoFrameViewHolder.create(
                    inflater,
                    parent,
                    itemSize
                ) { this@FrameThumbnailsAdapter.onOriginalImageClick.invoke() }
            }
            else -> {
                throw IllegalArgumentException("unexpected type")
            }
        }
    }

    /**
     * An id with no matching frame falls back to thumbnails[0], the no-frame item. The old item is
     * cleared before the new one is set, so passing the same item twice leaves it selected.
     * indexOf returns -1 for an item already removed, and that refresh is skipped.
     */
    fun selectAndHighlightFrame(frameId: Int) {
        val selectedItem = thumbnails.firstOrNull {
            it is FincFrameThumbnail && it.fincFrame.id == frameId
        } ?: thumbnails[0]
        lastItemSelected.selected = false
        selectedItem.selected = true
        val lastSelectedItemIndex = thumbnails.indexOf(lastItemSelected)
        val currentSelectedItemIndex = thumbnails.indexOf(selectedItem)
        if (lastSelectedItemIndex != -1) {
            notifyItemChanged(lastSelectedItemIndex)
        }
        if (currentSelectedItemIndex != -1) {
            notifyItemChanged(currentSelectedItemIndex)
        }
        lastItemSelected = selectedItem
    }

    /**
     * The type checks skip binding when a holder's view type and the item at that position no
     * longer agree. Loading holders need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoFrameViewHolder -> {
                val viewModel = thumbnails[position]
                if (viewModel is FincNoFrameThumbnail) {
                    holder.bind(viewModel)
                }
            }
            is FrameItemViewHolder -> {
                val viewModel = thumbnails[position]
                if (viewModel is FincFrameThumbnail) {
                    holder.bind(preparedImage, viewModel)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels the holder's pending thumbnail rotation once it leaves the screen.
        when (holder) {
            is FrameItemViewHolder -> {
                holder.release()
            }
        }
    }

    fun setFrames(frames: List<Frame>) {
        removeAllItems()
        val newThumbs: List<FrameThumbnailViewModel> = frames
            .map { FincFrameThumbnail(it) }
        // start is the size after removal, normally 1, so frames are inserted after the no-frame
        // item.
        val start = thumbnails.size
        thumbnails.addAll(newThumbs)
        notifyItemRangeInserted(start, newThumbs.size)
    }

    private fun removeAllItems() {

        synchronized (thumbnails) {
            // Items are gathered first and removed afterwards, because removing while iterating
            // thumbnails would throw ConcurrentModificationException.
            val toBeRemoved = mutableListOf<FrameThumbnailViewModel>()
            for(item in thumbnails) {
                when(item) {
                    is FincNoFrameThumbnail -> { continue }
                    else -> {toBeRemoved.add(item)}
                }
            }
            for(item in toBeRemoved) {
                // The index is read before each removal, so with [no frame, A, B] both A and B are
                // reported removed at position 1.
                val index = thumbnails.indexOf(item)
                thumbnails.remove(item)
                notifyItemRemoved(index)
            }
        }
    }

    override fun getItemCount(): Int {
        return thumbnails.size
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because the when covers each subclass of the sealed
        // FrameThumbnailViewModel.
        return when (thumbnails[position]) {
            is FincNoFrameThumbnail -> R.layout.view_original_image_list_item
            is FincLoadingThumbnail -> R.layout.view_frame_loading_item
            is FincFrameThumbnail -> R.layout.view_frame_list_item
        }
    }

    companion object
}
