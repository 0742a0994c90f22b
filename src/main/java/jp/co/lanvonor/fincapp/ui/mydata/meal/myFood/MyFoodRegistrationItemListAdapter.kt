/*
 * Supplies the rows of the food registration form to a RecyclerView. Each row's action button
 * chooses one of two layouts, and that layout's resource id is also the view type.
 * onCreateViewHolder maps the id back to a text-input holder or a select holder, each built with
 * the shared listener. setItem diffs the held list against the new one before replacing its
 * contents, so only changed rows are notified. The listener interface carries typed values,
 * validity, selections and help taps from the holders.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class MyFoodRegistrationItemListAdapter(private val resultListener: MyFoodRegistrationItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface MyFoodRegistrationItemListener {
        fun itemInputResult(type: MyFoodRegistrationItemViewType, value: String)
        fun inputValidationResult(type: MyFoodRegistrationItemViewType, valid: Boolean)

        fun itemSelected(type: MyFoodRegistrationItemViewType)

        fun onClickHelp(key: String)
    }

    private val items = ArrayList<MyFoodRegistrationItemViewObject>()
    fun setItem(items: List<MyFoodRegistrationItemViewObject>) {
        // The diff must be computed before clear(), because oldList is this.items itself and the
        // next line empties it.
        val diffResult = DiffUtil.calculateDiff(MyFoodRegistrationItemListDiffCallback(oldList = this.items,
            newList = items))
        this.items.clear()
        this.items.addAll(items)
        // Updates are dispatched after addAll, so the item count matches the new list when the
        // notifications run.
        diffResult.dispatchUpdatesTo(this)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a layout id from getItemViewType; any other value throws.
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            R.layout.list_item_my_food_item_registration -> {
                MyFoodRegistrationItemListViewHolder.create(parent, resultListener)
            }
            R.layout.list_item_my_food_item_registration_select -> {
                MyFoodRegistrationSelectItemListViewHolder.create(parent, resultListener)
            }
            else -> throw IllegalArgumentException("$viewType is unknown viewType")
        }
        return viewHolder
    }

    /**
     * Both select variants share the select layout; for example DeleteText maps to the plain
     * text-input row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].actionButton) {
        is MyFoodRegistrationItemViewObject.ActionButton.DeleteText -> R.layout.list_item_my_food_item_registration
        is MyFoodRegistrationItemViewObject.ActionButton.SelectList -> R.layout.list_item_my_food_item_registration_select
        is MyFoodRegistrationItemViewObject.ActionButton.FoodSectionSelectList -> R.layout.list_item_my_food_item_registration_select
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder that matches neither branch is left unbound.
        when (holder) {
            is MyFoodRegistrationItemListViewHolder -> {
                when (val item = items[position]) {
                    is MyFoodRegistrationItemViewObject -> holder.bind(item)
                }
            }
            is MyFoodRegistrationSelectItemListViewHolder -> {
                when (val item = items[position]) {
                    is MyFoodRegistrationItemViewObject -> holder.bind(item)
                }
            }
        }
    }
}
