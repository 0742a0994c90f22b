/*
 * Shows a list of images in a pager, one ImageView per page. instantiateItem inflates a new
 * layout, loads the image's original URL into it and adds that ImageView to the container. The
 * same view is returned as the page key, which isViewFromObject compares by identity and
 * destroyItem removes.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.lanvonor.domain.common.model.images.FincImage
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class ViewPagerDialogAdapter(private val dialogImages: List<FincImage>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = dialogImages[position]
        val viewHolder = DialogImageViewHolder.create(container)

        // Nothing is recycled, so a page that is created again loads its image again.
        image.originalImage.url.let {
            viewHolder.dialogImageView.loadImage(Uri.parse(it))
        }

        // The view added here is the same object that is returned, which is what isViewFromObject
        // and destroyItem rely on.
        container.addView(viewHolder.dialogImageView)
        return viewHolder.dialogImageView
    }

    override fun getCount(): Int {
        return dialogImages.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    class DialogImageViewHolder private constructor(view: View) {
        companion object {
            val LAYOUT_ID = R.layout.view_single_image
            fun create(container: ViewGroup): DialogImageViewHolder {
                return DialogImageViewHolder(LayoutInflater.from(container.context).inflate(LAYOUT_ID, container, false))
            }
        }

        /**
         * Looked up on first access and cached after that.
         */
        val dialogImageView: ImageView by lazy { view.findViewById<ImageView>(R.id.image_container) }
    }
}
