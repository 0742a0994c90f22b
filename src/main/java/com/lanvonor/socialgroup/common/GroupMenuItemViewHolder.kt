/*
 * Displays one menu item as an icon and a label and reports taps on it to the callback it was
 * created with.
 */
package com.lanvonor.socialgroup.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ListItemGroupMenuItemBinding

class GroupMenuItemViewHolder private constructor(
    private val binding: ListItemGroupMenuItemBinding,
    private val onItemClick: (FincMenuItem) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    private var item: FincMenuItem? = null

    companion object {

        fun create(inflater: LayoutInflater,
                   parent: ViewGroup,
                   onItemClick: (FincMenuItem) -> Unit) : GroupMenuItemViewHolder {
            // Inflated without attaching to parent, since RecyclerView adds the view itself.
            val binding = ListItemGroupMenuItemBinding.inflate(inflater, parent, false)
            return GroupMenuItemViewHolder(binding, onItemClick)
        }
    }

    init {
        // The listener is set once per holder and reads item at tap time, so a rebound holder
        // reports its current item; taps before the first bind are ignored.
        binding.root.setOnClickListener {
            item?.let {
                onItemClick(it)
            }
        }
    }

    fun bind(menuItem: FincMenuItem) {
        this.item = menuItem
        val v = binding.root.context
        binding.menuImageView.setImageResource(menuItem.image)
        binding.menuTextView.text = v.getString(menuItem.name)
    }
}
