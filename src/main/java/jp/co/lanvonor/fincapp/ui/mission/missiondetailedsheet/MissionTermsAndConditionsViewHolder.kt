/*
 * Shows the mission's terms and conditions in one list row. create inflates the row layout with
 * the context's inflater and does not attach it to the parent, and bind copies the model's string
 * into the text view. Because the constructor is private, create is the only way to build the
 * holder.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class MissionTermsAndConditionsViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    private val terms: TextView get() = itemView.findViewById(R.id.terms_and_conditions)
    fun bind(viewModel: MissionTermsAndConditionsViewModel) {
        terms.text = viewModel.termsAndConditions
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): MissionTermsAndConditionsViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.mission_terms_and_conditions, parent, false)
            return MissionTermsAndConditionsViewHolder(view)
        }
    }
}
