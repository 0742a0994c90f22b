/*
 * Shows one section-title row in a RecyclerView: create inflates the title layout without
 * attaching it, and bind writes the given string into its title view.
 */
package jp.co.lanvonor.fincapp.ui.userhashtags

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewHashTagTitleBinding

/**
 * Show title string for each section
 */
class HashTagTitleViewholder(private val binding: ViewHashTagTitleBinding) : RecyclerView.ViewHolder(binding.root){

    fun bind(title: String) {
        binding.title.text = title
    }

    companion object {

        fun create(inflater: LayoutInflater, parent: ViewGroup): HashTagTitleViewholder {
            // Passing false leaves attaching to the RecyclerView.
            val binding = ViewHashTagTitleBinding.inflate(inflater, parent, false)
            return HashTagTitleViewholder(binding)
        }
    }
}
