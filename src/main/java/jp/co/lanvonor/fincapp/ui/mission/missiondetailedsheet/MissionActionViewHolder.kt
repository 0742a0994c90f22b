/*
 * Shows one mission action as a RecyclerView row with a title, a description, a progress count and
 * bar, an icon, and a button whose look depends on whether the action is completed. create
 * inflates the row layout and wraps it. bind then copies a MissionActionViewModel into those views
 * and runs again each time the row is reused.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.size.Scale
import java.util.Locale
import jp.co.lanvonor.fincapp.ui.common.FincGradientProgressView
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.CornerRadius
import jp.co.fincapp.R

class MissionActionViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each of these getters runs findViewById on every access, and nothing is cached.
     */
    private val title: TextView
        get() = itemView.findViewById(R.id.title)

    private val description: TextView
        get() = itemView.findViewById(R.id.description)

    private val icon: ImageView
        get() = itemView.findViewById(R.id.mission_icon)

    private val progressGradient: FincGradientProgressView
        get() = itemView.findViewById(R.id.action_progress)

    private val progressText: TextView
        get() = itemView.findViewById(R.id.progress_text)

    private val button: TextView
        get() = itemView.findViewById(R.id.button)

    fun bind(viewModel: MissionActionViewModel) {
        title.text = viewModel.action.title
        description.text = viewModel.action.description

        // isCompleted is nullable and is forced with !! here and below, so bind requires it to be
        // set. A completed action shows the disabled icon and an open one the enabled icon.
        val iconUrl = if (viewModel.action.isCompleted!!) {
            viewModel.action.disableIcon.originalUrl
        } else {
            viewModel.action.enableIcon.originalUrl
        }

        // The activated state, which state-list resources can style, is on only for open actions.
        button.isActivated = !viewModel.action.isCompleted!!
        // Hidden only while the action is still open and has no link to follow
        button.visibility = if (!viewModel.action.isCompleted!!
            && TextUtils.isEmpty(viewModel.action.buttonLink)
        ) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        button.text = if (viewModel.action.isCompleted!!) {
            itemView.context.getString(R.string.mission_action_completed)
        } else {
            viewModel.action.buttonLabel
        }
        progressText.text = String.format(
            Locale.getDefault(),
            "%d/%d",
            viewModel.action.progressNumerator,
            viewModel.action.progressDenominator
        )
        // This is the percentage for the bar. A numerator of 3 over a denominator of 4 gives 300f
        // / 4 = 75. toInt drops any fraction, so 1 of 3 gives 33.
        progressGradient.setProgress(
            ((viewModel.action.progressNumerator * 100).toFloat() / viewModel.action.progressDenominator).toInt()
        )
        icon.loadImage(
            iconUrl?.let { Uri.parse(it) },
            R.drawable.ic_add_picutrue_96,
            R.drawable.ic_add_picutrue_96,
            scaleType = Scale.FILL,
            corner = CornerRadius(100f, true, true)
        )
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): MissionActionViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.mission_action_item, parent, false)
            return MissionActionViewHolder(view)
        }
    }
}
