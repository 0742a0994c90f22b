/*
 * Compound view for a featured mission entry that inflates its layout into itself when it is built
 * and shows or hides a PR badge from the prIcon property. Assigning prIcon stores the value and
 * updates the badge at once. The initial None value goes straight to the field without running the
 * setter, so the badge keeps its state from the layout until the first assignment.
 */
package jp.co.lanvonor.fincapp.ui.trial.featuredMission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import jp.co.lanvonor.fincapp.databinding.ViewFeaturedMissionContentBinding

class FeaturedMissionContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewFeaturedMissionContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null text color means no badge; a variant that carries a color resource shows the badge in
     * that color.
     */
    sealed class PRIcon(@ColorRes val textColorRes: Int?) {
        object None : PRIcon(null)
    }

    var prIcon: PRIcon = PRIcon.None
        set(value) {
            field = value
            bindPRIcon(value)
        }

    var content: FeaturedMissionContentViewData?
        get() = null
        set(value) {
        }

    var onClickListener: (FeaturedMissionContentViewData) -> Unit = { _ -> }

    private fun bindPRIcon(icon: PRIcon) {
        when (icon.textColorRes) {
            null -> {
                // Only visibility changes here; the text color from an earlier icon is not reset.
                binding.prIcon.isVisible = false
            }
            else -> {
                binding.prIcon.isVisible = true
                // textColorRes is non-null in this branch, and context.getColor resolves it
                // against the context's theme.
                binding.prIcon.setTextColor(context.getColor(icon.textColorRes))
            }
        }
    }
}
