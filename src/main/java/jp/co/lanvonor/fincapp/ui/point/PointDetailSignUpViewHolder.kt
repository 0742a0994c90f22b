/*
 * RecyclerView holder for the sign-up row of the point detail list. It is built only through
 * create, which inflates the layout with attachToRoot false so that RecyclerView can add the view
 * itself.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class PointDetailSignUpViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val signUpTitle: View by lazy {
        itemView.findViewById<View>(R.id.point_sign_up)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): PointDetailSignUpViewHolder {
            val root = inflater.inflate(R.layout.point_detail_sign_up, parent, false)
            return PointDetailSignUpViewHolder(root)
        }
    }
}
