/*
 * Shows the list entry that stands for no frame: a fixed no-filter icon in a square cell whose
 * side is frameSize, plus a selection marker. create inflates the item layout, and bind fills it
 * in. Clicks reach onClick only after bind, because the listener reads the model stored by the
 * latest bind.
 */
package jp.co.lanvonor.fincapp.ui.imageediting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class NoFrameViewHolder private constructor(
    view: View,
    private val frameSize: Int,
    private val onClick: (FincNoFrameThumbnail) -> Unit
) : RecyclerView.ViewHolder(view) {

  companion object {

    fun create(
        inflater: LayoutInflater,
        parent: ViewGroup,
        frameSize: Int,
        onClick: (FincNoFrameThumbnail) -> Unit
    ): NoFrameViewHolder {
      // attachToRoot is false because the RecyclerView attaches item views itself.
      val v = inflater.inflate(R.layout.view_original_image_list_item, parent, false)
      return NoFrameViewHolder(
          v,
          frameSize,
          onClick
      )
    }
  }

  /**
   * Each view is looked up once, on first use, and then reused across every rebind of this holder.
   */
  private val frameParent by lazy { view.findViewById<FrameLayout>(R.id.frame_parent) }
  private val image by lazy { view.findViewById<ImageView>(R.id.image) }
  private val title by lazy { view.findViewById<TextView>(R.id.frame_title) }
  private val selectedView by lazy { view.findViewById<View>(R.id.selected) }
  private var viewModel: FincNoFrameThumbnail? = null

  fun bind(viewModel: FincNoFrameThumbnail) {
    resizeFrame()
    this.viewModel = viewModel
    image.setImageResource(R.drawable.ic_no_filter_48)
    // The listener reads the field rather than the parameter, so a click after a rebind reports
    // the newest model.
    frameParent.setOnClickListener { this.viewModel?.let { onClick(it) } }
    selectedView.setVisible(viewModel.selected)
  }

  /**
   * The cell becomes frameSize by frameSize, and the title width matches it so the title lines up
   * under the image.
   */
  private fun resizeFrame() {
    frameParent.layoutParams.apply {
      height = frameSize
      width = frameSize
    }
    title.layoutParams.apply {
      width = frameSize
    }
  }
}
