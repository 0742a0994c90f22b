/*
 * Holds the inflated header layout binding and uses its root as the row view for the list.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealHeaderItemBinding

class MealContentLabelSectionViewHolder(
    private val binding: ViewPostUserMealHeaderItemBinding
): RecyclerView.ViewHolder(binding.root)
