/*
 * Shows one meal advice content in a bottom-sheet dialog. newInstance puts the content into the
 * arguments. onCreateView reads it back, fills the list adapter with its items and hands it to the
 * view model, and taps in the list are forwarded to the view model. The view model replies through
 * an action stream, which this fragment turns into screen launches or into closing the sheet. A
 * positive AI chat action is started for a result, and an OK result makes the view model fetch the
 * review type, which may open the store review prompt.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.review.ReviewType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentAdviceNotificationContentBinding
import jp.co.lanvonor.fincapp.di.ViewModelFactory
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatActivity
import jp.co.lanvonor.fincapp.ui.dashboard.MallBrowseActivity
import jp.co.lanvonor.fincapp.ui.mypage.PromptReviewDialog
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedBottomSheetDialogFragment
import jp.co.fincapp.R
import timber.log.Timber

class MealAdviceNotificationContentFragment : FincTrackedBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var binding: FragmentAdviceNotificationContentBinding by autoCleared()

    private val viewModel: AdviceNotificationContentViewModel by viewModels { viewModelFactory }

    override fun getTrackingName() = "MealAdviceNotificationContentFragment"

    /**
     * Ignores the passed params and tracks with the view model's accessLogParams, so the view
     * model must be reachable, which needs the injection done in onAttach.
     */
    override fun startTracking(params: String) {
        super.startTracking(viewModel.accessLogParams)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before the lazy
        // viewModel delegate is first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the transparent bottom-sheet theme
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching it to the container; the dialog hosts the
        // returned root.
        binding = FragmentAdviceNotificationContentBinding.inflate(LayoutInflater.from(context))

        with(binding.adviceNotificationContent) {
            // 30 is in dp and is converted to pixels for the current screen density, giving the
            // list top spacing inside the sheet.
            setPadding(0, context.dpToPx(30), 0, 0)
        }

        // The adapter only reports taps and scrolling; each callback forwards to the view model,
        // which decides what happens.
        val adapter = AdviceNotificationContentAdapter(
            onClickCancel = { viewModel.onClickCancel() },
            onClickFeedback = { viewModel.onClickFeedback(it) },
            onClickHorizontalImagesItem = { viewModel.onClickHorizontalImagesItem(it) },
            onReachBottom = { viewModel.onReachBottom() }
        )

        binding.recyclerView.adapter = adapter

        // If the arguments are missing or do not hold a MealAdviceContentViewObject, the list
        // stays empty and the view model receives no content.
        arguments?.let { bundle ->
            val content: MealAdviceContentViewObject? =
                bundle.getSerializable(BUNDLE_KEY_ADVICE_CONTENT) as? MealAdviceContentViewObject

            content?.run {
                adapter.addItems(items)
                viewModel.setContent(this)
            }
        }

        // The dialog already exists when the view is created, so the listener is in place before
        // the sheet first shows.
        dialog?.let { dialog ->
            dialog.setOnShowListener {
                val window = dialog.window

                // 背景の暗さを弱める
                window?.setDimAmount(0.2F)

                // This finds the Material sheet container inside the dialog; if it is not found,
                // the sheet keeps its default behaviour.
                val bottomSheetInternal =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener
                val behavior = BottomSheetBehavior.from(bottomSheetInternal).also {
                    it.state = BottomSheetBehavior.STATE_EXPANDED
                    // Together with STATE_EXPANDED, this opens the sheet at full height, and a
                    // drag down skips the peek height and goes straight to hidden.
                    it.skipCollapsed = true
                    it.isHideable = true
                }
                behavior.setBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            // A sheet dragged fully away closes the dialog directly, without going
                            // through this fragment's dismiss override.
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                dialog.dismiss()
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // requireContext is only called while the view is alive.
        viewModel.adviceNotificationContentAction.observe(viewLifecycleOwner) { action ->
            val context = requireContext()
            when (action) {
                is AdviceNotificationContentAction.OpenFincMallProduct -> {
                    context.startActivity(
                        MallBrowseActivity.createIntent(
                            context, action.requestProduct
                        )
                    )
                }
                is AdviceNotificationContentAction.OpenExternalWeb -> {
                    // The URI is sent to whichever app handles viewing it.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.uri)))
                }
                is AdviceNotificationContentAction.OpenTryDetail -> {
                    context.startActivity(
                        TryDetailActivity.createIntent(
                            context,
                            action.permalinkHash
                        )
                    )
                }
                is AdviceNotificationContentAction.Close -> {
                    dismiss()
                }
                is AdviceNotificationContentAction.OpenAiCHat -> {
                    val intent = ConciergeChatActivity.createIntentWithBlockName(
                        context,
                        action.blockName,
                        true
                    )
                    // Only a positive choice waits for a result, so only that path can reach
                    // onActivityResult and then the review prompt.
                    if (action.isPositive) {
                        startActivityForResult(intent, RESULT_PRODUCT_REPLACE)
                    } else {
                        context.startActivity(intent)
                    }
                }
                is AdviceNotificationContentAction.Unknown -> {
                }
            }
        }
        viewModel.reviewTypeData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // Only ReviewType.Store opens the prompt, and any other type does nothing. The
                    // prompt uses the activity's fragment manager, so it is not tied to this
                    // sheet.
                    if (it.data == ReviewType.Store) {
                        PromptReviewDialog.newInstance()
                            .show(
                                requireActivity().supportFragmentManager,
                                PromptReviewDialog::class.java.simpleName
                            )
                    }
                }
                is Resource.Failure -> {
                    // A failed review-type fetch is only logged, and the user sees nothing.
                    Timber.e(it.error)
                }
                else -> {}
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The view model is told after the dialog closes. The Close action arrives here, but a
        // drag-to-hide does not.
        viewModel.onDismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, and a cancelled chat, are ignored.
        if (requestCode == RESULT_PRODUCT_REPLACE && resultCode == Activity.RESULT_OK) {
            viewModel.fetchReviewType()
        }
    }

    companion object {
        private const val BUNDLE_KEY_ADVICE_CONTENT = "BUNDLE_KEY_ADVICE_CONTENT"

        // AIチャット画面からの結果を受け取るリクエストコード
        private const val RESULT_PRODUCT_REPLACE = 1

        /**
         * The content goes into the arguments rather than a field, so a fragment that the system
         * recreates can read it again in onCreateView.
         */
        fun newInstance(
            mealAdviceContent: MealAdviceContentViewObject
        ): MealAdviceNotificationContentFragment {
            return MealAdviceNotificationContentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_ADVICE_CONTENT, mealAdviceContent)
                }
            }
        }
    }
}
