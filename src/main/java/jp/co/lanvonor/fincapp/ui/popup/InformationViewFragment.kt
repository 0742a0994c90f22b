/*
 * Shows a popup described by InformationViewData as a dialog the user cannot cancel, either as a
 * full-screen page loaded into a WebView or as an image card with an optional header and footer.
 * The data arrives as a Parcelable under the "popup" key of the arguments and is read in onCreate.
 * onCreateDialog then builds the whole view tree from it, and onStart sizes the window for the
 * chosen layout. Taps on the image, buttons and close controls log an event, may start a matching
 * Activity and dismiss the dialog. onDismiss then tells the OnPopupClickListener, if one was
 * found, that the popup closed.
 */
package jp.co.lanvonor.fincapp.ui.popup

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.api.FincHeaderBuilder
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.ui.CommonWebCommandHandler
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsLpActivity
import jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet.MissionDetailedSheetActivity
import jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailActivity
import jp.co.lanvonor.fincapp.ui.settings.SettingActivity
import jp.co.lanvonor.fincapp.ui.subscriptionStore.SubscriptionStoreActivity
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.ui.webview.BillingOnHomeIcon
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.ui.webview.OnHomeAction
import jp.co.lanvonor.fincapp.ui.webview.PremiumBillingWebViewActivity
import jp.co.lanvonor.fincapp.ui.webview.compose.ComposeWebViewActivity
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

import timber.log.Timber

class InformationViewFragment : DialogFragment() {

