/*
 * Toolbar item view that inflates its own layout into itself and shows an unread-count badge. The
 * badge is hidden whenever the formatted count is empty.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import jp.co.lanvonor.fincapp.utils.FincNumberUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class NotificationToolbarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_notification_toolbar_item, this)
    }

    /**
     * Nullable, so updateNotificationCount does nothing when the inflated layout has no view with
     * this id.
     */
    private val notificationCountTextView: TextView?
        get() = findViewById(R.id.menu_notification_count)

    fun updateNotificationCount(unreadCount: Int) {
        notificationCountTextView?.apply {
            val countText = FincNumberUtils.formatLargeBadgeNumber(unreadCount)
            // formatLargeBadgeNumber decides when no badge appears. An empty result hides the view
            // but leaves its earlier text in place.
            if (countText.isNotEmpty()) {
                text = countText
                setVisible(true)
            } else {
                setVisible(false)
            }
        }
    }

}
