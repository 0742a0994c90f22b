/*
 * Shows one in-app message as an elevated card with a title, a message followed by a fixed
 * continuation string, and a thumbnail shown only when there is an image URL. The layout is
 * inflated into the card once at construction. The view finders look up its children on each
 * access. Taps go to whatever listener is set when the tap happens.
 */
package jp.co.lanvonor.fincapp.ui.appnotification

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import coil.size.Scale
import com.lanvonor.domain.appnotification.AppNotification
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

/**
 * アプリ内メッセージを表示する部分のView
 */
class AppNotificationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attributeSet, defStyle) {

    /**
     * Nullable, so taps before a listener is set, or after null is passed, do nothing.
     */
    private var appNotificationListener: AppNotificationListener? = null

    init {
        // Attaches the inflated layout to this card, which the title, message and thumbnail
        // lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_app_notification, this, true)
        background = ContextCompat.getDrawable(context, R.drawable.background_in_app_message)
        cardElevation = context.dpToPx(8).toFloat()
    }

    /**
     * Each call replaces the click listener, so a tap reports the message from the latest call.
     */
    fun setAppNotification(appNotification: AppNotification) {
        setOnClickListener {
            appNotificationListener?.onAppNotificationClicked(appNotification)
        }
        // TextUtils.isEmpty is true for both null and a zero-length URL, and either case hides the
        // thumbnail.
        if (!TextUtils.isEmpty(appNotification.imageUrl)) {
            thumbnailView.setVisible(true)
            thumbnailView.loadImage(appNotification.imageUrl?.let { Uri.parse(it) }, scaleType = Scale.FILL)
        } else {
            thumbnailView.setVisible(false)
        }
        // Appends the space and continuation string resources to the message body.
        val messageText = "${appNotification.message}${context.getString(R.string.space)}${context.getString(R.string.notification_check_continuation)}"
        titleView.text = appNotification.title
        messageView.text = messageText
    }

    fun setAppNotificationListener(appNotificationListener: AppNotificationListener?) {
        this.appNotificationListener = appNotificationListener
    }

    /**
     * A getter, so findViewById runs on every access rather than being cached.
     */
    private val titleView: TextView get() = findViewById(R.id.title)

    private val messageView: TextView get() = findViewById(R.id.message)

    private val thumbnailView: ImageView get() = findViewById(R.id.thumbnail_image)

    interface AppNotificationListener {
        fun onAppNotificationClicked(appNotification: AppNotification)
    }

    companion object
}