    /**
     * Set by newInstance or onAttach and may stay null, in which case dismissals go unreported.
     */
    private var listener: OnPopupClickListener? = null
    /**
     * Null when the arguments or their "popup" entry are missing; onCreateDialog then returns an
     * empty Dialog, and onStart falls to the wrap-content branch.
     */
    private var informationViewData: InformationViewData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A target fragment takes precedence over the host context when both implement the
        // listener. If neither does, a listener set by newInstance is kept, but it lives only in
        // this field, so it is gone after the fragment is recreated from its arguments.
        when {
            targetFragment is OnPopupClickListener -> listener = targetFragment as OnPopupClickListener
            context is OnPopupClickListener -> listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so onCreateDialog and onStart can use it; on recreation it comes back from the
        // restored arguments bundle.
        informationViewData = arguments?.getParcelable<InformationViewData>("popup")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches do not close the popup, so it closes only through its
        // own close controls, image or button actions, or the settings command in the WebView.
        isCancelable = false
        return Dialog(requireContext()).also { dialog ->
            val informationViewData = this@InformationViewFragment.informationViewData ?: return@also
            val uiType = informationViewData.notificationId
            val typeName = informationViewData.uiTypeName
            val view: View = run {
                // Only the exact value "entire_screen" selects the full-screen WebView layout; any
                // other value, null included, falls through to the image card layout below.
                if (typeName == "entire_screen") {
                    return@run View.inflate(dialog.context, R.layout.fragment_information_view_entire_screen, null).apply {
                        // タイトルをセット
                        val title = findViewById<TextView>(R.id.textViewTitle)
                        title.text = informationViewData.name

                        // クローズボタンのセット
                        val closeBtnBtn = findViewById<AppCompatImageButton>(R.id.btnClose)
                        closeBtnBtn.setOnClickListener {
                            // Logs the close tap with the popup id before dismissing, and the
                            // dismissal then reaches onDismiss and the listener.
                            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                                    ClickEventLog(Screen.Popup().string, "popup_close_button").apply {
                                        appendExtra("popup_id", uiType)
                                    }
                            )
                            dialog.dismiss()
                        }

                        //webviewの調整
                        val webView = findViewById<WebView>(R.id.webView)
                        // webViewのjavascriptを有効化
                        webView.settings.javaScriptEnabled = true
                        // Both settings are applied before loadUrl below, so the first page
                        // already runs with JavaScript and DOM storage.
                        webView.settings.domStorageEnabled = true
                        // ページ内リンクでアプリを開くために、WebViewClientのオーバーライド
                        webView.webViewClient = object : FincWebViewClient(requireContext()) {

                            override fun onPageStartedFailed() {
                                Timber.e("fail to load page.")
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView,
                                request: WebResourceRequest?
                            ): Boolean {
                                request?.url?.let { uri ->
                                    when {
                                        // 設定画面へ遷移
                                        uri.scheme == "finc-web-command" && uri.host == "transition_settings_view" -> {
                                            dialog.dismiss()
                                            startActivity(SettingActivity.Factory.createIntent(requireContext()))
                                        }
                                        else -> {
                                        }
                                    }
                                }
                                // Returning true for every request stops the WebView from
                                // following any link by itself, so after the initial load the page
                                // never navigates away.
                                return true
                            }
                        }
                        // The extra headers, built from the popup's access token plus OS and app
                        // values, go with this first request only; later link taps never load,
                        // because of the handler above.
                        webView.loadUrl(
                            informationViewData.url.toString(),
                            FincHeaderBuilder()
                                .setAuthorization(informationViewData.accessToken)
                                .setOS("android")
                                .setOSVersion(Build.VERSION.SDK_INT.toString())
                                .setOSVersionRelease(Build.VERSION.RELEASE)
                                .setAppVersion("10.8.0")
                                .setClientType("finc_app")
                                .build()
                        )

                    }
                }

                // Card layout used for every type name other than "entire_screen".
                return@run View.inflate(
                        dialog.context,
                        R.layout.fragment_information_view,
                        null
                ).also { view ->

                    informationViewData.centerImage?.let { image ->
                        val imageAggregate = when (image) {
                            is InformationViewData.CenterImage.Image -> image.imageAggregate
                            is InformationViewData.CenterImage.ClientPopupImage -> image.imageAggregate
                        }

                        // The target width is the display width minus dpToPx(32), and the height
                        // keeps the original aspect ratio. For example, a width of 1080 px with
                        // dpToPx(32) giving 96 yields 984, and a 600×300 original gives 984 × 0.5
                        // = 492.
                        view.findViewById<ImageView>(R.id.popup_image).apply {
                            loadImage(
                                imageAggregate.originalImage.url.toUri(),
                                size = Resize(
                                    DisplayUtils.getDisplayMetrics(requireActivity()).widthPixels - requireContext().dpToPx(32),
                                    ((DisplayUtils.getDisplayMetrics(requireActivity()).widthPixels - requireContext().dpToPx(32)) * (imageAggregate.originalImage.height.toFloat() / imageAggregate.originalImage.width)).toInt()
                                )
                            )
                            // The image becomes tappable only when it carries an action; without
                            // one it stays a plain picture and no click is logged.
                            image.action?.let { intentAction ->
                                isClickable = true
                                isFocusable = true

                                // 以下は各アプリのタップ時の挙動を記述する
                                setOnClickListener {
                                    // Logs the click first, then starts the target and closes the
                                    // dialog, which in turn reaches onDismiss and the listener.
                                    recordClickLog(image, uiType, typeName)
                                    // Used as an expression with no else branch, this when must
                                    // cover every ImageIntentAction, so each action maps to
                                    // exactly one Intent.
                                    val intent = when (intentAction) {
                                        is InformationViewData.ImageIntentAction.ExternalWebBrowserUrl -> Intent(
                                            Intent.ACTION_VIEW,
                                            intentAction.uri.toUri()
                                        ).apply {
                                            putExtra("EXTRA_ALLOW_NOT_FINC_DOMAIN", true)
                                        }
                                        is InformationViewData.ImageIntentAction.InternalWebUrl -> {
                                            InternalWebViewActivity.createIntent(
                                                requireContext(),
                                                webComponent = WebComponent(
                                                    intentAction.uri,
                                                    requiresAuth = intentAction.withAuth
                                                )
                                            )
                                        }
                                        // トライアルの詳細
                                        is InformationViewData.ImageIntentAction.TryDetail -> TryDetailActivity.createIntent(requireContext(), intentAction.permalinkHash)
                                        // ミッションスタート
                                        is InformationViewData.ImageIntentAction.MissionStart -> MissionDetailedSheetActivity.createIntent(intentAction.signature)
                                        // ミッションプログラム詳細
                                        is InformationViewData.ImageIntentAction.TransitionMissionProgramDetail -> MissionProgramDetailActivity.createIntent(requireContext(), intentAction.uniqueKey)
                                        // プラスリブートLP
                                        is InformationViewData.ImageIntentAction.OpenFincRebootPlusLp -> {
                                            // Also sets the title from plus_reboot_title and shows
                                            // a home icon whose action finishes that Activity.
                                            PremiumBillingWebViewActivity.createIntent(
                                                    context = requireContext(),
                                                    webComponent = WebComponent(
                                                            intentAction.uri,
                                                            // リブートプラスLPは常にAuth付与
                                                            requiresAuth = true,
                                                            titleRes = R.string.plus_reboot_title
                                                    ),
                                                    onHomeIcon = BillingOnHomeIcon.ShowHomeIcon(onHomeAction = OnHomeAction.Finish),
                                            )
                                        }
                                        // 入会LP
                                        is InformationViewData.ImageIntentAction.TransitionFitstatsLP -> FitStatsLpActivity.createIntent(requireContext())
                                    }
                                    // Dismissing only after startActivity keeps the fragment
                                    // attached while it launches the new screen.
                                    startActivity(intent)
                                    dialog.dismiss()
                                }
                            }
                        }
                    }

                    // Either part may be null, which leaves that region of the layout as inflated.
                    informationViewData.header?.let { setHeader(view, it, uiType) }
                    informationViewData.footer?.let { setFooter(view, it, uiType) }
                }
            }

            // requestFeature has to run before setContentView, or the platform throws, so the
            // window is set up first. ColorDrawable(0) is a fully transparent fill, so only the
            // inflated view's own shape shows, and FLAG_FULLSCREEN hides the status bar while the
            // popup is up.
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(0))
                requestFeature(Window.FEATURE_NO_TITLE)
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            dialog.setContentView(view)
            // The view event is sent when the dialog actually appears, not when it is built, and
            // again each time it is shown.
            dialog.setOnShowListener {
                recordViewLog(this@InformationViewFragment.informationViewData?.centerImage, uiType, typeName)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Full screen for "entire_screen"; otherwise full width with the height wrapping the
            // card. Missing data takes the else branch.
            val layoutParams = when (informationViewData?.uiTypeName) {
                "entire_screen" -> WindowManager.LayoutParams.MATCH_PARENT to WindowManager.LayoutParams.MATCH_PARENT
                else -> WindowManager.LayoutParams.MATCH_PARENT to WindowManager.LayoutParams.WRAP_CONTENT
            }
            setLayout(layoutParams.first, layoutParams.second)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reached on every dismissal path: close buttons, image and button actions, the WebView
        // command and cancel.
        listener?.onPopupDismissed()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Logs a popup_outside_dialog event only when a notification id is present; a cancel still
        // leads to onDismiss afterwards.
        informationViewData?.also { informationViewData ->
            informationViewData.notificationId?.let {
                KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                        ClickEventLog(Screen.Popup().string, "popup_outside_dialog").apply {
                            appendExtra("popup_id", it)
                        }
                )
            }
        }
    }

    /**
     * The layout holds two headers, one drawn over the image and one outside it. Only the one
     * chosen by isOverImage is shown and given a close handler that logs and dismisses. The hidden
     * copy's close button gets an empty listener, so a tap on it does nothing.
     */
    private fun setHeader(view: View, header: InformationViewData.Header, uiType: String) {
        val headerOutAndSide = view.findViewById<FrameLayout>(R.id.header_outside_image)
        val headerInAndSide = view.findViewById<FrameLayout>(R.id.header_inside_image)
        val titleOutAndSide = view.findViewById<TextView>(R.id.title_outside_image)
        val titleInAndSide = view.findViewById<TextView>(R.id.title_inside_image)
        val closeBtnOutAndSide = view.findViewById<ImageView>(R.id.popup_close_button_outside_image)
        val closeBtnInAndSide = view.findViewById<ImageView>(R.id.popup_close_button_inside_image)

        if (header.isOverImage) {
            headerOutAndSide.setVisible(false)
            headerInAndSide.setVisible(true)
            closeBtnOutAndSide.setOnClickListener { }
            closeBtnInAndSide.setOnClickListener {
                KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                        ClickEventLog(Screen.Popup().string, "popup_close_button").apply {
                            appendExtra("popup_id", uiType)
                        }
                )
                dismiss()
            }
        } else {
            headerOutAndSide.setVisible(true)
            headerInAndSide.setVisible(false)
            closeBtnInAndSide.setOnClickListener { }
            closeBtnOutAndSide.setOnClickListener {
                KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                        ClickEventLog(Screen.Popup().string, "popup_close_button").apply {
                            appendExtra("popup_id", uiType)
                        }
                )
                dismiss()
            }
        }

        // Both title copies are filled whichever header is visible, so the shown one always has
        // the values.
        when (header) {
            is InformationViewData.Header.Text -> {
                titleInAndSide.text = header.text
                titleInAndSide.setTextColor(header.textColor)
                titleOutAndSide.text = header.text
                titleOutAndSide.setTextColor(header.textColor)
            }
            is InformationViewData.Header.TextIcon -> {
                titleInAndSide.text = header.text
                titleInAndSide.setTextColor(header.textColor)
                header.backGroundDrawableResId?.let {
                    titleInAndSide.background = ContextCompat.getDrawable(
                            titleInAndSide.context,
                            it
                    )
                }
                // textPixelSize is applied as raw pixels, not sp, so the size does not follow the
                // user's font scale.
                titleInAndSide.setTextSize(TypedValue.COMPLEX_UNIT_PX, header.textPixelSize)

                titleOutAndSide.text = header.text
                titleOutAndSide.setTextColor(header.textColor)
                header.backGroundDrawableResId?.let {
                    titleOutAndSide.background = ContextCompat.getDrawable(
                            titleOutAndSide.context,
                            it
                    )
                }
                titleOutAndSide.setTextSize(TypedValue.COMPLEX_UNIT_PX, header.textPixelSize)

                // 右Iconがない場合は閉じるボタンを表示しない
                if (header.rightItem == null) {
                    // INVISIBLE rather than GONE keeps the button's space, so the header keeps its
                    // layout.
                    closeBtnOutAndSide.visibility = View.INVISIBLE
                    closeBtnInAndSide.visibility = View.INVISIBLE
                }

                // 左Titleがない場合はタイトルを表示しない
                if (header.leftItem == null) {
                    // Both copies are hidden, as with the close buttons above, so the visible
                    // header never shows a title without a left item.
                    titleOutAndSide.visibility = View.INVISIBLE
                    titleInAndSide.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * The local names are crossed against the ids: footerInAndSide holds footer_outside_image and
     * footerOutAndSide holds footer_inside_image. So isOverImage true shows footer_inside_image
     * and wires the button_inside_image pair, and false shows footer_outside_image with the
     * button_outside_image pair.
     */
    private fun setFooter(view: View, footer: InformationViewData.Footer, uiType: String) {
        val footerInAndSide = view.findViewById<LinearLayout>(R.id.footer_outside_image)
        val footerOutAndSide = view.findViewById<LinearLayout>(R.id.footer_inside_image)

        if (footer.isOverImage) {
            footerOutAndSide.setVisible(true)
            footerInAndSide.setVisible(false)

            val positiveBtn = view.findViewById<AppCompatTextView>(R.id.button_inside_image_positive)
            val negativeBtn = view.findViewById<AppCompatTextView>(R.id.button_inside_image_negative)
            setButtons(positiveBtn, negativeBtn, footer.buttons, true, uiType)
        } else {
            footerOutAndSide.setVisible(false)
            footerInAndSide.setVisible(true)

            val positiveBtn = view.findViewById<AppCompatTextView>(R.id.button_outside_image_positive)
            val negativeBtn = view.findViewById<AppCompatTextView>(R.id.button_outside_image_negative)
            setButtons(positiveBtn, negativeBtn, footer.buttons, false, uiType)
        }
    }

    private fun setButtons(
        positive: AppCompatTextView,
        negative: AppCompatTextView,
        buttons: List<InformationViewData.Button>,
        isOverImage: Boolean,
        uiType: String
    ) {
        // Only the first two entries are used: index 0 fills the positive view and index 1 the
        // negative one. Later entries are ignored, and an empty list leaves both views as
        // inflated.
        buttons.forEachIndexed { i, button ->
            val targetButton = when (i) {
                0 -> positive
                1 -> negative
                else -> null
            }

            // A view is made visible only when a button is assigned to it, so with a single entry
            // the negative view keeps the visibility it was inflated with.
            targetButton?.apply {
                setVisible(true)
                text = button.title

                setOnClickListener {
                    // ログを投げる処理
                    KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                            ClickEventLog(Screen.Popup().string, "popup_button").apply {
                                appendExtra("popup_id", uiType)
                                appendExtra("button_title", button.title)
                                appendExtra("is_over_image", isOverImage.toString())
                            }
                    )
                    // A button without an action only logs the click and leaves the popup open;
                    // any action, Close included, dismisses it.
                    button.action?.let { intentAction ->
                        val intent = when (intentAction) {
                            is InformationViewData.ButtonIntentAction.Close -> null
                            // サブスクストア
                            is InformationViewData.ButtonIntentAction.SubscriptionStore -> {
                                SubscriptionStoreActivity.createIntent(context, intentAction.request)
                            }
                            // AndroidのURLスキームが存在するとき
                            is InformationViewData.ButtonIntentAction.OpenUrlScheme -> {
                                // The native navigation Intent for the scheme is preferred; only
                                // when the helper returns null is the scheme opened as a plain
                                // ACTION_VIEW URI carrying extra_from_notification.
                                FincUrlSchemeUtils.getNativeNavigationIntent(context, intentAction.urlScheme)
                                        // AndroidのURLスキームが存在しないとき
                                        ?: Intent(Intent.ACTION_VIEW, intentAction.urlScheme.toUri())
                                                .putExtra("extra_from_notification", true)
                            }
                            // ミッションプログラム詳細
                            is InformationViewData.ButtonIntentAction.TransitionMissionProgramDetail -> {
                                MissionProgramDetailActivity.createIntent(context, intentAction.uniqueKey)
                            }
                            // 認証付きWebViewを開く
                            is InformationViewData.ButtonIntentAction.ShowFincWebViewWithAuth -> ComposeWebViewActivity.createIntent(context, intentAction.url, commandHandler = CommonWebCommandHandler())
                        }
                        // A null Intent, as from Close, starts nothing; the popup is dismissed
                        // either way.
                        intent?.let { startActivity(it) }
                        dismiss()
                    }
                }
            }
        }
    }

    private fun recordViewLog(image: InformationViewData.CenterImage?, uiType: String, typeName: String) {
        // Nothing is logged without a center image. Image popups log under the Popup screen with
        // popup_id and popup_type. Client popups log under their own screen with popup_type and
        // their own params, but no popup_id.
        image?.let {
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                    when (image) {
                        is InformationViewData.CenterImage.Image -> ViewEventLog(Screen.Popup().string, "popup").apply {
                            appendExtra("popup_id", uiType)
                            appendExtra("popup_type", typeName)
                        }
                        is InformationViewData.CenterImage.ClientPopupImage -> ViewEventLog(image.informationViewActionLog.screen, "popup").apply {
                            appendExtra("popup_type", typeName)
                            // toMutableMap gives appendExtras a new map, so the popup's stored
                            // params are not touched by the log.
                            appendExtras(image.informationViewActionLog.params.toMutableMap())
                        }
                    }
            )
        }
    }

    /**
     * Mirrors recordViewLog for taps: Image popups log a popup_cover_image click under the Popup
     * screen with the id and type, and client popups log a "popup" click under their own screen
     * with their params.
     */
    private fun recordClickLog(image: InformationViewData.CenterImage, uiType: String, typeName: String) {
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                when (image) {
                    is InformationViewData.CenterImage.Image -> ClickEventLog(Screen.Popup().string, "popup_cover_image").apply {
                        appendExtra("popup_id", uiType)
                        appendExtra("popup_type", typeName)
                    }
                    is InformationViewData.CenterImage.ClientPopupImage -> ClickEventLog(image.informationViewActionLog.screen, "popup").apply {
                        appendExtra("popup_type", typeName)
                        appendExtras(image.informationViewActionLog.params.toMutableMap())
                    }
                }
        )
    }

    companion object {
        /**
         * The data must go through the arguments Bundle so the dialog can rebuild itself after
         * recreation; the listener and target are optional.
         */
        fun newInstance(
            popupViewData: InformationViewData,
            targetFragment: Fragment? = null,
            listener: OnPopupClickListener? = null
        ): InformationViewFragment = InformationViewFragment().apply {
            // Fragment再生成時にBundle経由で再びデータその他を取得できるようするために引数のBundleは必須
            arguments = Bundle().apply { putParcelable("popup", popupViewData) }
            // Stored with request code 0 and read back in onAttach, which may replace the listener
            // set on the next line.
            targetFragment?.let { setTargetFragment(it, 0) }
            // Assigned straight to the field, so it is not saved anywhere and can be overridden in
            // onAttach.
            listener?.let { this.listener = it }
        }
    }

    /**
     * Implemented by a target fragment, the host context, or an object passed to newInstance, to
     * learn when the popup has closed.
     */
    interface OnPopupClickListener {
        fun onPopupDismissed()
    }
}
