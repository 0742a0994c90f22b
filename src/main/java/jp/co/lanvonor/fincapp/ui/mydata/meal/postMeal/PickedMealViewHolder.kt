package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.meal.Nutrient

import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealCardBinding
import jp.co.lanvonor.fincapp.utils.setVisible

class PickedMealViewHolder(val binding: ViewPostUserMealCardBinding) : RecyclerView.ViewHolder(binding.root) {
  private var textWatcher: TextWatcher? = null
  var isDetached: Boolean = false

  fun bind(item: CourseFood) {
    binding.apply {
      titleText.text = item.meal.food.name
      calTitleText.text = item.meal.getNutrientUnitText(Nutrient.Calorie::class.java)
      deleteButton.setOnClickListener(item.deleteButtonClickListener)

      iconText.setVisible(item.number.hasValue)
      iconText.text = item.number.value.toString()
      mealMenuCardView.setOnClickListener(item.showDetailClickListener)

      textGramUnit.text = item.meal.food.quantityUnit
      unitNameText.text = if (TextUtils.isEmpty(item.meal.food.unitName)) "" else item.meal.food.unitName
      amountText.filters = arrayOf<InputFilter>(AmountDecimalDigitsInputFilter(3, 1))
      amountText.removeTextChangedListener(textWatcher)
      textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
          val amount = editable.toString().toFloatOrNull() ?: 0.0f
          item.editAmountListener(amount)
          calText.text = String.format("%,d", item.meal.copy(amount = amount).getNutrientAmount(Nutrient.Calorie::class.java))
          textGramNum.text = String.format("%,d", item.meal.copy(amount = amount).quantityAmount)
        }
      }
      amountText.setOnFocusChangeListener { _, hasFocus ->
        if (isDetached && !hasFocus) {
          item.editingItemHiddenListener()
        }
      }

      amountText.addTextChangedListener(textWatcher)
      amountText.setText(item.meal.amount.toString())
    }
  }
}
