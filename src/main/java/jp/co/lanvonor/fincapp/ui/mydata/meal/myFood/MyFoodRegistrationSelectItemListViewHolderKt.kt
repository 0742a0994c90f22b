/*
 * Shows a modal wheel picker with the options of a row's ActionButton. The label the user confirms
 * is written back as the text of the row's button.
 */
@file:JvmName("MyFoodRegistrationSelectItemListViewHolderKt")

package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import android.view.LayoutInflater
import android.widget.NumberPicker

import androidx.appcompat.app.AlertDialog

import com.google.android.material.button.MaterialButton

import jp.co.fincapp.R

internal fun showUnitPickerDialog(
    view: MaterialButton,
    actionButton: MyFoodRegistrationItemViewObject.ActionButton) {

    // Only the two list variants are accepted; DeleteText throws.
    val pickList = when (actionButton) {
        is MyFoodRegistrationItemViewObject.ActionButton.SelectList -> {
            actionButton.list.toTypedArray()
        }
        is MyFoodRegistrationItemViewObject.ActionButton.FoodSectionSelectList -> {
            actionButton.list.map { it.text }.toTypedArray()
        }
        else -> throw IllegalArgumentException("$actionButton is illegal argument here")
    }

    val pickerView = LayoutInflater
        .from(view.context)
        .inflate(R.layout.view_nuber_picker_for_food_unit, null)

    val numberPicker = pickerView.findViewById<NumberPicker>(R.id.unit_picker)
    numberPicker.let {
        it.minValue = 0
        it.maxValue = pickList.lastIndex
        it.displayedValues = pickList
        // The picker starts at the option matching the current text. For example, text equal to
        // pickList[2] starts at 2; text that is not an option, such as a hint, starts at 0.
        val defaultPosition = pickList.indexOf(view.text.toString())
        it.value = if (defaultPosition != -1) defaultPosition else 0
    }

    // Setting the text on OK fires the row's text watcher, which reports the choice. All three
    // exits clear focus.
    AlertDialog.Builder(view.context)
        .setView(pickerView)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            view.text = pickList[numberPicker.value]
            view.clearFocus()
        }
        .setNegativeButton(android.R.string.cancel) {_, _ -> view.clearFocus() }
        .setOnCancelListener { view.clearFocus() }
        .show()
}
