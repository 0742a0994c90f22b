/*
 * Shows one nutrient row: the nutrient's name with its unit, and an amount field limited to
 * decimal number input. Each change to the amount is sent to the adapter's listener with the
 * nutrient's identifier, name and unit. The create factory inflates the row layout. Because a row
 * is reused, bind runs many times per holder, so the holder keeps the one watcher it attached and
 * detaches it on the next bind. A stored nonzero amount is written into the field only after the
 * new watcher is attached.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ListItemMyFoodNutrientRegistrationBinding

class MyFoodNutritionItemListViewHolder(
    private val binding: ListItemMyFoodNutrientRegistrationBinding,
    private val listener: MyFoodNutritionItemListAdapter.MyFoodNutritionRegistrationListener,
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the watcher attached by the latest bind, or null before the first bind, so the next
     * bind can remove it.
     */
    private var textWatcher: TextWatcher? = null
    companion object {
        fun create(parent: ViewGroup, resultListener: MyFoodNutritionItemListAdapter.MyFoodNutritionRegistrationListener): MyFoodNutritionItemListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                ListItemMyFoodNutrientRegistrationBinding.inflate(layoutInflater, parent, false)
            return MyFoodNutritionItemListViewHolder(binding, resultListener)
        }
    }

    fun bind(myFoodNutritionViewObject: MyFoodNutritionItemViewObject) {

        binding.myFoodNutritionRegistrationName.text = myFoodNutritionViewObject.displayName

        binding.myFoodNutritionRegistrationValue.apply {
            // Sets a numeric keyboard that also allows a decimal point; the
            // DecimalDigitsInputFilter on the next line further limits what can be typed.
            this.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            this.filters = arrayOf(DecimalDigitsInputFilter(5, 2))

            // A reused row drops the watcher of its earlier item, so it reports only this one.
            textWatcher?.let { removeTextChangedListener(it) }
            // Its earlier item's amount is cleared too, before the new watcher is attached, so a
            // nutrient with no value shows an empty field and nothing is reported for it.
            setText("")
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Text that does not parse as a Float, including an empty field or a lone ".",
                    // is sent as 0f; for example "12.5" gives 12.5f.
                    listener.nutritionInputResult(
                        nameKey = myFoodNutritionViewObject.identifier,
                        name = myFoodNutritionViewObject.name,
                        amount = p0.toString().toFloatOrNull() ?: 0f,
                        unit = myFoodNutritionViewObject.unit
                    )
                }
            }.also { textWatcher = it })
        }

//         すでに値の入っているアイテムは表示時にすでに入力されている旨を表示する
        if (myFoodNutritionViewObject.hasValue) {
            // The watcher is already attached, so this setText fires afterTextChanged and sends
            // the stored amount to the listener on every bind, not only when the user types.
            binding.myFoodNutritionRegistrationValue.setText(
                myFoodNutritionViewObject.numericInputValue)
        }

    }
}
