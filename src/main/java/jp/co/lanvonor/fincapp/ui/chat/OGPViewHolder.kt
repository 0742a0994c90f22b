/*
 * Renders a link-preview chat bubble: bind sets the content width to the maximum chat item width,
 * fills title, description and URL from the received OGP data, and loads its image into an area
 * ogpHeight tall. It then applies colours for the sender's side. Tapping the card sends the OGP
 * URL to linkClickedListener. If the image fails to load, the image area switches to a grey
 * no-image icon.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import coil.size.Scale

import evmero.OGP

import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.CornerRadius
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class OGPViewHolder(
    parent: ViewGroup?,
    private val linkClickedListener: (String) -> Unit
) : ChatConversationViewHolder(parent) {

    private val contentView =
        LayoutInflater.from(parent?.context).inflate(R.layout.view_message_content_ogp, parent, false)

    private val ogpContainer: CardView get() = contentView.findViewById(R.id.ogp_container)
    private val titleView: TextView get() = contentView.findViewById(R.id.ogp_title)
    private val descriptionView: TextView get() = contentView.findViewById(R.id.ogp_description)
    private val underContainerView: LinearLayout get() = contentView.findViewById(R.id.ogp_under_container)
    private val urlView: TextView get() = contentView.findViewById(R.id.ogp_url)

    private val placeHolderView: ImageView get() = contentView.findViewById(R.id.place_holder)
    /**
     * Image area height comes from the bubble width: a width of 382 px gives 382 / 1.91 = 200 px,
     * truncated by toInt() wherever it is used.
     */
    private val ogpHeight get() = maxChatItemWidth / 1.91f

    companion object {
        fun create(
            parent: ViewGroup?,
            linkClickedListener: (String) -> Unit
        ) = OGPViewHolder(parent, linkClickedListener)
    }

    fun bind(messageViewData: FiChatContentViewData.OGPViewData) {
        bindConversationView(messageViewData, contentView)
        contentView.layoutParams.width = maxChatItemWidth.toInt()
        bindOGP(messageViewData.ogp)
        bindLeftRight(messageViewData.isFromRight)
    }

    /**
     * Both branches set the under-container background and alpha and all three text colours, so
     * these never carry over from an earlier bind. Only the left branch changes iconView, making
     * it INVISIBLE, which hides it but keeps its layout space.
     */
    private fun bindLeftRight(isFromRight: Boolean) {
        if (isFromRight) {
            underContainerView.apply {
                alpha = 0.9f
                setBackgroundColor(ContextCompat.getColor(context, R.color.finc_accent))
            }
            titleView.setTextColor(ContextCompat.getColor(titleView.context, android.R.color.white))
            descriptionView.setTextColor(ContextCompat.getColor(descriptionView.context, android.R.color.white))
            urlView.setTextColor(ContextCompat.getColor(urlView.context, android.R.color.white))
        } else {
            iconView.visibility = View.INVISIBLE
            underContainerView.apply {
                alpha = 1.0f
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            }
            titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.main_text_color))
            descriptionView.setTextColor(ContextCompat.getColor(descriptionView.context, R.color.main_text_color))
            urlView.setTextColor(ContextCompat.getColor(urlView.context, R.color.sub2))
        }
    }

    private fun bindOGP(ogp: OGP.ReceivedOGP) {
        ogpContainer.setVisible(true)
        // The user name is hidden for every link preview, whichever side it is on.
        userNameView.setVisible(false)
        ogp.run {
            titleView.setOgpText(title)
            descriptionView.setOgpText(description)
            urlView.setOgpText(url)
            ogpContainer.setUrlTransition(url)
        }

        // Min and max height are both ogpHeight, which pins the height; maxHeight only takes
        // effect when adjustViewBounds is true.
        placeHolderView.let {
            it.minimumHeight = ogpHeight.toInt()
            it.maxHeight = ogpHeight.toInt()
            it.adjustViewBounds = true
            val resize = Resize(maxChatItemWidth.toInt(), ogpHeight.toInt())
            val cornerRadius = CornerRadius(32f, true, false)
            // The image is requested at bubble width by ogpHeight and filled. On failure the
            // holder swaps in the no-image layout, and success needs no further work.
            it.loadImage(uri = Uri.parse(ogp.imageUrl), scaleType = Scale.FILL, listener = object : CoilImageLoadListener {
                override fun onSuccess() {}
                override fun onError() {
                    setPlaceHolderNoImage()
                }
            }, corner = cornerRadius, size = resize)
        }
    }

    /**
     * Hides the view when the string is null or empty but still assigns it, so an empty value also
     * clears old text left in a recycled holder.
     */
    private fun TextView.setOgpText(str: String?) {
        setVisible(!TextUtils.isEmpty(str))
        text = str
    }

    /**
     * Sets min and max width to the bubble width and turns adjustViewBounds off, so the small icon
     * cannot shrink the image area, which keeps the full width and ogpHeight.
     */
    private fun setPlaceHolderNoImage() {
        placeHolderView.apply {
            maxWidth = maxChatItemWidth.toInt()
            setImageResource(R.drawable.ic_picture_light_grey_68dp)
            minimumWidth = maxChatItemWidth.toInt()
            minimumHeight = ogpHeight.toInt()
            adjustViewBounds = false
        }
    }

    private fun View.setUrlTransition(url: String) {
        setOnClickListener { linkClickedListener(url) }
        setVisible(true)
    }
}
