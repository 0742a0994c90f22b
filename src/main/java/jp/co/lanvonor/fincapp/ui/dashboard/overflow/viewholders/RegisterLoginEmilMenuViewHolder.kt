/*
 * Holds the register and login by mail menu row and exposes its register button so the caller can
 * attach the click handler. create inflates the row without attaching it to the parent, and the
 * constructor looks up its views once.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class RegisterLoginEmilMenuViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    private val container: RelativeLayout = view.findViewById(R.id.container)
    val registerButton: Button = view.findViewById(R.id.register_button)

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): RegisterLoginEmilMenuViewHolder {
            val view =
                inflater.inflate(
                    R.layout.list_item_register_login_mail_menu_item,
                    parent,
                    false
                )
            return RegisterLoginEmilMenuViewHolder(view)
        }
    }
}
