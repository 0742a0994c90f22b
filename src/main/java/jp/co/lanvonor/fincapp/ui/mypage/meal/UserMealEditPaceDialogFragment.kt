/*
 * Shows a bottom sheet where the user picks a diet course by swiping pager pages, then saves it
 * through a view model shared at activity scope. onCreateView wires everything and ends by
 * requesting the course choices. When the choices arrive they fill the pager and enable the
 * buttons. Each page change records the course as the one being edited. The save-state observer
 * shows progress, and on success it requests recommended nutrients and closes the sheet.
 * onDestroyView clears that save state.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.viewpager.widget.ViewPager
import com.lanvonor.domain.common.legacy.Resource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.viewpagerindicator.CirclePageIndicator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class UserMealEditPaceDialogFragment : BottomSheetDialogFragment() {

  companion object {
    fun newInstance(): UserMealEditPaceDialogFragment {
      return UserMealEditPaceDialogFragment()
    }
  }

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Scoped to the host activity, so other fragments of that activity using this factory get the
   * same instance and its state. The first access throws if the fragment is detached.
   */
  private val viewModel by lazy {
    ViewModelProvider(
        activity ?: throw NullPointerException("activity must not be null."),
        viewModelFactory,
    ).get<UserMealViewModel>()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Must run before viewModel is first read, since the lazy block uses the lateinit factory.
    AndroidSupportInjection.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = inflater.inflate(R.layout.fragment_user_meal_edit_pace, container, false)
    val viewPager = view.findViewById<ViewPager>(R.id.view_pager)
    val adapter = UserMealDietCourseChoiceAdapter(LayoutInflater.from(context))
    viewPager.adapter = adapter
    val pageIndicator = view.findViewById<CirclePageIndicator>(R.id.page_indicator)
    pageIndicator.setViewPager(viewPager)
    val progress = view.findViewById<ProgressBar>(com.lanvonor.data.R.id.progress)
    val setButton = view.findViewById<TextView>(R.id.set_button)
    val cancelButton = view.findViewById<Button>(R.id.cancel_button)

    // Swiping only records the course in the view model; nothing is saved until the set button is
    // pressed.
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        viewModel.editDietCourse(adapter.items[position].dietCourse)
      }
    })

    viewModel.dietCourseChoices.observe(this, Observer { result ->
      if (result is Resource.Success) {
        adapter.items = result.data

        // ViewPager fires no onPageSelected for the page already shown, so the course on that page
        // is chosen explicitly; an empty list throws here.
        viewModel.editDietCourse(
          adapter.items[viewPager.currentItem.coerceAtMost(adapter.items.size - 1)].dietCourse
        )

        // Listeners are attached only after a successful load, so taps before the choices arrive
        // do nothing.
        setButton.setOnClickListener {
          viewModel.saveDietCourse()
        }
        cancelButton.setOnClickListener {
          // Cancel goes back a step: this sheet closes and a new profile dialog opens in its
          // place.
          this.dismiss()
          val profileDialog = UserMealEditProfileDialogFragment.newInstance()
          profileDialog.show(
            requireFragmentManager(),
            profileDialog.tag,
          )
        }
      }
    })

    viewModel.paceSaveState.observe(this, Observer { result ->
      when (result) {
        is Resource.InProgress -> {
          progress.setVisible(true)
        }
        is Resource.Success -> {
          progress.setVisible(false)

          viewModel.fetchRecommendedNutrient()
          dismiss()
        }
        is Resource.Failure -> {
          // If there is no parent fragment or it has no view, the failure shows no message and
          // only the progress bar is hidden.
          parentFragment?.view?.let {
            Snackbar.make(it, result.message, Snackbar.LENGTH_SHORT).show()
          }
          progress.setVisible(false)
        }
      }
    })

    viewModel.fetchDietCourseChoices()

    return view
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Expands the sheet as soon as it is shown, so it opens fully rather than at its collapsed
    // height.
    dialog.setOnShowListener {
      (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        ?.let { layout ->
          val behavior = BottomSheetBehavior.from(layout)
          behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    return dialog
  }

  override fun onDestroyView() {
    // The view model outlives this sheet, and LiveData replays its last value to new observers.
    // Without this reset, the next sheet opened would see the old Success and dismiss itself at
    // once.
    viewModel.resetDietCourseSaveState()
    super.onDestroyView()
  }
}
