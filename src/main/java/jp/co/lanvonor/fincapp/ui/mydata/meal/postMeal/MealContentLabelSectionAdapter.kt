/*
 * Supplies a fixed header row to a RecyclerView. getItemCount always reports one item,
 * onCreateViewHolder inflates the header layout detached from its parent, and the overridden
 * onBindViewHolder casts the generic holder and passes it to the typed overload.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealHeaderItemBinding

class MealContentLabelSectionAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealContentLabelSectionViewHolder {
        val binding = ViewPostUserMealHeaderItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MealContentLabelSectionViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        onBindViewHolder(holder as MealContentLabelSectionViewHolder, position)
    }

    fun onBindViewHolder(
        holder: MealContentLabelSectionViewHolder,
        position: Int
    ) {

    }

    override fun getItemCount(): Int = 1
}
