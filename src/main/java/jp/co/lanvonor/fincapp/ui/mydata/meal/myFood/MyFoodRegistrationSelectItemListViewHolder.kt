/*
 * Binds one picker-style row of the my-food form and reports its value back through the adapter's
 * listener. bind fills the labels and attaches a text watcher. The watcher sends every text change
 * to the listener as a value and a validity. Focusing or clicking the row opens the picker dialog
 * from the sibling file. The watcher is attached before the stored value and the default hint are
 * written, so those writes are reported to the listener as well.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ListItemMyFoodItemRegistrationSelectBinding

class MyFoodRegistrationSelectItemListViewHolder(
    private val binding: ListItemMyFoodItemRegistrationSelectBinding,
    private val listener: MyFoodRegistrationItemListAdapter.MyFoodRegistrationItemListener): RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept between binds so the watcher left by the previous row can be removed before a new one
     * is added. Without that, a recycled holder would also report changes for the row it showed
     * before.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(myFoodRegistrationItemViewObject: MyFoodRegistrationItemViewObject) {
        binding.myFoodMenuText.text = myFoodRegistrationItemViewObject.name
        binding.myFoodCompulsoryInput.visibility =
            if (myFoodRegistrationItemViewObject.isRequired) View.VISIBLE else View.GONE

        binding.myFoodMenuTextInput.hint = myFoodRegistrationItemViewObject.hintText

        textWatcher?.let { binding.myFoodMenuTextInput.removeTextChangedListener(it) }
        textWatcher = object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            // Validity here means non-blank. For example, "  " is reported as the value with valid
            // = false.
            override fun afterTextChanged(p0: Editable?) {
                listener.itemInputResult(
                    type = myFoodRegistrationItemViewObject.type,
                    value = p0.toString()
                )
                listener.inputValidationResult(
                    type = myFoodRegistrationItemViewObject.type,
                    valid = p0.isNullOrBlank().not()
                )
                showManufactureNameInput(myFoodRegistrationItemViewObject)
            }

        }
        binding.myFoodMenuTextInput.addTextChangedListener(textWatcher)

        // Writing the text fires the watcher just added, so the stored value is reported back as
        // input and validity. A null value writes nothing and reports nothing here.
        myFoodRegistrationItemViewObject.inputValue?.let {
            binding.myFoodMenuTextInput.text = it
        }

        // For required rows this repeats the validity from the stored value. For a null value it
        // is the only report.
        if (myFoodRegistrationItemViewObject.isRequired) {
            listener.inputValidationResult(
                type = myFoodRegistrationItemViewObject.type,
                valid = myFoodRegistrationItemViewObject.hasInputValue
            )
        }

        // This write also fires the watcher. The hint is reported as the value, and
        // itemSelected(FOOD_SECTION) is called.
        if (myFoodRegistrationItemViewObject.isDefaultFoodSection) {
            binding.myFoodMenuTextInput.text = myFoodRegistrationItemViewObject.hintText
        }

        initHelpButton(help = myFoodRegistrationItemViewObject.help)

        binding.myFoodMenuTextInput.apply {
            // Only a focus gain opens the picker. The dialog clears focus on close, so the next
            // focus gain opens it again.
            setOnFocusChangeListener { _, b ->
                if (b) {
                    showUnitPickerDialog(
                        view = binding.myFoodMenuTextInput,
                        actionButton = myFoodRegistrationItemViewObject.actionButton)
                }
            }
            setOnClickListener {
                showUnitPickerDialog(
                    view = this,
                    actionButton = myFoodRegistrationItemViewObject.actionButton)
            }
        }
    }

    /**
     * Rebinding a recycled holder resets both the visibility and the listener, so no help action
     * is left over from an earlier row.
     */
    private fun initHelpButton(help: MyFoodRegistrationItemViewObject.MyFoodHelp) {
        // None hides the help button and drops its click listener.
        when (help) {
            is MyFoodRegistrationItemViewObject.MyFoodHelp.Detail -> {
                binding.myFoodMenuHelp.visibility = View.VISIBLE
                binding.myFoodMenuHelp.setOnClickListener {
                    listener.onClickHelp(help.contentText)
                }
            }
            is MyFoodRegistrationItemViewObject.MyFoodHelp.None -> {
                binding.myFoodMenuHelp.visibility = View.GONE
                binding.myFoodMenuHelp.setOnClickListener(null)
            }
        }
    }

    /**
     * isFoodSection already checked that actionButton is FoodSectionSelectList, so the cast cannot
     * fail. Only the item type is passed to the listener.
     */
    private fun showManufactureNameInput(myFoodRegistrationItemViewObject: MyFoodRegistrationItemViewObject) {
        if (myFoodRegistrationItemViewObject.isFoodSection) {
            val list = myFoodRegistrationItemViewObject.actionButton
                    as MyFoodRegistrationItemViewObject.ActionButton.FoodSectionSelectList
            listener.itemSelected(MyFoodRegistrationItemViewType.FOOD_SECTION)
        }
    }


    companion object {
        fun create(
            parent: ViewGroup,
            listener: MyFoodRegistrationItemListAdapter.MyFoodRegistrationItemListener
        ): MyFoodRegistrationSelectItemListViewHolder {
            // The row is inflated without attaching it to the parent, because RecyclerView adds
            // the holder's view itself.
            val binding = ListItemMyFoodItemRegistrationSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return MyFoodRegistrationSelectItemListViewHolder(
                binding = binding,
                listener = listener
            )
        }
    }

}
