/*
 * Displays a section heading row for the group list. create inflates the title layout, and bind
 * formats the view model's title and group count into one string through a resource.
 */
package com.lanvonor.socialgroup.grouplist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.ui.socialgroup.GroupListTitleViewModel
import jp.co.fincapp.R

/**
 * The constructor is private, so instances come only from create.
 */
class GroupListTitleViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val titleView: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    fun bind(item: GroupListTitleViewModel) {
        titleView.text = itemView.resources.getString(R.string.group_type_title,
                item.title, item.groupCount)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): GroupListTitleViewHolder {
            val view = inflater.inflate(R.layout.view_social_group_title_list_item, parent, false)
            return GroupListTitleViewHolder(view)
        }
    }
}
