/*
 * Builds a full-screen popup that shows an inflated panel over a tinted backdrop and closes when
 * the user taps the close button or anywhere outside the panel. The companion factory inflates the
 * binding, configures size, focus and background, and wires the listeners; calling the constructor
 * alone gives a window with no content.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import jp.co.lanvonor.fincapp.databinding.ViewCalorieConsumingActivitiesIncludeStepsPopupWindowBinding
import jp.co.fincapp.R

class CalorieConsumingActivitiesIncludeStepsPopupWindow(activity: Activity) : PopupWindow(activity) {

  companion object {
    fun create(
        activity: Activity,
        parent: ViewGroup
    ): CalorieConsumingActivitiesIncludeStepsPopupWindow {
      val window = CalorieConsumingActivitiesIncludeStepsPopupWindow(activity)
      val binding = ViewCalorieConsumingActivitiesIncludeStepsPopupWindowBinding.inflate(
          LayoutInflater.from(activity),
          parent,
          false
      )
      window.contentView = binding.root
      window.isOutsideTouchable = true
      window.isFocusable = true
      window.width = ViewGroup.LayoutParams.MATCH_PARENT
      window.height = ViewGroup.LayoutParams.MATCH_PARENT
      window.setBackgroundDrawable(
          ColorDrawable(
              ContextCompat.getColor(activity, R.color.point_popup_background)
          )
      )
      // Registering even a null listener makes the panel clickable, so taps inside it are consumed
      // and never reach the root's dismiss listener.
      binding.popup.setOnClickListener(null)
      binding.close.setOnClickListener { window.dismiss() }
      // Since the window fills the screen, taps rarely land outside it, so this root listener is
      // what closes the popup when the backdrop is tapped.
      window.contentView.setOnClickListener { window.dismiss() }
      return window
    }
  }
}
