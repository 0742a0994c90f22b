/*
 * Shows a full-screen promotion dialog for the ServiceType passed in the arguments, filled from
 * the activity-scoped view model, and logs button presses. onViewCreated registers the observer
 * and the close and outside-tap listeners before asking for data, so the observer is in place
 * before any response arrives, and the pop-in animation starts at the same time. When data
 * arrives, the texts, link listeners, purchase listener and slider are bound, and displayAt is
 * reset so click logs measure time from when the content appeared. The close, outside-tap, link
 * and purchase paths all finish the host activity.
 */
package jp.co.lanvonor.fincapp.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import java.util.Date
import java.util.TimeZone

import jp.co.lanvonor.analytics.tracking.models.internal.DialogClickLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.subscription.ServiceType
import jp.co.lanvonor.fincapp.ui.billing.BillingActivity
import jp.co.lanvonor.fincapp.ui.common.AutoSlideViewPager
import jp.co.lanvonor.fincapp.ui.common.ViewPagerDialogAdapter
import jp.co.lanvonor.fincapp.ui.dashboard.BounceInterpolator
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.fincapp.R

class ViewPagerDialogFragment : FincTrackedFragment() {
    /**
     * Each view property runs findView on every access instead of caching the view, so it gives
     * null whenever the lookup finds nothing.
     */
    private val closeButton: ImageView?
        get() = findView(R.id.close_button)
    private val viewPager: AutoSlideViewPager?
        get() = findView(R.id.view_pager)
    private val titleView: TextView?
        get() = findView(R.id.title)
    private val subTitleView: TextView?
        get() = findView(R.id.sub_title)
    private val infoTitleView: TextView?
        get() = findView(R.id.info_title)
    private val termsOfServiceView: TextView?
        get() = findView(R.id.terms_of_service)
    private val purchaseButton: LinearLayout?
        get() = findView(R.id.purchase_button)
    private val cardContainer: CardView?
        get() = findView(R.id.card_container)
    private val dialogContainer: LinearLayout?
        get() = findView(R.id.dialog_container)
    private var viewModel: SubscriptionPromotionDialogViewModel? = null
    private var serviceType: ServiceType? = null
    /**
     * Display time sent with every click log; set at construction and replaced when dialog data is
     * bound.
     */
    private var displayAt: Date = Date()

