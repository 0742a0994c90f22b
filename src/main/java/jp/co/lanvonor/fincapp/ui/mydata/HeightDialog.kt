/*
 * Shows an alert dialog with two NumberPickers, each with its own range and unit label. Builder
 * collects the values, ranges, units, layout, title and button settings, and create passes them to
 * the dialog through the private constructor. show binds the layout and applies the title and
 * buttons before the base show. Picker changes are written back to firstValue and secondValue,
 * which callers read through immutableFirstValue and immutableSecondValue, for example inside a
 * button listener.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import jp.co.fincapp.R

class HeightDialog(context: Context) : AlertDialog(context) {

    /**
     * The fields are publicly readable but can only be set through the chaining methods below, and
     * each of those returns this.
     */
    class Builder(context: Context) : AlertDialog.Builder(context) {

        var firstValue = 0
            private set

        var firstMinValue = 0
            private set

        var firstMaxValue = 0
            private set

        var firstUnit: String = ""
            private set

        var secondValue = 0
            private set

        var secondMinValue = 0
            private set

        var secondMaxValue = 0
            private set

        var secondUnit: String = ""
            private set

        var view: View? = null
            private set

        var titleId = 0
            private set

        var positiveButtonListener: DialogInterface.OnClickListener? = null
            private set

        var positiveButtonTitleId = 0
            private set

        var negativeButtonListener: DialogInterface.OnClickListener? = null
            private set

        var negativeButtonTitleId = 0
            private set

        /**
         * The layout is inflated at once with no parent; bind later looks up first_value,
         * second_value, first_unit and second_unit in it.
         */
        fun view(@LayoutRes id: Int): Builder {
            view = LayoutInflater.from(context).inflate(id, null)
            return this
        }

        fun firstValue(value: Int): Builder {
            firstValue = value
            return this
        }

        /**
         * The range is applied to the first picker. Both bounds default to 0, so a picker left
         * without a range can only show 0.
         */
        fun firstMinMaxValue(min: Int, max: Int): Builder {
            firstMinValue = min
            firstMaxValue = max
            return this
        }

        fun firstUnit(unit: String): Builder {
            firstUnit = unit
            return this
        }

        fun secondValue(value: Int): Builder {
            secondValue = value
            return this
        }

        fun secondMinMaxValue(min: Int, max: Int): Builder {
            secondMinValue = min
            secondMaxValue = max
            return this
        }

        fun secondUnit(unit: String): Builder {
            secondUnit = unit
            return this
        }

        fun title(@StringRes id: Int): Builder {
            titleId = id
            return this
        }

        fun positiveButton(@StringRes id: Int, listener: DialogInterface.OnClickListener?): Builder {
            positiveButtonTitleId = id
            positiveButtonListener = listener
            return this
        }

        fun negativeButton(@StringRes id: Int, listener: DialogInterface.OnClickListener?): Builder {
            negativeButtonTitleId = id
            negativeButtonListener = listener
            return this
        }

        /**
         * Returns a HeightDialog, and only the values set through this Builder's own methods are
         * copied into it.
         */
        override fun create(): AlertDialog = HeightDialog(context, this)
    }

    /**
     * These fields mirror the builder. firstValue and secondValue then change as the user moves
     * the pickers.
     */
    private var firstValue = 0

    private var firstMinValue = 0

    private var firstMaxValue = 0

    private var firstUnit: String = ""

    private var secondValue = 0

    private var secondMinValue = 0

    private var secondMaxValue = 0

    private var secondUnit: String = ""

    private var customView: View? = null

    private var titleId = 0

    private var positiveButtonListener: DialogInterface.OnClickListener? = null

    private var positiveButtonTitleId = 0

    private var negativeButtonListener: DialogInterface.OnClickListener? = null

    private var negativeButtonTitleId = 0

    /**
     * Each picker gets its min and max before its value, because NumberPicker clamps the value
     * into the current range. Setting the value first, against the default 0..0 range, would
     * reduce it to 0.
     */
    private fun bind(view: View): View {
        val firstValuePicker: NumberPicker = view.findViewById(R.id.first_value)
        // Keeps the field equal to the user's latest choice, so the value read after the dialog
        // closes reflects the picker.
        firstValuePicker.setOnValueChangedListener { _, _, newValue -> firstValue = newValue }
        firstValuePicker.minValue = firstMinValue
        firstValuePicker.maxValue = firstMaxValue
        firstValuePicker.value = firstValue

        val secondValuePicker: NumberPicker = view.findViewById(R.id.second_value)
        secondValuePicker.setOnValueChangedListener { _, _, newValue -> secondValue = newValue }
        secondValuePicker.minValue = secondMinValue
        secondValuePicker.maxValue = secondMaxValue
        secondValuePicker.value = secondValue
        view.findViewById<TextView>(R.id.first_unit).text = firstUnit
        view.findViewById<TextView>(R.id.second_unit).text = secondUnit
        return view
    }

    /**
     * The view is bound on every show, so the pickers are reset to the current firstValue and
     * secondValue. The title and each button are applied only when their resource id is non-zero,
     * so parts left unset are not added.
     */
    override fun show() {
        customView?.also { view ->
            setView(view)
            bind(view)
        }
        if (0 != titleId) {
            setTitle(titleId)
        }
        if (0 != positiveButtonTitleId) {
            setButton(DialogInterface.BUTTON_POSITIVE, context.getString(positiveButtonTitleId), positiveButtonListener)
        }
        if (0 != negativeButtonTitleId) {
            setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(negativeButtonTitleId), negativeButtonListener)
        }
        super.show()
    }

    /**
     * Delegates to the primary constructor, then copies every builder setting into the dialog's
     * own fields.
     */
    private constructor(context: Context, builder: Builder) : this(context) {
        firstValue = builder.firstValue
        firstMinValue = builder.firstMinValue
        firstMaxValue = builder.firstMaxValue
        firstUnit = builder.firstUnit
        secondValue = builder.secondValue
        secondMinValue = builder.secondMinValue
        secondMaxValue = builder.secondMaxValue
        secondUnit = builder.secondUnit
        customView = builder.view
        titleId = builder.titleId
        positiveButtonListener = builder.positiveButtonListener
        positiveButtonTitleId = builder.positiveButtonTitleId
        negativeButtonListener = builder.negativeButtonListener
        negativeButtonTitleId = builder.negativeButtonTitleId
    }

    /**
     * This is the initial value until the first picker changes, and after that it is the last
     * value the user picked.
     */
    val immutableFirstValue get() = firstValue

    val immutableSecondValue get() = secondValue
}
