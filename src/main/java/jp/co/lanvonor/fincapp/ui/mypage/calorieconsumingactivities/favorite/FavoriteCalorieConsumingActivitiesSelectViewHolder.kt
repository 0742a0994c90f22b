/*
 * Sealed RecyclerView.ViewHolder base that passes its view straight to the superclass constructor.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class FavoriteCalorieConsumingActivitiesSelectViewHolder(view: View) : RecyclerView.ViewHolder(view)
