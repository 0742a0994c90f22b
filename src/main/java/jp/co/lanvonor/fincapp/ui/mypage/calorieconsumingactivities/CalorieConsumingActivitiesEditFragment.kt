/*
 * Edit screen for one recorded calorie-consuming activity, identified by the id passed through
 * newInstance. Once the view exists, it wires the activity card and buttons to the view model,
 * observes its LiveData streams, and then calls fetchAll to load the record. Each stream switches
 * between the progress bar, the error panel and the main content. A successful update or delete
 * sets RESULT_OK on the host activity and finishes it.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ExclusionCode
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentCalorieConsumingActivitiesEditBinding
import jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesRecordView.ActivityRecordViewData
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R

class CalorieConsumingActivitiesEditFragment : FincTrackedDaggerFragment() {
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Assigned in onCreateView, so it may only be read while the view exists.
   */
  private var binding by autoCleared<FragmentCalorieConsumingActivitiesEditBinding>()
  private val viewModel: CalorieConsumingActivitiesEditViewModel by viewModels { viewModelFactory }

  /**
   * requireArguments throws if the fragment was not created through newInstance, because no
   * arguments bundle would exist.
   */
  private val userActivityId: Long by lazy { requireArguments().getLong(ARG_USER_ACTIVITY_ID) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragmentCalorieConsumingActivitiesEditBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (activity as? AppCompatActivity)?.apply {
      supportActionBar?.title = getString(R.string.calorie_consuming_activities_submit_edit_title)
    }

    // Card callbacks only forward user input to the view model; the card is refreshed later
    // through the observers below.
    binding.activityCard.apply {
      onFavoriteButtonClickListener = viewModel::toggleFavorite
      // The picker opens at the card's current time. Its result goes to the view model, and the
      // card changes only when the activityTime observer fires.
      onActivityTimeSelectClickListener = {
        ActivityTimePickerDialogFragment.newInstance(activityTime)
          .apply {
            onValueUpdated = viewModel::updateActivityTime
          }
          .show(parentFragmentManager, null)
      }
      // Only COLLECTED_FROM_THIS_DEVICE has an explanatory popup; any other code maps to null and
      // the tap does nothing.
      onExcludeCheckHintClickListener = {
        when (it) {
          ExclusionCode.COLLECTED_FROM_THIS_DEVICE -> CalorieConsumingActivitiesIncludeStepsPopupWindow
          else -> null
        }?.create(requireActivity(), view as ViewGroup)
          ?.showAtLocation(view, Gravity.CENTER, 0, 0)
      }
    }
    // Deletion runs only after the confirmation dialog's positive button, and cancel simply
    // dismisses it.
    binding.destroyButton.setOnClickListener {
      AlertDialog.Builder(requireActivity())
        .setMessage(R.string.calorie_consuming_activities_dialog_destroy_confirm)
        .setPositiveButton(R.string.calorie_consuming_activities_dialog_ok) { _, _ ->
          viewModel.destroy()
        }
        .setNegativeButton(R.string.calorie_consuming_activities_dialog_cancel, null)
        .create()
        .show()
    }
    // Sends the exclusion codes currently checked on the card, read at the moment of the tap.
    binding.submitButton.setOnClickListener {
      viewModel.update(binding.activityCard.getCheckedExclusionCodes())
    }
    // The reload button lives in the error panel, so a retry is only reachable after a failed
    // fetch.
    binding.error.reloadButton.setOnClickListener {
      viewModel.fetchAll(userActivityId)
    }
    // A null time is skipped, so the card keeps the value it already shows.
    viewModel.activityTime.observe(viewLifecycleOwner) { activityTime ->
      binding.activityCard.activityTime = activityTime ?: return@observe
    }
    // This stream alone decides which of the three panels is visible.
    viewModel.userActivity.observe(viewLifecycleOwner) { result ->
      when (result) {
        is Resource.InProgress -> {
          binding.progressBar.root.isVisible = true
          binding.error.root.isVisible = false
          binding.main.isVisible = false
        }
        is Resource.Failure -> {
          binding.progressBar.root.isVisible = false
          binding.error.root.isVisible = true
          binding.main.isVisible = false
        }
        is Resource.Success -> {
          binding.progressBar.root.isVisible = false
          binding.error.root.isVisible = false
          binding.main.isVisible = true
          binding.activityCard.activityRecord =
            ActivityRecordViewData.createFromUserActivity(result.data)
        }
      }
    }
    // Only success is handled; in-progress and failure states of this stream leave the panels as
    // the userActivity observer set them.
    viewModel.activityWithFavorite.observe(viewLifecycleOwner) { result ->
      if (result is Resource.Success) {
        binding.progressBar.root.isVisible = false
        binding.activityCard.activityWithFavorite = result.data
      }
    }
    // A favorite toggle failure shows a Snackbar but leaves the screen open, unlike update and
    // delete.
    viewModel.toggleFavoriteStatus.observe(viewLifecycleOwner) { result ->
      when (result) {
        is Resource.InProgress -> {
          binding.progressBar.root.isVisible = true
        }
        is Resource.Failure -> {
          binding.progressBar.root.isVisible = false
          Snackbar.make(
            requireView(),
            R.string.calorie_consuming_activities_connection_failed,
            Snackbar.LENGTH_SHORT,
          ).show()
        }
        is Resource.Success -> {
          binding.progressBar.root.isVisible = false
        }
      }
    }
    // Update and delete share one handler, so both show the same failure message and both close
    // the screen on success.
    viewModel.updateStatus.observe(viewLifecycleOwner, ::handleModifyResult)
    viewModel.destroyStatus.observe(viewLifecycleOwner, ::handleModifyResult)
    // Runs on every view creation, so the record is fetched again when the view is recreated.
    viewModel.fetchAll(userActivityId)
  }

  /**
   * Star-projected because only the state matters here, never the payload.
   */
  private fun handleModifyResult(result: Resource<*>) {
    when (result) {
      is Resource.InProgress -> {
        binding.progressBar.root.isVisible = true
      }
      is Resource.Failure -> {
        binding.progressBar.root.isVisible = false
        Snackbar.make(
          requireView(),
          getString(R.string.calorie_consuming_activities_submit_failed),
          Snackbar.LENGTH_SHORT
        ).show()
      }
      is Resource.Success -> {
        binding.progressBar.root.isVisible = false
        // RESULT_OK tells whichever activity launched this screen that the record changed, and
        // finish closes it.
        requireActivity().apply {
          setResult(Activity.RESULT_OK)
          finish()
        }
      }
    }
  }

  override fun getTrackingName(): String = "CALORIE_CONSUMING_ACTIVITIES_EDIT"

  companion object {
    private const val ARG_USER_ACTIVITY_ID = "ARG_USER_ACTIVITY_ID"

    /**
     * Use this factory rather than the constructor so that userActivityId can be read from the
     * arguments.
     */
    fun newInstance(userActivityId: Long): CalorieConsumingActivitiesEditFragment {
      return CalorieConsumingActivitiesEditFragment().apply {
        arguments = Bundle().apply {
          putLong(ARG_USER_ACTIVITY_ID, userActivityId)
        }
      }
    }
  }
}
