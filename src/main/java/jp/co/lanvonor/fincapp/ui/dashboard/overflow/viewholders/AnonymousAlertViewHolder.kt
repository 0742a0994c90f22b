/*
 * Holds the row of the alert shown to anonymous users and exposes its sign-up button so the caller
 * can attach the click behaviour; create inflates the row without attaching it to the parent.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class AnonymousAlertViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    val signUpButton: View= itemView.findViewById(R.id.sign_up_button)

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): AnonymousAlertViewHolder =
            AnonymousAlertViewHolder(
                inflater.inflate(R.layout.list_item_anonymous_user_alert, parent, false)
            )
    }
}
