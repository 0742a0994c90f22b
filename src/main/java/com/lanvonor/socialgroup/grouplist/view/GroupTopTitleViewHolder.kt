/*
 * A RecyclerView holder showing one title row: create inflates the row layout, and bind writes the
 * item's name into it.
 */
package com.lanvonor.socialgroup.grouplist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopTitleViewModel
import jp.co.fincapp.R

/**
 * A section title row of the group top (such as the member count title).
 */
class GroupTopTitleViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up on first bind, then reused while the holder is recycled.
     */
    private val titleView: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }

    fun bind(item: GroupTopTitleViewModel) {
        titleView.text = item.name
    }

    companion object {
        fun create(parent: ViewGroup): GroupTopTitleViewHolder {
            // Inflated with the parent for layout params but not attached, since RecyclerView adds
            // the view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_social_group_title_list_item, parent, false)
            return GroupTopTitleViewHolder(view)
        }
    }
}
