/*
 * Binds one usable-nutrient row: its icon, name, condition label and a horizontal bar graph along
 * a base line. bind fills in text and colors first. It then rebuilds two ConstraintSet horizontal
 * chains on the row's ConstraintLayout, one for the recommended range and one for the intake bar,
 * using the weights precomputed by the view object. The second set clones the layout after the
 * first is applied, so both chains survive.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.NutrientStateGraphItemBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

import timber.log.Timber

class NutrientStateGraphViewHolder constructor(private val binding: NutrientStateGraphItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): NutrientStateGraphViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val itemView = NutrientStateGraphItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NutrientStateGraphViewHolder(itemView)
        }
    }

    fun bind(graphItemViewObject: NutrientStateItem) {
        val context = itemView.context
        // Any other item type is logged and skipped, leaving the row's views as they were last
        // bound.
        if (graphItemViewObject !is NutrientStateGraphItemViewObject) {
            Timber.e(
                "graphItemViewObject is not NutrientStateGraphItemViewObject but " +
                        "${graphItemViewObject.javaClass.simpleName}"
            )
            return
        }

        //Row
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                context,
                graphItemViewObject.backGroundColor
            )
        )

        //Label
        binding.labelIcon.apply {
            // Rows with an empty icon URL hide the icon and skip loading.
            visibility = if (graphItemViewObject.iconImageUrl.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (graphItemViewObject.iconImageUrl.isNotEmpty()) {
                loadImage(Uri.parse(graphItemViewObject.iconImageUrl))
            }
        }
        binding.label.text = graphItemViewObject.name
        //Condition
        binding.condition.apply {
            setText(graphItemViewObject.conditionLabel)
            (ResourcesCompat.getDrawable(
                itemView.resources,
                R.drawable.nutrient_state_detail_condition_label,
                null
            ) as GradientDrawable).let {
                // The drawable is mutated before its colors change, so the new gradient stays on
                // this instance and is not shared with other rows through the resource's constant
                // state.
                it.mutate()
                it.colors = intArrayOf(
                    ContextCompat.getColor(itemView.context, graphItemViewObject.conditionLabelBackgroundColorGradient.first),
                    ContextCompat.getColor(itemView.context, graphItemViewObject.conditionLabelBackgroundColorGradient.second)
                )
                background = it
            }
        }

        //Graph
        DrawableCompat.setTint(
            binding.baseLine.background,
            ContextCompat.getColor(context, graphItemViewObject.baseGraphColor)
        )
        binding.intake.apply {
            (ResourcesCompat.getDrawable(
                itemView.resources,
                R.drawable.nutrient_state_detail_intake_graph,
                null
            ) as GradientDrawable).let {
                // Same mutate-then-color steps as the label, using the intake gradient from the
                // view object.
                it.mutate()
                it.colors = intArrayOf(
                    ContextCompat.getColor(itemView.context, graphItemViewObject.intakeGraphColor.first),
                    ContextCompat.getColor(itemView.context, graphItemViewObject.intakeGraphColor.second)
                )
                background = it
            }
        }
        // Tinted on every bind, so a recycled row that the invalid-range branch below made
        // transparent gets its color back.
        DrawableCompat.setTint(
            binding.recommendRange.background,
            ContextCompat.getColor(context, graphItemViewObject.recommendRangeColor)
        )
        binding.intakeString.text = graphItemViewObject.intakeAmount

        //Graph constraint
        val recommendRangeConstraintSet = ConstraintSet().apply {
            // Cloning copies the layout's current constraints, so only the chain below changes
            // when the set is applied.
            clone(binding.constraintLayout)
            if (graphItemViewObject.isRecommendRangeValid) {
                // The three views chain between the base line's own left and right edges, their
                // weights splitting its width; e.g. 0.4, 0.3 and 0.3 put the range over the middle
                // 30 percent.
                createHorizontalChain(
                    binding.baseLine.id,
                    ConstraintSet.LEFT,
                    binding.baseLine.id,
                    ConstraintSet.RIGHT,
                    intArrayOf(
                        binding.recommendRangeStart.id,
                        binding.recommendRange.id,
                        binding.recommendRangeEnd.id
                    ),
                    floatArrayOf(
                        graphItemViewObject.recommendRangeStartSpaceWeight,
                        graphItemViewObject.recommendRangeWeight,
                        graphItemViewObject.recommendRangeEndSpaceWeight
                    ),
                    ConstraintSet.CHAIN_SPREAD
                )
            } else {
                // When the range is not valid, it is hidden by tinting its background transparent
                // and no chain is built for it.
                DrawableCompat.setTint(binding.recommendRange.background.mutate(), Color.TRANSPARENT)
            }
        }
        // Applied before the intake set is built, since that set clones the layout and applying it
        // would otherwise reset this chain.
        recommendRangeConstraintSet.applyTo(binding.constraintLayout)

        val intakeConstraintSet = ConstraintSet().apply {
            clone(binding.constraintLayout)
            // The intake bar and the trailing space chain across the base line, so a ratio of 0.3
            // fills 30 percent of it from the left.
            createHorizontalChain(
                binding.baseLine.id,
                ConstraintSet.LEFT,
                binding.baseLine.id,
                ConstraintSet.RIGHT,
                intArrayOf(
                    binding.intake.id,
                    binding.intakeSpace.id,
                ),
                floatArrayOf(
                    graphItemViewObject.intakeGraphWeight,
                    graphItemViewObject.intakeSpaceWeight
                ),
                ConstraintSet.CHAIN_SPREAD
            )
        }
        intakeConstraintSet.applyTo(binding.constraintLayout)
    }
}
