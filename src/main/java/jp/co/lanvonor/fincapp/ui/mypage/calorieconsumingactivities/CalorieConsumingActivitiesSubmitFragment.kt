/*
 * Shows a form for manually registering a calorie-consuming activity for the activity code and
 * date passed in through the arguments set by newInstance. When the view is created, it connects
 * the card's callbacks to the view model and observes four view-model streams that switch between
 * progress, error and main content. It then calls fetchAll to load the activity. Submitting sends
 * the code, the date and the checked exclusion codes. Success sets RESULT_OK and finishes the host
 * activity, while a not-found failure is passed to the host through FragmentListener.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ExclusionCode
import com.google.android.material.snackbar.Snackbar
import java.time.LocalDate
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentCalorieConsumingActivitiesSubmitBinding
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R

/**
 * 消費カロリー活動　手動登録画面
 */
class CalorieConsumingActivitiesSubmitFragment : FincTrackedDaggerFragment() {

    override fun getTrackingName(): String = "CALORIE_CONSUMING_ACTIVITIES_SUBMIT"

    /**
     * Set only when the attached context implements FragmentListener; when null, a not-found
     * failure produces no callback and changes no visibility.
     */
    private var fragmentListener: FragmentListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel: CalorieConsumingActivitiesSubmitViewModel by viewModels { viewModelFactory }

    private var binding by autoCleared<FragmentCalorieConsumingActivitiesSubmitBinding>()

    /**
     * Read lazily from the arguments, so a fragment not built through newInstance throws on first
     * access here instead of at creation.
     */
    private val activityCode: String by lazy { requireArguments().getString(KEY_ACTIVITY_CODE)!! }
    /**
     * The cast to LocalDate fails if the argument is missing, so newInstance must always be used
     * to supply it.
     */
    private val requestDate: LocalDate by lazy { requireArguments().getSerializable(KEY_REQUEST_DATE) as LocalDate }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        fragmentListener = context as? FragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCalorieConsumingActivitiesSubmitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)
            ?.supportActionBar
            ?.setTitle(getString(R.string.calorie_consuming_activities_submit_edit_title))

        // The picker starts from the card's current time, and a chosen value goes to the view
        // model, whose activityTime stream then writes it back into the card.
        binding.activityCard.onActivityTimeSelectClickListener = {
            val dialog = ActivityTimePickerDialogFragment.newInstance(activityTime = binding.activityCard.activityTime)
            dialog.onValueUpdated = { viewModel.updateActivityTime(it) }
            dialog.show(parentFragmentManager, null)
        }

        // Only COLLECTED_FROM_THIS_DEVICE has a popup; any other code returns from the labelled
        // lambda without showing anything.
        binding.activityCard.onExcludeCheckHintClickListener = hint@{
            val popupWindowCreator = when (it) {
                ExclusionCode.COLLECTED_FROM_THIS_DEVICE -> CalorieConsumingActivitiesIncludeStepsPopupWindow
                else -> null
            } ?: return@hint

            // The creator may return null, in which case the safe call skips showing the popup;
            // otherwise it is centred over the fragment's root view.
            popupWindowCreator
                .create(requireActivity(), view as ViewGroup)
                ?.showAtLocation(view, Gravity.CENTER, 0, 0)
        }

        binding.activityCard.onFavoriteButtonClickListener = {
            viewModel.toggleFavorite()
        }

        // The exclusion codes are read from the card at click time and reduced to their value
        // fields before being sent with the code and date.
        binding.submitButton.setOnClickListener {
            viewModel.createUserCalorieConsumingActivity(
                code = activityCode,
                date = requestDate,
                exclusionCodes = binding.activityCard.getCheckedExclusionCodes().map { it.value }
            )
        }

        // Retries the same load that onViewCreated starts, so the activity stream goes through
        // InProgress again and leaves the error panel.
        binding.error.reloadButton.setOnClickListener {
            viewModel.fetchAll(activityCode)
        }

        viewModel.activityTime.observe(viewLifecycleOwner) {
            binding.activityCard.activityTime = it
        }

        // Owns the three-way visibility: exactly one of progress, error or main content is shown
        // for InProgress, non-not-found Failure and Success.
        viewModel.activity.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.InProgress -> {
                    binding.progressBar.root.visibility = View.VISIBLE
                    binding.error.root.visibility = View.GONE
                    binding.main.visibility = View.GONE
                }
                is Resource.Failure -> when (it.error) {
                    is RepositoryException.DataNotFoundException -> {
                        fragmentListener?.onCalorieConsumingActivityNotFound()
                    }
                    else -> {
                        binding.progressBar.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        binding.main.visibility = View.GONE
                    }
                }
                is Resource.Success -> {
                    binding.progressBar.root.visibility = View.GONE
                    binding.error.root.visibility = View.GONE
                    binding.main.visibility = View.VISIBLE
                    binding.activityCard.activityRecord =
                        CalorieConsumingActivitiesRecordView.ActivityRecordViewData.createFromActivity(
                            it.data
                        )
                }
            }
        }

        // Only Success updates the card; progress and failure states of this stream leave the
        // previous favourite data in place.
        viewModel.activityWithFavorite.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                binding.activityCard.activityWithFavorite = it.data
            }
        }

        // Toggles only the progress bar, leaving the main content visible, and reports a failure
        // with a short snackbar.
        viewModel.toggleFavoriteStatus.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.InProgress -> {
                    binding.progressBar.root.visibility = View.VISIBLE
                }
                is Resource.Failure -> {
                    binding.progressBar.root.visibility = View.GONE
                    Snackbar.make(requireView(), R.string.calorie_consuming_activities_connection_failed, Snackbar.LENGTH_SHORT).show()
                }
                is Resource.Success -> {
                    binding.progressBar.root.visibility = View.GONE
                }
            }
        }

        // A failed create keeps the user on the form with a snackbar so they can retry, while
        // success closes the screen.
        viewModel.createStatus.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.InProgress -> {
                    binding.progressBar.root.visibility = View.VISIBLE
                }
                is Resource.Failure -> {
                    binding.progressBar.root.visibility = View.GONE
                    Snackbar.make(requireView(), getString(R.string.calorie_consuming_activities_submit_failed), Snackbar.LENGTH_SHORT).show()
                }
                is Resource.Success -> {
                    binding.progressBar.root.visibility = View.GONE
                    // RESULT_OK tells the caller of the host activity that a record was created
                    // before the activity finishes.
                    requireActivity().apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }

        // Runs after every listener and observer is set up, starting the initial load each time
        // the view is created.
        viewModel.fetchAll(activityCode)
    }

    interface FragmentListener {
        fun onCalorieConsumingActivityNotFound()
    }

    companion object {

        private const val KEY_ACTIVITY_CODE = "ACTIVITY_CODE"
        private const val KEY_REQUEST_DATE = "REQUEST_DATE"

        /**
         * Stores both values in the arguments Bundle, which is kept across fragment recreation, so
         * the lazy properties can read them back later.
         */
        fun newInstance(activityCode: String, requestDate: LocalDate): CalorieConsumingActivitiesSubmitFragment {
            return CalorieConsumingActivitiesSubmitFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ACTIVITY_CODE, activityCode)
                    putSerializable(KEY_REQUEST_DATE, requestDate)
                }
            }
        }
    }
}
