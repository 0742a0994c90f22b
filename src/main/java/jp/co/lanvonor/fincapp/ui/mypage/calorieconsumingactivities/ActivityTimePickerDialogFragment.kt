/*
 * Shows hour and minute pickers preset from an ActivityTime stored in the fragment arguments, and
 * passes the picked values to onValueUpdated when OK is pressed. Instances must come from
 * newInstance, because activityTime reads requireArguments and throws when no arguments were set.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ActivityTime
import dagger.android.support.DaggerDialogFragment
import jp.co.lanvonor.fincapp.databinding.DialogFragmentActivityTimePickerBinding
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.fincapp.R

@StabilityInferred(parameters = 0)
class ActivityTimePickerDialogFragment : DaggerDialogFragment() {
    private var binding: DialogFragmentActivityTimePickerBinding by autoCleared()

    /**
     * Read once, on first use in onCreateDialog; the cast assumes the stored value is an
     * ActivityTime.
     */
    private val activityTime: ActivityTime by lazy {
        requireArguments().getSerializable(KEY_ACTIVITY_TIME) as ActivityTime
    }

    /**
     * This is not saved in the arguments, so a fragment recreated by the system starts with it
     * null and OK then delivers nothing until the owner sets it again.
     */
    var onValueUpdated: ((ActivityTime) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        binding = DialogFragmentActivityTimePickerBinding.inflate(layoutInflater)

        binding.hourPicker.maxValue = 11
        binding.minutePicker.maxValue = 59
        binding.hourPicker.value = activityTime.hour
        binding.minutePicker.value = activityTime.minute

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(
                R.string.calorie_consuming_activities_dialog_ok,
            ) { _, _ ->
                onValueUpdated?.invoke(
                    ActivityTime(
                        hour = binding.hourPicker.value,
                        minute = binding.minutePicker.value,
                    ),
                )
            }
            .setNegativeButton(R.string.calorie_consuming_activities_dialog_cancel, null)
            .create()
    }

    companion object {
        private const val KEY_ACTIVITY_TIME = "ACTIVITY_TIME"

        fun newInstance(activityTime: ActivityTime): ActivityTimePickerDialogFragment =
            ActivityTimePickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_ACTIVITY_TIME, activityTime)
                }
            }
    }
}
