/*
 * Shows a dialog with a horizontally paged tutorial slide show, a dot indicator and a primary
 * button whose label and action come from the view model. onCreateDialog inflates the binding,
 * sets up the list and buttons, and observes the view model. Slide data goes to the adapter,
 * scroll positions go back to the view model, and clicks come back as Close or NextPage events.
 * Window sizing runs last, just before the dialog is returned.
 */
package jp.co.lanvonor.fincapp.ui.program.tutorial

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentMissionPrpgramPopupWithSlideDialogBinding
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDialogFragment
import jp.co.fincapp.R

class TutorialSlideShowDialogFragment : FincTrackedDialogFragment() {

    companion object {
        fun newInstance(): TutorialSlideShowDialogFragment {
            return TutorialSlideShowDialogFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getTrackingName(): String = "mission_program_tutorial_slide_show"

    /**
     * Held through autoCleared, so it is only valid while the fragment is alive; it is assigned
     * first in onCreateDialog.
     */
    private var binding by autoCleared<FragmentMissionPrpgramPopupWithSlideDialogBinding>()

    private val viewModel by viewModels<TutorialSlideShowDialogViewModel> { viewModelFactory }
    /**
     * Set when the fragment is constructed and passed to the view model only when the close button
     * is tapped.
     */
    private var displayedAt: Date = Date()
    private val compositeSubscription = CompositeDisposable()
    private val adapter by lazy {
        TutorialSlideShowListAdapter()
    }

    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach so that viewModelFactory is set before the
        // viewModels delegate first reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Inflated before initRecyclerView and initButtons because both read the binding.
        binding = FragmentMissionPrpgramPopupWithSlideDialogBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        val dialog = super.onCreateDialog(savedInstanceState)

        initRecyclerView()
        initButtons()

        // Observers use the fragment as lifecycle owner, since this dialog builds its view here
        // and has no onCreateView.
        viewModel.missionProgramTutorialSlideShow.observe(this) { slideShow ->
            adapter.submitList(slideShow)
            // Gives the indicator one dot per slide in the emitted slide show.
            binding.dotIndicator.update(slideShow.itemList.size)
        }

        viewModel.primaryButtonClickedEvent.observe(this) { primaryButton ->
            when (primaryButton) {
                TutorialSlideShowDialogViewModel.PrimaryButton.Event.Close -> dismiss()
                TutorialSlideShowDialogViewModel.PrimaryButton.Event.NextPage ->
                    (viewModel.pagePositionIndex.value ?: 0).let { positionIndex ->
                        if (positionIndex >= adapter.itemCount) {
                            // Reached when the reported index is at or past the adapter's item
                            // count; otherwise the list scrolls to the next index, for example 0
                            // to 1.
                            parentFragmentManager.popBackStack()
                        } else {
                            binding.tutorialRecyclerView.smoothScrollToPosition(positionIndex + 1)
                        }
                    }
                TutorialSlideShowDialogViewModel.PrimaryButton.Event.Undefined -> Unit
            }
        }

        viewModel.primaryButtonText.observe(this) { textResId -> binding.popupPrimaryButton.text = getString(textResId) }

        // Window features must be requested before setContentView, so this call comes first.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(dialog.context.getColor(R.color.popup_transparent_background))
        )
        dialog.setContentView(binding.root)

        // The window covers the whole screen; the content takes 80% of it, centered.
        val metrics: DisplayMetrics = resources.displayMetrics
        dialog.window?.run {
            attributes = attributes?.apply {
                width = metrics.widthPixels
                height = metrics.heightPixels
            }
        }

        val width = (metrics.widthPixels * 0.8).toInt()
        val height = (metrics.heightPixels * 0.8).toInt()
        binding.root.run {
            // The size and centering are applied only when the root's params, set by
            // setContentView, are FrameLayout params; with 1080×1920 pixels the content is
            // 864×1536.
            layoutParams = (binding.root.layoutParams as? FrameLayout.LayoutParams)?.apply {
                this.width = width
                this.height = height
                gravity = Gravity.CENTER
            }
        }

        return dialog
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.tutorialRecyclerView.adapter = adapter
        binding.tutorialRecyclerView.layoutManager = layoutManager

        // Snapping makes each fling settle on a single slide, so the fully visible slide is the
        // current page.
        PagerSnapHelper().attachToRecyclerView(binding.tutorialRecyclerView)
        binding.dotIndicator.setRecyclerView(binding.tutorialRecyclerView)
        binding.tutorialRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Returns RecyclerView.NO_POSITION (-1) mid-swipe when no slide is fully visible,
                // and that value is passed on unchanged.
                val index = layoutManager.findLastCompletelyVisibleItemPosition()
                viewModel.pageScrollChanged(index)
            }
        })
    }

    private fun initButtons() {
        binding.popupPrimaryButton.setOnClickListener {
            // The view model decides the result and emits it through primaryButtonClickedEvent,
            // which is handled in onCreateDialog.
            viewModel.primaryButtonClicked()
        }

        binding.popupCloseButton.setOnClickListener {
            // The view log uses the time the fragment was created, taken before the dialog closes.
            viewModel.saveViewLog(displayedAt)
            dismiss()
        }
    }

    override fun onDestroy() {
        // Disposed in onDestroy rather than with the view, so it lives as long as the fragment.
        compositeSubscription.dispose()
        super.onDestroy()
    }
}
