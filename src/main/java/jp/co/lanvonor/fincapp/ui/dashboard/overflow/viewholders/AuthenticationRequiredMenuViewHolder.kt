/*
 * Wraps the authentication required menu row. It keeps no view references and has no bind step, so
 * the row shows only what its layout defines.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class AuthenticationRequiredMenuViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): AuthenticationRequiredMenuViewHolder {
            val view =
                inflater.inflate(
                    R.layout.list_item_authentication_required_menu_item,
                    parent,
                    false
                )
            return AuthenticationRequiredMenuViewHolder(view)
        }
    }
}
