/*
 * Backs a fixed two-row edit form for a social group, where position 0 is the group image row and
 * every other position is the group name row. Each row's view type is its layout resource id, so
 * onCreateViewHolder picks the holder by layout. The callbacks given to the constructor are passed
 * into the holders when they are created. loadNewImage stores a picked bitmap and refreshes row 0,
 * and binding that row prefers this bitmap over the group's stored icon URL.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupedit

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.GroupImageViewHolder
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.GroupNameViewHolder
import jp.co.fincapp.R

class GroupSettingsAdapter(
    private val socialGroup: SocialGroup? = null,
    private val onGroupImageClick: () -> Unit,
    private val onMaxNameLengthExceeded: () -> Unit,
    private val onGroupNameChanged: (groupName: String) -> Unit,
    private val onGroupImageChange: (bitmap: Bitmap?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val GROUP_IMAGE = 0
    }

    /**
     * Set only through loadNewImage; while null, the image row falls back to the group's icon URL,
     * or to null when no group was given.
     */
    private var imageBitmap: Bitmap? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The name row gets socialGroup and its callbacks when it is created, so binding leaves it
        // as it is.
        when (holder) {
            is GroupImageViewHolder -> {
                if (imageBitmap != null)
                    holder.bind(imageBitmap!!)
                else
                holder.bind(socialGroup?.settingData?.iconUrl)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Must handle every value getItemViewType can return, or the else branch throws.
        return when (viewType) {
            R.layout.list_item_group_image -> GroupImageViewHolder.create(
                LayoutInflater.from(parent.context),
                parent,
                onGroupImageClick,
                onGroupImageChange
            )
            R.layout.list_item_group_name -> GroupNameViewHolder.create(
                LayoutInflater.from(parent.context),
                parent,
                socialGroup,
                onMaxNameLengthExceeded,
                onGroupNameChanged
            )
            else -> throw IllegalArgumentException("unexpected type")
        }
    }

    /**
     * With getItemCount at 2, position 0 gives the image layout and position 1 the name layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            GROUP_IMAGE -> R.layout.list_item_group_image
            else -> R.layout.list_item_group_name
        }
    }

    fun loadNewImage(imageBitmap: Bitmap?) {
        this.imageBitmap = imageBitmap
        // Rebinds only row 0, so the name row and any text being edited are not redrawn.
        notifyItemChanged(GROUP_IMAGE)
    }

    override fun getItemCount(): Int = 2
}
