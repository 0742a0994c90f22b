/*
 * Shows one favorite activity row in a RecyclerView and passes its two user actions, delete and
 * drag start, to the listener given at creation. The create factory inflates the row and pairs it
 * with that listener. bind fills the title and turns the edit-mode controls on or off each time
 * the holder is reused.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivity
import jp.co.lanvonor.fincapp.databinding.ListItemFavoriteCalorieConsumingActivitiesBinding
import jp.co.lanvonor.fincapp.utils.setVisible

class FavoriteCalorieConsumingActivitiesListViewHolder(
    private val binding: ListItemFavoriteCalorieConsumingActivitiesBinding,
    private val listener: FavoriteActivityListener
) : RecyclerView.ViewHolder(binding.root) {

    interface FavoriteActivityListener {
        fun onStartDrag(holder: FavoriteCalorieConsumingActivitiesListViewHolder)
        fun onDestroyButtonClick(item: FavoriteCalorieConsumingActivity)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind(item: FavoriteCalorieConsumingActivity, isLast: Boolean, isEditing: Boolean) {
        // setVisible gets false only for the last row, so every row but the final one keeps its
        // divider.
        binding.divider.setVisible(!isLast)
        binding.destroyButton.setVisible(isEditing)
        binding.dragIcon.setVisible(isEditing)
        // Holders are recycled, so the click and touch listeners are set again on every bind. This
        // way they capture the current item, not the item the holder showed first.
        binding.destroyButton.setOnClickListener {
            listener.onDestroyButtonClick(item)
        }
        binding.categoryTitle.text = item.activity.title
        // Only ACTION_DOWN starts a drag, and it returns true to consume the touch. Every other
        // event returns false and goes on to normal handling.
        binding.dragIcon.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                listener.onStartDrag(this@FavoriteCalorieConsumingActivitiesListViewHolder)
                true
            } else {
                false
            }
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: FavoriteActivityListener
        ): FavoriteCalorieConsumingActivitiesListViewHolder {
            // attachToRoot is false because the RecyclerView adds the row view itself. The parent
            // is passed only so the root gets suitable layout params.
            val binding = ListItemFavoriteCalorieConsumingActivitiesBinding.inflate(
                inflater,
                parent,
                false
            )
            return FavoriteCalorieConsumingActivitiesListViewHolder(binding, listener)
        }
    }
}
