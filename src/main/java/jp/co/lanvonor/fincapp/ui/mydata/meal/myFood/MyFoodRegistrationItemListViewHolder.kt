/*
 * Binds one form row: a text field with a label, a required marker, a hint, a rule text and, for
 * DeleteText items, a clear button. It sends the field's content and its validity to the adapter's
 * listener. Each bind first detaches the previous validation watcher and restores the input type
 * and filters taken from the inflated layout, so a reused row does not keep a numeric setup on a
 * text item. The field is then filled, which already fires the new watcher, and numeric items then
 * get a decimal keyboard and filter. Text is valid at 1 to 50 characters; numbers are valid at 1
 * to 6 characters that parse to a value of at least 0 and under 100000.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ListItemMyFoodItemRegistrationBinding

class MyFoodRegistrationItemListViewHolder(
    private val binding: ListItemMyFoodItemRegistrationBinding,
    private val listener: MyFoodRegistrationItemListAdapter.MyFoodRegistrationItemListener,
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the validation watcher from the latest bind; it is removed at the start of the next
     * bind.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Captured once at construction from the inflated layout and restored on each bind before any
     * numeric setup is applied.
     */
    private val defaultInputType = binding.myFoodMenuTextInput.inputType
    private val defaultFilters = binding.myFoodMenuTextInput.filters
    companion object {
        /**
         * Inclusive character-count ranges checked by the validation functions below.
         */
        private val textInputRange = 1..50
        private val numberInputRange = 1..6
        fun create(
            parent: ViewGroup,
            listener: MyFoodRegistrationItemListAdapter.MyFoodRegistrationItemListener,
        ): MyFoodRegistrationItemListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                ListItemMyFoodItemRegistrationBinding.inflate(layoutInflater, parent, false)
            return MyFoodRegistrationItemListViewHolder(binding, listener)
        }
    }

    fun bind(myFoodRegistrationItemViewObject: MyFoodRegistrationItemViewObject) {

        binding.myFoodMenuText.text = myFoodRegistrationItemViewObject.name

        binding.myFoodCompulsoryInput.isVisible = myFoodRegistrationItemViewObject.isRequired
        binding.myFoodMenuTextInput.hint = myFoodRegistrationItemViewObject.hintText
        binding.myFoodValidationRuleText.text = myFoodRegistrationItemViewObject.validationRuleText


        // The old watcher must be removed before the field is filled. Otherwise it would send the
        // new item's text under the previous item's type.
        textWatcher?.let { binding.myFoodMenuTextInput.removeTextChangedListener(it) }
        binding.myFoodMenuTextInput.inputType = defaultInputType
        binding.myFoodMenuTextInput.filters = defaultFilters
        // テキスト入力内容が変化するたびにバリデーションチェックを行う
        val watcher = object : TextWatcher {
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

            // Runs on every change, including the setText calls in bind and the clear button, so
            // the listener always receives the current value.
            override fun afterTextChanged(p0: Editable?) {
                inputValidation(myFoodRegistrationItemViewObject)
            }
        }
        textWatcher = watcher
        binding.myFoodMenuTextInput.addTextChangedListener(watcher)

        // A null inputValue clears the field.
        myFoodRegistrationItemViewObject.inputValue?.let {
            // Numeric items show the formatted numericInputValue instead of the raw inputValue.
            if (myFoodRegistrationItemViewObject.isNumericInput) {
                binding.myFoodMenuTextInput.setText(myFoodRegistrationItemViewObject.numericInputValue)
            } else {
                binding.myFoodMenuTextInput.setText(it)
            }

        } ?: binding.myFoodMenuTextInput.setText("")

        // This is set after the field is filled, so the prefilled text passes only the layout's
        // default filters, not the decimal filter.
        if (myFoodRegistrationItemViewObject.isNumericInput) {
            binding.myFoodMenuTextInput.apply {
                this.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                this.filters = arrayOf(DecimalDigitsInputFilter(5, 2))
            }
        }

        //        必須項目にはバリデーションのフラグを入れる(必須項目が初期値で入っているか判定するために入力有無の初期化)
        if (myFoodRegistrationItemViewObject.isRequired) {
            //        初期値の入力項目でバリデーションチェック
            listener.inputValidationResult(myFoodRegistrationItemViewObject.type,
                isInputValid(myFoodRegistrationItemViewObject))
        }


//        テキストの削除ボタンが押されたときに、中のテキストを消すリスナーを設定
        if (myFoodRegistrationItemViewObject.actionButton is MyFoodRegistrationItemViewObject.ActionButton.DeleteText) {

            // すでに入力されている場合は削除ボタンを表示する
            if (myFoodRegistrationItemViewObject.hasInputValue) {
                // Here the button is only made visible. Hiding it is left to the watcher below,
                // which reacts only to later text changes.
                binding.myFoodMenuTextActionButton.isVisible = true
            }

            binding.myFoodMenuTextActionButton.setOnClickListener {
                // Clearing fires the validation watcher. Length 0 is outside both ranges, so the
                // emptied field is reported invalid.
                binding.myFoodMenuTextInput.setText("")
            }

//            テキストが空でなければ削除ボタンを表示し、空なら隠す
            binding.myFoodMenuTextInput.addTextChangedListener(object : TextWatcher {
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
                    // p0 is the whole field text after the change, so the button shows exactly
                    // while the field is not empty.
                    binding.myFoodMenuTextActionButton.isVisible = p0 != null && p0.isNotEmpty()
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
        }
    }

    // テキスト入力は1～50文字、数値入力は1～6文字かつ0以上100000未満
    private fun inputValidation(viewObject: MyFoodRegistrationItemViewObject) {
        val inputText = binding.myFoodMenuTextInput.text.toString()
        if (viewObject.isNumericInput) {
            // For example, "12.50" parses to 12.5f and is sent as "12.5", while "abc" gives null
            // and is sent as "0" with valid false.
            val numericInputData = inputText.toFloatOrNull()
            validationResult(type = viewObject.type,
                value = numericInputData?.toString() ?: "0",
                valid = numberInputValidation(inputText))
        } else {
            validationResult(type = viewObject.type,
                value = inputText,
                valid = textInputValidation(inputText))
        }
    }

    // 入力内容とバリデーションの結果をリスナーに通知する
    private fun validationResult(
        type: MyFoodRegistrationItemViewType,
        value: String,
        valid: Boolean,
    ) {
        // The value is sent first, then its validity, on every change whether or not the value is
        // valid.
        listener.itemInputResult(type, value)
        listener.inputValidationResult(type, valid)
    }

    /**
     * Checks the field text that bind has just set, so the first validity report matches what is
     * shown.
     */
    private fun isInputValid(viewObject: MyFoodRegistrationItemViewObject): Boolean {
        return if (viewObject.isNumericInput) {
            numberInputValidation(binding.myFoodMenuTextInput.text.toString())
        } else {
            textInputValidation(binding.myFoodMenuTextInput.text.toString())
        }
    }

    private fun numberInputValidation(value: String): Boolean {
        // For example, "99999.9" is below 100000 but has 7 characters, so it fails; "100000" fits
        // 6 characters but fails the upper bound; "-1" fails the lower bound.
        return value.length in numberInputRange && value.toFloatOrNull() != null && value.toFloat() >= 0 && value.toFloat() < 100000
    }

    private fun textInputValidation(value: String): Boolean {
        // Counts String.length, which is UTF-16 code units, so one character outside the Basic
        // Multilingual Plane counts as two.
        return value.length in textInputRange
    }
}
