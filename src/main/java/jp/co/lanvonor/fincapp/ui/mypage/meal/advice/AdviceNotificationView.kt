/*
 * Custom ConstraintLayout that inflates its notification layout into itself. Callers can set the
 * notification text from a string resource or a plain string, and can set a click handler.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.lanvonor.fincapp.databinding.ViewAdviceNotificationBinding

@StabilityInferred(parameters = 0)
class AdviceNotificationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing true for attachToRoot adds the inflated layout as a child of this view during
     * construction.
     */
    private val binding: ViewAdviceNotificationBinding = ViewAdviceNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    fun setNotificationText(@StringRes textRes: Int) {
        binding.adviceNotificationText.setText(textRes)
    }

    fun setNotificationText(text: String) {
        binding.adviceNotificationText.text = text
    }

    fun setOnClickNotificationListener(onClick: () -> Unit) {
        // Each call replaces any listener set before on the notification view.
        binding.adviceNotification.setOnClickListener {
            onClick()
        }
    }
}
