/*
 * Renders one present as a RecyclerView row. create inflates list_item_present and passes the two
 * optional click callbacks. bind fills in the title, expiry, image, received state and a
 * remaining-days label, and stores the present in fincPresent. The click listeners are set once in
 * init and read fincPresent at click time, so they act on whichever present was bound last.
 */
package jp.co.lanvonor.fincapp.ui.present

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import com.lanvonor.domain.common.model.present.FincPresent

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.OldFincDateUtils
import jp.co.lanvonor.fincapp.utils.format
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class PresentItemViewHolder private constructor(
    view: View,
    private val receiveButtonAction: ((FincPresent?) -> Unit)?,
    private val toDeeplink: ((FincPresent) -> Unit)?
) : RecyclerView.ViewHolder(view) {
    /**
     * Remaining-days label is hidden when more than this many days remain.
     */
    private val DISPLAY_REMAININGS_MAX = 15
    /**
     * The diffInDays value meaning the present expires today.
     */
    private val TODAY = 0

    private val imageView: ImageView = view.findViewById(R.id.image)
    private val titleTextView: TextView = view.findViewById(R.id.title)
    private val endDateTextView: TextView = view.findViewById(R.id.end_date)
    private val toLinkedPageMask: FrameLayout = view.findViewById(R.id.to_linked_page)
    private val remainingsText: TextView = view.findViewById(R.id.remainings)
    private val receivedText: TextView = view.findViewById(R.id.received_text)
    private val arrow = view.findViewById<ImageView>(R.id.arrow)
    /**
     * Declared lazy, but init uses it, so it is resolved at construction anyway.
     */
    private val receiveButton: Button by lazy { view.findViewById(R.id.show_detail_button) }
    /**
     * Null until the first bind; a receive click before then passes null to the callback.
     */
    private var fincPresent: FincPresent? = null

    companion object {

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            receiveButtonAction: ((FincPresent?) -> Unit)?,
            toDeeplink: ((FincPresent) -> Unit)?
        ): PresentItemViewHolder {
            val view = inflater.inflate(R.layout.list_item_present, parent, false)
            return PresentItemViewHolder(view, receiveButtonAction, toDeeplink)
        }
    }

    init {
        // Receive clicks pass the present even when null; mask clicks forward only a present that
        // has a deeplink.
        receiveButton.setOnClickListener { receiveButtonAction?.invoke(fincPresent) }
        toLinkedPageMask.setOnClickListener {
           fincPresent?.takeIf { it.hasDeeplink() }?.let { toDeeplink?.invoke(it) }
        }
    }

    fun bind(fincPresent: FincPresent) {
        // Received presents get a non-clickable, relabelled button, and the mask appears only when
        // receivedText is non-null.
        if (fincPresent.received) {
            receiveButton.isClickable = false
            receiveButton.setText(R.string.present_received)
            toLinkedPageMask.visibility = if (fincPresent.receivedText != null) View.VISIBLE else View.GONE
            receivedText.text = fincPresent.receivedText
        } else {
            receiveButton.isClickable = true
            receiveButton.setText(R.string.present_receive)
            // Unreceived presents never show the mask, so the deeplink click only works for
            // received presents that have receivedText.
            toLinkedPageMask.visibility = View.GONE
        }
        // Arrow visibility follows the deeplink alone, whatever the received state.
        arrow.setVisible(fincPresent.hasDeeplink())
        this.fincPresent = fincPresent

        titleTextView.text = fincPresent.title

        endDateTextView.text = itemView.context.getString(
            R.string.present_expires_limitation,
            fincPresent.endAt.format(itemView.context, Format.YYYYMMDDEHHMM)
        )
        // When hasImage is true but the image or its url is null, loadImage still gets a null uri,
        // the same as the else branch.
        if(fincPresent.hasImage()) {
            imageView.loadImage(
                uri = fincPresent.getImage()?.url?.let { Uri.parse(it) },
                placeholderResId = R.drawable.img_coupon_default_96,
                errorResId = R.drawable.img_coupon_default_96,
                scaleType = Scale.FILL
            )
        } else {
            imageView.loadImage(
                uri = null,
                placeholderResId = R.drawable.img_coupon_default_96,
                errorResId = R.drawable.img_coupon_default_96,
                scaleType = Scale.FILL
            )
        }
        // Days from now until endAt. For example, 0 shows the today text, 16 hides the label, 3
        // shows the plural text for 3, and Integer.MIN_VALUE hides the whole row.
        val difference = OldFincDateUtils.diffInDays(OldFincDateUtils.getCalendar().time, fincPresent.endAt)
        // Rows are recycled, so both views are reset to visible before the checks below may hide
        // them again.
        itemView.setVisible(true)
        remainingsText.setVisible(true)

        if (difference == TODAY) {
            remainingsText.text = itemView.context.getString(R.string.present_coupon_until_today)
        } else if (difference > DISPLAY_REMAININGS_MAX) {
            remainingsText.setVisible(false)
        } else if (difference == Integer.MIN_VALUE) {
            itemView.setVisible(false)
        } else {
            // difference is both the plural quantity and the format argument. Negative values
            // other than Integer.MIN_VALUE also reach this branch.
            remainingsText.text = itemView.context.resources.getQuantityString(R.plurals.present_coupon_remaining_days, difference, difference)
        }
    }
}
