/*
 * Shows a post's id and creation time in one row. create inflates the binding, init caches both
 * text views, and bind fills them through string resources that take the values as format
 * arguments.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryPostIdAndDateComponent

import jp.co.lanvonor.fincapp.databinding.ListItemTryComponentPostIdDateBinding
import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.getFormattedDateString
import jp.co.fincapp.R

class TryPostIdDateViewHolder(
	private val binding: ListItemTryComponentPostIdDateBinding,
) : RecyclerView.ViewHolder(binding.root) {
	private val postId: TextView
	private val date: TextView

	companion object {
		fun create(inflater: LayoutInflater, group: ViewGroup?): TryPostIdDateViewHolder {
			val binding =
				ListItemTryComponentPostIdDateBinding.inflate(inflater, group, false)
			return TryPostIdDateViewHolder(binding)
		}
	}

	init {
		postId = binding.postId
		date = binding.date
	}

	fun bind(item: TryPostIdAndDateComponent) {
		val c = binding.root.context
		postId.text = c.getString(R.string.content_id, item.data.postId)
		// The date pattern is looked up from the context for Format.YYYYMMDDHHMM on each bind and
		// passed to createdAt's toString.
		val formattedDateString = c.getFormattedDateString(Format.YYYYMMDDHHMM)
		date.text =
			c.getString(
				R.string.created_at,
				item.data.createdAt?.toString(formattedDateString),
			)
	}
}
