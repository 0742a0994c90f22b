/*
 * Shows a promotion banner with a text and a close button, styled from XML attributes and filled
 * from PromotionBannerViewData. Construction reads bannerTextColor and bannerTextSize, inflates
 * view_promotion_banner into this frame and applies each attribute to the text only when it is
 * set. Register an EventListener with setEventListener before calling updateBanner, since
 * updateBanner wires clicks and reports the impression only through the listener held at that
 * moment. updateBanner either hides the whole view or fills the text and shows it.
 */
package jp.co.lanvonor.fincapp.ui.promotion.banner

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.co.lanvonor.fincapp.R.styleable
import jp.co.fincapp.R

class PromotionBannerView : FrameLayout {

    constructor(context: Context) : super(context) { init(context, null, 0) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context, attrs, 0) }

    /**
     * Kept across updateBanner calls; while null, banners are shown without click handling or
     * impression callbacks.
     */
    private var eventListener: EventListener? = null

    /**
     * Both style fields get the attribute value or its default in init and are not read after
     * init.
     */
    private var textColor: Int? = null

    private var textSize: Int? = null

    /**
     * bannerTextColor is the text colour (default white) and bannerTextSize is the text size in
     * pixels (default promotion_content_default). Both are read before the layout is inflated.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, styleable.PromotionBannerView)
        val defaultTextColor = ContextCompat.getColor(context, android.R.color.white)
        val defaultTextSize = context.resources.getDimensionPixelSize(R.dimen.promotion_content_default)
        textColor = typedArray.getColor(styleable.PromotionBannerView_bannerTextColor, defaultTextColor)
        textSize = typedArray.getDimensionPixelSize(styleable.PromotionBannerView_bannerTextSize, defaultTextSize)
        LayoutInflater.from(context).inflate(R.layout.view_promotion_banner, this, true)
        val bannerTxt = findViewById<TextView>(R.id.promotion_banner_text)
        // hasValue leaves the layout's own colour and size in place when an attribute is absent,
        // so the default held in the field is then not applied.
        if (typedArray.hasValue(styleable.PromotionBannerView_bannerTextColor)) textColor?.let { bannerTxt.setTextColor(it) }
        if (typedArray.hasValue(styleable.PromotionBannerView_bannerTextSize)) textSize?.let { bannerTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
        // The TypedArray must be recycled once all values are read.
        typedArray.recycle()
    }

    fun updateBanner(promotionBannerViewData: PromotionBannerViewData) {
        // Nothing is shown unless isVisible is true, status is SUCCESS and banner is non-null;
        // GONE also frees the banner's space.
        if (promotionBannerViewData.isShowItem().not()) {
            visibility = View.GONE
            return
        }

        val bannerTxt = findViewById<TextView>(R.id.promotion_banner_text)
        bannerTxt.text = promotionBannerViewData.getBannerText()
        val closeButton = findViewById<ImageButton>(R.id.promotion_banner_close)

        // Inside run the listener is the receiver, so the three calls go to it; onViewVisible
        // fires on every updateBanner call that shows the banner, not once.
        eventListener?.run {
            onViewVisible(promotionBannerViewData)
            bannerTxt.isClickable = true
            bannerTxt.isFocusable = true
            bannerTxt.setOnClickListener {
                onViewClick(promotionBannerViewData)
            }

            // The close handler only notifies the listener; hiding the banner is up to the caller,
            // for example by passing data that is not showable.
            closeButton.setOnClickListener {
                onClickCloseButton(promotionBannerViewData)
            }
        }

        visibility = View.VISIBLE
    }

    fun setEventListener(eventListener: EventListener) {
        this.eventListener = eventListener
    }

    interface EventListener {
        fun onViewVisible(viewData: PromotionBannerViewData)
        fun onViewClick(viewData: PromotionBannerViewData)
        fun onClickCloseButton(viewData: PromotionBannerViewData)
    }

    companion object
}
