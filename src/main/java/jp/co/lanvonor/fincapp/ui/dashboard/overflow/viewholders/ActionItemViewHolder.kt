/*
 * Shows one action button entry of the overflow list as a row with a title and an icon. create
 * inflates the row without attaching it to the parent, the constructor looks up both views once,
 * and bind fills them for each entry it is given.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow.viewholders

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.ActionTypeButtonViewObject
import jp.co.lanvonor.fincapp.ui.dashboard.overflow.MenuActionTypeViewObject
import jp.co.fincapp.R

class ActionItemViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    private val otherMenuItemTitle: TextView = view.findViewById(R.id.other_menu_item_title)
    private val otherMenuItemIconSmall: ImageView = view.findViewById(R.id.other_menu_item_icon)

    /**
     * Set by bind to the entry last shown, so it is null until the first bind; only this class can
     * change it.
     */
    var item: ActionTypeButtonViewObject? = null
      private set

    fun bind(
        actionTypeButton: ActionTypeButtonViewObject,
        onClick: (MenuActionTypeViewObject) -> Unit
    ) {
        item = actionTypeButton
        otherMenuItemTitle.text = actionTypeButton.title
        otherMenuItemTitle.visibility = if (actionTypeButton.showTitle) View.VISIBLE else View.GONE

        otherMenuItemIconSmall.loadImage(Uri.parse(actionTypeButton.imageUrl), scaleType = Scale.FILL)

        // The listener is set again on every bind and replaces the old one, so a recycled row
        // reports only its current entry's action.
        itemView.setOnClickListener {
            onClick.invoke(actionTypeButton.actionTypeViewObject)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ActionItemViewHolder {
            val view =
                inflater.inflate(R.layout.list_item_other_menu_item, parent, false)
            return ActionItemViewHolder(view)
        }
    }
}
