/*
 * Holds the overflow header row and exposes its circular icon and name views for the caller to
 * fill. create inflates the header layout without attaching it, and the constructor looks both
 * views up once.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.R

import de.hdodenhof.circleimageview.CircleImageView

class HeaderViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    val icon: CircleImageView = view.findViewById(R.id.icon)
    val nameView: TextView = view.findViewById(jp.co.fincapp.R.id.name)

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): HeaderViewHolder {
            val view = inflater.inflate(jp.co.fincapp.R.layout.view_overflow_header, parent, false)
            return HeaderViewHolder(view)
        }
    }
}