    override fun getTrackingName(): String {
        // Appends the ServiceType's string form to the constant name; requireArguments throws if
        // the fragment has no arguments, so create it through newInstance.
        return TRACKING_NAME + requireArguments().getSerializable(EXTRA_SERVICE_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_subscription, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity ?: return
        // The view model is scoped to the activity and observed with the activity as lifecycle
        // owner, so both follow the activity rather than this fragment's view.
        viewModel = ViewModelProvider(activity)[SubscriptionPromotionDialogViewModel::class.java]
        viewModel?.dialogData?.observe(activity, Observer { dialog ->
            if (dialog == null) {
                return@Observer
            }

            setOnInternalWebLinkClickListener(
                infoTitleView,
                dialog.infoUrl,
                dialog.infoButtonTitle,
                ACTION_TYPE_MORE_INFO_BUTTON,
            )
            // The terms link passes a null title, so terms clicks navigate and close but write no
            // click log.
            setOnInternalWebLinkClickListener(
                termsOfServiceView,
                dialog.termsUrl,
                null,
                ACTION_TYPE_TERM_BUTTON,
            )

            if (infoTitleView != null) {
                infoTitleView!!.text = dialog.infoButtonTitle
            }

            if (titleView != null) {
                titleView!!.text = dialog.actionButtonTitle
            }

            if (subTitleView != null) {
                subTitleView!!.text = dialog.actionButtonSubtitle
            }

            setOnPurchaseButtonClickListener(
                dialog.productIdentifier,
                dialog.actionButtonTitle,
            )

            // Slider height follows the first image: a pager 1080 px wide with aspectRatio 0.75
            // gives 810 px; if the pager has not been laid out yet its width is 0, so the height
            // becomes 0.
            if (dialog.sliderImages.isNotEmpty()) {
                val firstImage = dialog.sliderImages.first()
                val height = viewPager?.width?.times(firstImage.aspectRatio) ?: 0.0
                viewPager?.layoutParams?.height = height.toInt()
            }

            val adapter = ViewPagerDialogAdapter(dialog.sliderImages)
            viewPager?.adapter = adapter

            // Restarts the display clock once the content is actually shown.
            displayAt = Date()
        })

        // A tap that lands on the card container outside the inner dialog logs an outside tap and
        // closes the activity.
        cardContainer?.setOnClickListener {
            saveLogData(
                null,
                ACTION_TYPE_OUTSIDE_OF_DIALOG,
            )
            activity.finish()
        }
        // Consume touches inside the dialog so they don't reach the outer card container
        dialogContainer?.setOnTouchListener { _, _ ->
            true
        }

        closeButton?.setOnClickListener {
            saveLogData(
                null,
                ACTION_TYPE_CLOSE_BUTTON,
            )
            activity.finish()
        }

        // A safe cast means a missing or wrong argument skips the request and leaves the dialog
        // unfilled.
        serviceType = arguments?.getSerializable(EXTRA_SERVICE_TYPE) as? ServiceType
        serviceType?.let {
            viewModel?.getDialogData(it)
        }
        // The animation starts at once, before the data is bound.
        cardContainer?.startAnimation(createPopupOpenAnimation())
    }

    override fun onDestroyView() {
        // Stops any running pop-in animation before the view is torn down.
        cardContainer?.clearAnimation()
        super.onDestroyView()
    }

    private fun setOnInternalWebLinkClickListener(
        view: View?,
        url: String,
        buttonTitle: String?,
        actionType: String,
    ) {
        // If no native navigation intent can be built for the URL, the click does nothing: no
        // navigation, no log, and the dialog stays open.
        view?.setOnClickListener { v ->
            val intent = FincUrlSchemeUtils.getNativeNavigationIntent(
                v.context, url, DeepLinkFrom.UNDEFINED,
            ) ?: return@setOnClickListener

            // The activity starts and finishes before the log is written; saveLogData still runs
            // while the fragment keeps its context and activity.
            startActivity(intent)
            activity?.finish()
            if (buttonTitle != null) {
                saveLogData(
                    buttonTitle,
                    actionType,
                )
            }
        }
    }

    private fun setOnPurchaseButtonClickListener(
        productIdentifier: String,
        purchaseButtonTitle: String,
    ) {
        // Logs with the product id first, then opens billing for that product and closes the
        // dialog.
        purchaseButton?.setOnClickListener { v ->
            saveLogData(
                purchaseButtonTitle,
                ACTION_TYPE_CHARGE_BUTTON,
                productIdentifier,
            )
            val intent = BillingActivity.createIntent(v.context, productIdentifier)
            startActivity(intent)
            activity?.finish()
        }
    }

    /**
     * Returns without logging when the fragment is detached; otherwise it records the user ids,
     * the display and click times, the button, the action (empty if null), the product and the
     * default time zone.
     */
    private fun saveLogData(
        buttonTitle: String?,
        actionType: String?,
        productIdentifier: String? = null,
    ) {
        this.context ?: return
        this.activity ?: return

        val eventModel = DialogClickLog(
            Integer.toString(FincAccountUtils.getUserId()),
            null,
            displayAt,
            Date(),
            buttonTitle,
            actionType.orEmpty(),
            productIdentifier,
            TimeZone.getDefault(),
            FincAccountUtils.getFincUserId(),
        )
        KinesisFirehoseTracker.getInstance().saveClickLog(eventModel)
    }

    private fun createPopupOpenAnimation(): Animation {
        val animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_in_fade_in)
        val interpolator = BounceInterpolator(0.1, 20.0)
        animation.interpolator = interpolator
        return animation
    }

    companion object {
        private const val EXTRA_SERVICE_TYPE = "service_type"
        private const val ACTION_TYPE_CLOSE_BUTTON = "close_button"
        private const val ACTION_TYPE_OUTSIDE_OF_DIALOG = "outside_of_dialog"
        private const val ACTION_TYPE_MORE_INFO_BUTTON = "more_info_button"
        private const val ACTION_TYPE_TERM_BUTTON = "term_button"
        private const val ACTION_TYPE_CHARGE_BUTTON = "charge_button"
        private const val TRACKING_NAME = "subscription_promotion_dialog"

        /**
         * The only place the service-type argument is set, which getTrackingName and the data
         * request both need.
         */
        fun newInstance(serviceType: ServiceType): ViewPagerDialogFragment {
            val fragment = ViewPagerDialogFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_SERVICE_TYPE, serviceType)
            fragment.arguments = args
            return fragment
        }
    }
}
