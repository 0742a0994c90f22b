/*
 * Shows a fixed row with an icon and a title, and its button area forwards taps to
 * UserMealFoodEmptyListener. create inflates the row through view binding, and bind sets its
 * content and the tap handler.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewSearchFoodEmptyBinding
import jp.co.fincapp.R

class FoodEmptyViewHolder(
    private val binding: ViewSearchFoodEmptyBinding,
    private val listener: UserMealFoodEmptyListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        // The icon and title come from resources on every bind, and the title text is looked up
        // through the item view's context.
        binding.body.iconImage.setImageResource(R.drawable.ic_request_form)
        binding.body.titleText.text = itemView.context.getString(R.string.exploration_search_food_request_menu_additon)
        // The tap target is the whole button container, not a single child view.
        binding.buttonContainer.setOnClickListener {
            listener.onAddRequestMenuClickListener()
        }
    }

    interface UserMealFoodEmptyListener {
        fun onAddRequestMenuClickListener()
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: UserMealFoodEmptyListener): FoodEmptyViewHolder {
            val view = ViewSearchFoodEmptyBinding.inflate(inflater, parent, false)
            return FoodEmptyViewHolder(view, listener)
        }
    }
}
