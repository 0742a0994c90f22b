/*
 * A bottom sheet that shows the user's height, weight, goal weight and activity level from
 * `UserMealViewModel`, lets each be edited, and saves them. `onCreateView` wires two LiveData
 * observers and then calls `fetchProfile`. The profile observer refills the texts and rebinds
 * every click listener on each `Success`. The save-state observer dismisses the sheet and opens
 * `UserMealEditPaceDialogFragment` once saving succeeds. Edits are only passed to the ViewModel,
 * so the texts change only when `profile` emits again.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.legacy.Resource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import timber.log.Timber

class UserMealEditProfileDialogFragment : BottomSheetDialogFragment() {

    companion object {

        fun newInstance() = UserMealEditProfileDialogFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the state is shared with other screens of that activity and
     * outlives this sheet. The first access must come after `onAttach` has injected
     * `viewModelFactory`. It throws if the fragment has no activity at that moment.
     */
    private val viewModel: UserMealViewModel by lazy {
        val owner = this.activity ?: throw NullPointerException("activity must not be null.")
        ViewModelProvider(owner, viewModelFactory).get(UserMealViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to run here, before `onCreateView` first touches `viewModel`, or the
        // lateinit factory is still unset.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_user_meal_edit_profile, container, false)

        val heightText = root.findViewById<TextView>(R.id.height_text)
        val heightView = root.findViewById<FrameLayout>(R.id.height_view)

        val weightText = root.findViewById<TextView>(R.id.weight_text)
        val weightView = root.findViewById<FrameLayout>(R.id.weight_view)

        val goalWeightText = root.findViewById<TextView>(R.id.goal_weight_text)
        val goalWeightView = root.findViewById<FrameLayout>(R.id.goal_weight_view)

        val activityText = root.findViewById<TextView>(R.id.activity_text)
        val activityView = root.findViewById<FrameLayout>(R.id.activity_view)

        val nextButton = root.findViewById<TextView>(R.id.next_button)

        // The progress bar's id comes from the data module's R class, not this app's R.
        val progress = root.findViewById<ProgressBar>(com.lanvonor.data.R.id.progress)

        viewModel.profile.observe(this, Observer {
            when (it) {

                is Resource.InProgress -> {
                    Timber.d("Resource.InProgress")

                    progress.visibility = View.VISIBLE
                }
                is Resource.Success -> {
                    // テキスト設定
                    val profile = it.data

                    // A null value shows the no-input string. Otherwise the unit is appended, e.g.
                    // height 170.5 shows "170.5 cm".
                    heightText.text =
                        profile.height?.let { value -> "$value cm" } ?: getString(R.string.user_meal_profile_no_input)
                    weightText.text =
                        profile.weight?.let { value -> "$value kg" } ?: getString(R.string.user_meal_profile_no_input)
                    goalWeightText.text =
                        profile.goalWeight?.let { value -> "$value kg" } ?: getString(R.string.user_meal_profile_no_input)

                    // Only levels 1 to 3 have labels. Null, 0 or any other number shows the
                    // please-select text.
                    activityText.text = when (profile.activityLevel) {
                        1 -> getString(R.string.user_meal_profile_activity_level_1)
                        2 -> getString(R.string.user_meal_profile_activity_level_2)
                        3 -> getString(R.string.user_meal_profile_activity_level_3)
                        else -> getString(R.string.user_meal_profile_please_select)
                    }

                    // 編集ボタンクリック
                    heightView.setOnClickListener {
                        // The picker starts from the saved value, then the default, then 0f. For
                        // example, a null height with `defaultHeight` 165.0 opens at 165.0.
                        val value = profile.height ?: profile.defaultHeight ?: 0f
                        showFloatInputDialog(value) { viewModel.editProfileHeight(it) }
                    }

                    weightView.setOnClickListener {
                        val value = profile.weight ?: profile.defaultWeight ?: 0f
                        showFloatInputDialog(value) { viewModel.editProfileWeight(it) }
                    }

                    goalWeightView.setOnClickListener {
                        val value = profile.goalWeight ?: profile.defaultGoalWeight ?: 0f
                        showFloatInputDialog(value) { viewModel.editProfileGoalWeight(it) }
                    }

                    // The list index 0 to 2 is sent as level 1 to 3, so it matches the labels used
                    // in the `when` above.
                    activityView.setOnClickListener {
                        context?.let { context ->
                            AlertDialog.Builder(context).setItems(
                                arrayOf(
                                    getString(R.string.user_meal_profile_activity_level_1),
                                    getString(R.string.user_meal_profile_activity_level_2),
                                    getString(R.string.user_meal_profile_activity_level_3)
                                )
                            ) { _, indexed ->
                                viewModel.editProfileActivity(
                                    indexed + 1
                                )
                            }
                                .show()
                        }


                    }

                    // 決定してプロフィール更新

                    nextButton.setOnClickListener {
                        viewModel.saveProfile()
                    }

                    // Saving is possible only when the profile reports `isFilled`.
                    nextButton.isEnabled = it.data.isFilled
                    progress.visibility = View.GONE
                }
                is Resource.Failure -> {
                    progress.visibility = View.GONE

                    Timber.e(it.error, it.message)

                    // The message is attached to the parent fragment's view because this sheet is
                    // dismissed right after. With no parent fragment or view, nothing is shown.
                    parentFragment?.view?.let { view ->
                        Snackbar.make(view, it.message, Snackbar.LENGTH_LONG).show()
                    }

                    dismiss()
                }
            }
        })

        viewModel.profileSaveState.observe(this, Observer {
            // A null state, such as before any save, is ignored.
            it ?: return@Observer
            when (it) {
                is Resource.InProgress -> {
                    progress.setVisible(true)
                }
                is Resource.Success -> {
                    progress.setVisible(false)
                    dismiss()

                    // 次の画面を開く
                    val paceDialog = UserMealEditPaceDialogFragment.newInstance()
                    // The next sheet is shown on the same fragment manager.
                    paceDialog.show(
                        requireFragmentManager(),
                        paceDialog.tag
                    )
                }
                is Resource.Failure -> {
                    parentFragment?.view?.let { view ->
                        Snackbar.make(view, it.message, Snackbar.LENGTH_LONG).show()
                    }

                    progress.setVisible(false)
                }

            }
        })

        // ビューモデルの初期化
        viewModel.fetchProfile()

        return root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet is forced open fully when shown, so the whole form is visible without
        // dragging. If the bottom-sheet container is not found, the default state stays.
        dialog.setOnShowListener {
            val design = (dialog as BottomSheetDialog)
                .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener

            BottomSheetBehavior.from(design)
                .apply { state = BottomSheetBehavior.STATE_EXPANDED }
        }

        return dialog
    }

    override fun onDestroyView() {
        // Clears the profile state held by the activity-scoped ViewModel, so a later instance of
        // this sheet does not start from what this one left.
        viewModel.resetProfileState()
        super.onDestroyView()
    }


    /**
     * Splits the value over three pickers: hundreds, the remaining 0 to 99, and tenths. OK
     * rebuilds it, so the largest value it can return is 399.9. For example, 172.46 gives pickers
     * 1, 72 and 5 (`round(4.6)`), and OK returns 100 + 72 + 0.5 = 172.5.
     */
    private fun showFloatInputDialog(value: Float, action: (Float) -> Unit) {
        val layout = View.inflate(context, R.layout.view_user_meal_edit_profile_input, null)

        val integerPicker1 = layout.findViewById<NumberPicker>(R.id.integer1_picker)
        val integerPicker2 = layout.findViewById<NumberPicker>(R.id.integer2_picker)
        val decimalPicker = layout.findViewById<NumberPicker>(R.id.decimal_picker)

        integerPicker1.minValue = 0
        integerPicker1.maxValue = 3
        integerPicker1.value = (value / 100).toInt()

        integerPicker2.minValue = 0
        integerPicker2.maxValue = 99
        integerPicker2.value = (value % 100).toInt()

        decimalPicker.minValue = 0
        decimalPicker.maxValue = 9
        // 浮動小数点の誤差で小数第1位が1つ下がらないよう丸める
        decimalPicker.value = Math.round((value - value.toInt()) * 10).coerceAtMost(9)


        // With no context, such as after detach, no dialog is shown and `action` is never called.
        context?.let { context ->
            AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    action(integerPicker1.value * 100 + integerPicker2.value + decimalPicker.value * 0.1f)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                }
                .show()
        }
    }
}
