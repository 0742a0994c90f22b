/*
 * Inflates view_notification_toast into this FrameLayout and looks up the message, point, image
 * and background views once at construction. It then calls setVisible(false) on the content
 * container. The JvmOverloads constructor lets the view be built from code or from XML.
 */
package jp.co.lanvonor.fincapp.ui.notification

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class NotificationToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val parentView = inflate(context, R.layout.view_notification_toast, this)
    private val content = parentView.findViewById<FrameLayout>(com.appsflyer.R.id.content)
    private val notificationMessage = parentView.findViewById<TextView>(R.id.notice_text)
    private val pointTextView = parentView.findViewById<TextView>(R.id.point)
    private val imageAnim = parentView.findViewById<SimpleDraweeView>(R.id.notice_image)
    private val backGroundView = parentView.findViewById<View>(R.id.background_view)
    /**
     * init runs after the property initializers above, so content has already been looked up here.
     */
    init {
        content.setVisible(false)
    }
    companion object
}
