/*
 * Shows a stamp message in the chat conversation by adding a stamp content layout to the shared
 * conversation row. `bind` first hands the row data and `contentView` to the base class, then
 * sizes and loads the stamp. The stamp is square, with its side taken from the current screen
 * width on every call.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import coil.size.Scale

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.fincapp.R

internal class StampMessageViewHolder(
  group: ViewGroup?, iconClickListener: (Int) -> Unit
) : ChatConversationViewHolder(group, iconClickListener) {

  /** コンテンツ領域を表すレイアウト */
  private val contentView = LayoutInflater
    .from(group?.context)
    .inflate(R.layout.view_message_content_stamp, group, false)

  private val stampView: ImageView get() = contentView.findViewById(R.id.stamp_image)

  /**
   * Sets a square minimum size, then loads the URL resized to that square with FIT scaling, or
   * shows the placeholder when the URL is null or empty.
   */
  private fun setStamp(stampImageUrl: String?) {
    stampView.minimumHeight = stampWidth.toInt()
    stampView.minimumWidth = stampWidth.toInt()

    if (TextUtils.isEmpty(stampImageUrl)) {
      stampView.setImageResource(R.drawable.placeholder_1_1_xml)
    } else if (stampImageUrl != null) {
      stampView.loadImage(
        Uri.parse(stampImageUrl),
        R.drawable.placeholder_1_1_xml,
        R.drawable.placeholder_1_1_xml,
        scaleType = Scale.FIT,
        size = Resize(stampWidth.toInt(), stampWidth.toInt())
      )
    }

  }

  /**
   * The width is 44% of the screen width in pixels; for example, 1080 px gives 475.2f, which toInt
   * turns into 475 px for both sides.
   */
  private val stampWidth: Float
    get() {
      val displayMatrics = DisplayUtils.getDisplayMetrics(itemView.context)
      return displayMatrics.widthPixels * 0.44f
    }

  fun bind(messageViewData: FiChatContentViewData.StampMessageViewData) {
    // The base class must bind the conversation frame with `contentView` before the stamp image is
    // set inside it.
    super.bindConversationView(messageViewData, contentView)
    setStamp(messageViewData.stampImageUrl)
  }

  companion object {
    fun create(group: ViewGroup?, iconClickListener: (Int) -> Unit): StampMessageViewHolder =
      StampMessageViewHolder(group, iconClickListener)
  }
}
