/*
 * Binds one row for a nutrient that cannot be used. create inflates the row layout, and bind then
 * fills it from each NutrientStateItem handed over. bind logs an error and stops for any other
 * item type. For a matching item it sets the striped background, the optional icon, the label and
 * the text. The button reports a click to the shared NutrientItemClickListener only when the
 * item's action is OpenFincPlusLP, and it passes both a click action and a log entry keyed by the
 * item id.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.meal.NutrientActionLog
import com.lanvonor.domain.meal.NutrientItemClickAction
import com.lanvonor.domain.meal.UnusableNutrientItemAction

import jp.co.lanvonor.fincapp.databinding.NutrientStateUnusableItemBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage

import timber.log.Timber

class NutrientStateUnusableItemViewHolder(
    private val binding: NutrientStateUnusableItemBinding,
    private val listener: NutrientItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the view to the parent itself.
         */
        fun create(
            parent: ViewGroup,
            listener: NutrientItemClickListener
        ): NutrientStateUnusableItemViewHolder {
            val binding =
                NutrientStateUnusableItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return NutrientStateUnusableItemViewHolder(binding, listener)
        }
    }

    /**
     * The owner of the list implements this and receives both what to do and the log record for
     * the click.
     */
    interface NutrientItemClickListener {
        fun onClickNutrientItem(action: NutrientItemClickAction, log: NutrientActionLog)
    }

    fun bind(unUsableItemViewObject: NutrientStateItem) {
        // When an item does not match, nothing is rebound, so a recycled row keeps whatever an
        // earlier bind set.
        if (unUsableItemViewObject !is NutrientStateUnusableItemViewObject) {
            Timber.e("unUsableItemViewObject is not NutrientStateUnusableItemViewObject but ${unUsableItemViewObject::class.java.simpleName}")
            return
        }
        // backGroundColor is a color resource id, so it must be resolved to an actual color before
        // it is applied.
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                unUsableItemViewObject.backGroundColor
            )
        )
        // Visibility is reset on every bind, so a recycled row that once had an icon hides it when
        // the URL is empty.
        binding.labelIcon.isVisible = unUsableItemViewObject.iconImageUrl.isNotEmpty()
        if (unUsableItemViewObject.iconImageUrl.isNotEmpty()) {
            binding.labelIcon.loadImage(Uri.parse(unUsableItemViewObject.iconImageUrl))
        }
        binding.label.text = unUsableItemViewObject.name
        binding.unusableItemText.text = unUsableItemViewObject.textContent
        // The listener is replaced on each bind and captures this item. A recycled row therefore
        // never reports an earlier item's id. For any other action type the click does nothing.
        binding.unusableItemButton.setOnClickListener {
            if (unUsableItemViewObject.action is UnusableNutrientItemAction.OpenFincPlusLP) {
                listener.onClickNutrientItem(
                    NutrientItemClickAction.OpenFincPlusLPAction(
                        unUsableItemViewObject.action.openPlusLPType,
                        unUsableItemViewObject.id
                    ),
                    log = NutrientActionLog(
                        unUsableItemViewObject.id,
                        "open_finc_plus_landing_page"
                    )
                )
            }
        }
    }
}
